package app.profile.usecase;

import N8.ApiResponseHandler;

import Pe.Intrinsics;
import Pe.ObjectRef;

import R8.SignedInUserRepository;

import Rc.ProfileApi;

import Sc.NotificationPermissionMapper;

import Wc.NotificationPermission;

import app.store.CachedListViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class NotificationPermissionsUseCase extends CachedListViewModel {
    private final ProfileApi profileApi;
    private final SignedInUserRepository signedInUserRepository;

    public NotificationPermissionsUseCase(ProfileApi profileApi, SignedInUserRepository signedInUserRepository) {
        super(NotificationPermissionMapper.instance);
        Intrinsics.h(profileApi, "profileApi");
        Intrinsics.h(signedInUserRepository, "signedInUserRepository");
        this.profileApi = profileApi;
        this.signedInUserRepository = signedInUserRepository;
    }

    @Override
    public List<NotificationPermission> getList() {
        ObjectRef objectRef = new ObjectRef();
        String userName = this.signedInUserRepository.getUserName();
        if (userName != null) {
            // The handler stores the mapped result in objectRef.
            ApiResponseHandler.handle(this.profileApi.getNotificationPermissions(userName), new NotificationPermissionsResponseHandler(objectRef, this));
        }
        // The handler's list is filtered again here. Permissions without a type are dropped, so
        // the caller sees only typed entries.
        Iterable iterable = (List) objectRef.element;
        if (iterable != null) {
            Collection destination = new ArrayList();
            for (Object t : iterable) {
                if (((NotificationPermission) t).getType() != null) {
                    destination.add(t);
                }
            }
            return (List) destination;
        }
        // Reached when no user is signed in or the handler did not run. An empty list would
        // instead mean the call succeeded.
        return null;
    }
}
