/*
 * Loads the signed-in user's access roles from ProfileApi.getUserAccessRoles, converting each with
 * AccessRoleMapper through the CachedListViewModel base. getList hands
 * UserAccessRolesResponseHandler a local ObjectRef and returns what it stored once
 * handleSuccessOnly returns.
 */
package app.profile.usecase;

import api.result.ApiResponseHandler;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.repository.SignedInUserStore;

import app.profile.ProfileApi;

import app.access.mapper.AccessRoleMapper;

import app.model2.AccessRole;

import app.store.CachedListViewModel;

import java.util.List;

public final class UserAccessRolesUseCase extends CachedListViewModel {
    private final ProfileApi profileApi;
    private final SignedInUserStore signedInUserRepository;

    public UserAccessRolesUseCase(ProfileApi profileApi, SignedInUserStore signedInUserRepository) {
        super(AccessRoleMapper.instance);
        Intrinsics.checkNotNullParameter(profileApi, "profileApi");
        Intrinsics.checkNotNullParameter(signedInUserRepository, "signedInUserRepository");
        this.profileApi = profileApi;
        this.signedInUserRepository = signedInUserRepository;
    }

    @Override
    public List<AccessRole> getList() {
        // element remains null unless the handler assigns it.
        ObjectRef objectRef = new ObjectRef();
        String userName = this.signedInUserRepository.getUserName();
        // A missing user name means no request is made and null is returned.
        if (userName != null) {
            // The handler stores the mapped result in objectRef.
            ApiResponseHandler.handleSuccessOnly(this.profileApi.getUserAccessRoles(userName), new UserAccessRolesResponseHandler(objectRef, this));
        }
        // null means no user or no handled response, while an empty list means the user has no
        // mappable roles.
        return (List) objectRef.element;
    }
}
