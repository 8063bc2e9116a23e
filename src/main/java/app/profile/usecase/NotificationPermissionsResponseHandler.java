/*
 * Converts a notification-permissions response into a list of NotificationPermission and stores it
 * in the ObjectRef owned by NotificationPermissionsUseCase.getList. The use case builds this
 * handler, passes it to ApiResponseHandler.handleSuccessOnly, then reads and filters the stored
 * list. Each notification entry goes through the use case's mapItem.
 */
package app.profile.usecase;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import com.mitanix.feature_profile.data.json.entity.NotificationPermissionJson;
import com.mitanix.feature_profile.data.json.response.GetNotificationPermissionResponseJson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.permission.NotificationPermission;
import app.store.CachedListViewModel;

final class NotificationPermissionsResponseHandler extends Lambda implements Function1 {
    /**
     * Output slot shared with getList. It is left null when this handler is not called.
     */
    final ObjectRef result;
    final NotificationPermissionsUseCase useCase;

    NotificationPermissionsResponseHandler(ObjectRef objectRef, NotificationPermissionsUseCase notificationPermissionsUseCase) {
        super(1);
        this.result = objectRef;
        this.useCase = notificationPermissionsUseCase;
    }

    public final void handleResponse(GetNotificationPermissionResponseJson response) {
        Collection collection;
        Intrinsics.checkNotNullParameter(response, "response");
        ObjectRef objectRef = this.result;
        List<NotificationPermissionJson> notifications = response.getNotifications();
        // A response whose notifications field is null is stored as an empty list. That turns a
        // missing field into "no permissions" rather than null.
        if (notifications != null) {
            Iterable iterable = notifications;
            NotificationPermissionsUseCase notificationPermissionsUseCase = this.useCase;
            Collection destination = new ArrayList();
            for (Object element : iterable) {
                NotificationPermissionJson it = (NotificationPermissionJson) element;
                // Each JSON entry is mapped by the use case. Null results are skipped, so four
                // entries with two unmappable yield two permissions.
                NotificationPermission permission = (NotificationPermission) ((CachedListViewModel) notificationPermissionsUseCase).mapItem(it);
                if (permission != null) {
                    destination.add(permission);
                }
            }
            collection = (List) destination;
        } else {
            // emptyList is immutable, while the mapped branch produces an ArrayList. Callers
            // should not add to the stored list.
            collection = CollectionsKt.emptyList();
        }
        // This single assignment sets the result for both branches, so element is never null after
        // the handler runs.
        objectRef.element = collection;
    }

    @Override
    public Object invoke(Object o) {
        handleResponse((GetNotificationPermissionResponseJson) o);
        return Unit.INSTANCE;
    }
}
