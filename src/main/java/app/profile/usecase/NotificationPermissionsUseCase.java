/*
 * Fetches the signed-in user's notification permissions from ProfileApi, maps them with
 * NotificationPermissionMapper through the CachedListViewModel base, and returns only the entries
 * that have a type. The network result passes through NotificationPermissionsResponseHandler,
 * which writes into a local ObjectRef read right after the call.
 */
package app.profile.usecase;

import api.result.ApiResponseHandler;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.repository.SignedInUserStore;

import app.profile.ProfileApi;

import app.profile.mapper.NotificationPermissionMapper;

import app.permission.NotificationPermission;

import app.store.CachedListViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class NotificationPermissionsUseCase extends CachedListViewModel<NotificationPermission, NotificationPermission> {
    private final ProfileApi profileApi;
    private final SignedInUserStore signedInUserRepository;

    public NotificationPermissionsUseCase(ProfileApi profileApi, SignedInUserStore signedInUserRepository) {
        super(NotificationPermissionMapper.instance);
        Intrinsics.checkNotNullParameter(profileApi, "profileApi");
        Intrinsics.checkNotNullParameter(signedInUserRepository, "signedInUserRepository");
        this.profileApi = profileApi;
        this.signedInUserRepository = signedInUserRepository;
    }

    @Override
    public List<NotificationPermission> getList() {
        ObjectRef objectRef = new ObjectRef();
        String userName = this.signedInUserRepository.getUserName();
        // With no user name, the request is skipped and the method returns null.
        if (userName != null) {
            // The handler stores the mapped result in objectRef.
            ApiResponseHandler.handleSuccessOnly(this.profileApi.getNotificationPermissions(userName), new NotificationPermissionsResponseHandler(objectRef, this));
        }
        // This stays null if handleSuccessOnly did not invoke the handler before returning.
        Iterable iterable = (List) objectRef.element;
        if (iterable != null) {
            Collection destination = new ArrayList();
            for (Object t : iterable) {
                // Entries with a null type are filtered out. Given types [A, null, B], the method
                // returns the two permissions with A and B.
                if (((NotificationPermission) t).getType() != null) {
                    destination.add(t);
                }
            }
            return (List) destination;
        }
        // null here means no list was obtained, unlike an empty list, which means the response
        // carried no usable permissions.
        return null;
    }
}
