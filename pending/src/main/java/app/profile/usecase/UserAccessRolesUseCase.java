package app.profile.usecase;

import N8.ApiResponseHandler;

import Pe.Intrinsics;
import Pe.ObjectRef;

import R8.SignedInUserRepository;

import Rc.ProfileApi;

import app.access.mapper.AccessRoleMapper;

import app.model2.AccessRole;

import app.store.CachedListViewModel;

import java.util.List;

/**
 * Loads the signed-in user's access roles through the profile API and maps each item with
 * AccessRoleMapper.
 */
public final class UserAccessRolesUseCase extends CachedListViewModel {
    private final ProfileApi profileApi;
    private final SignedInUserRepository signedInUserRepository;

    public UserAccessRolesUseCase(ProfileApi profileApi, SignedInUserRepository signedInUserRepository) {
        super(AccessRoleMapper.instance);
        Intrinsics.h(profileApi, "profileApi");
        Intrinsics.h(signedInUserRepository, "signedInUserRepository");
        this.profileApi = profileApi;
        this.signedInUserRepository = signedInUserRepository;
    }

    @Override
    public List<AccessRole> getList() {
        ObjectRef objectRef = new ObjectRef();
        String userName = this.signedInUserRepository.getUserName();
        if (userName != null) {
            // The handler stores the mapped result in objectRef.
            ApiResponseHandler.handle(this.profileApi.getUserAccessRoles(userName), new UserAccessRolesResponseHandler(objectRef, this));
        }
        // Null when no user is signed in, or when the handler never ran because the response was
        // not handled as a success.
        return (List) objectRef.element;
    }
}
