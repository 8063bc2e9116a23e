/*
 * Loads the signed-in user's component access roles through ProfileApi, converting each item with
 * AccessRoleMapper via the CachedListViewModel base. getList fetches synchronously through
 * ApiResponseHandler.handleSuccessOnly and returns whatever ComponentAccessRolesResponseHandler
 * stored in a local ObjectRef.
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

public final class ComponentAccessRolesUseCase extends CachedListViewModel {
    private final ProfileApi profileApi;
    private final SignedInUserStore signedInUserRepository;

    public ComponentAccessRolesUseCase(ProfileApi profileApi, SignedInUserStore signedInUserRepository) {
        super(AccessRoleMapper.instance);
        Intrinsics.checkNotNullParameter(profileApi, "profileApi");
        Intrinsics.checkNotNullParameter(signedInUserRepository, "signedInUserRepository");
        this.profileApi = profileApi;
        this.signedInUserRepository = signedInUserRepository;
    }

    @Override
    public List<AccessRole> getList() {
        // element starts as null and changes only if the handler runs.
        ObjectRef objectRef = new ObjectRef();
        String userName = this.signedInUserRepository.getUserName();
        // Without a signed-in user name, no request is made and getList returns null.
        if (userName != null) {
            // The handler stores the mapped result in objectRef.
            ApiResponseHandler.handleSuccessOnly(this.profileApi.getComponentAccessRoles(userName), new ComponentAccessRolesResponseHandler(objectRef, this));
        }
        // The result is null unless the handler had already run when handleSuccessOnly returned.
        // Callers must treat null as "no data".
        return (List) objectRef.element;
    }
}
