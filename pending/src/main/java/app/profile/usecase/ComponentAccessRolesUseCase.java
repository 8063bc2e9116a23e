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
 * Loads the signed-in user's component access roles. It follows the same pattern as the user
 * access roles but calls a different endpoint.
 */
public final class ComponentAccessRolesUseCase extends CachedListViewModel {
    private final ProfileApi profileApi;
    private final SignedInUserRepository signedInUserRepository;

    public ComponentAccessRolesUseCase(ProfileApi profileApi, SignedInUserRepository signedInUserRepository) {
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
            ApiResponseHandler.handle(this.profileApi.getComponentAccessRoles(userName), new ComponentAccessRolesResponseHandler(objectRef, this));
        }
        // Null when no user is signed in or the handler did not run. An empty list means the call
        // succeeded with no roles.
        return (List) objectRef.element;
    }
}
