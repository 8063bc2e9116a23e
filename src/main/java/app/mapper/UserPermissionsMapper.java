/*
 * Decodes a user's fourteen permission flags from JSON, where each flag may be true, false or
 * absent, and reduces each one to a plain boolean. UserMapper calls it when the user JSON carries
 * permissions.
 */
package app.mapper;

import codec.Codec;

import com.mitanix.baseapp.data.json.entity.UserPermissionsJson;
import com.mitanix.baseapp.domain.entity.UserPermissions;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

public final class UserPermissionsMapper implements Codec<UserPermissions, UserPermissionsJson> {

    public static final UserPermissionsMapper INSTANCE = new UserPermissionsMapper();

    private UserPermissionsMapper() {
        // Empty constructor
    }

    @Override
    public UserPermissions fromJson(final UserPermissionsJson json) {
        Intrinsics.checkNotNullParameter(json, "json");
        
        // Boolean.TRUE.equals treats null like false and avoids the NullPointerException that
        // unboxing a null Boolean would throw, so an absent reservations flag grants nothing. All
        // arguments are positional booleans, so their order must match the constructor's exactly.
        // Otherwise a permission lands on the wrong flag with no compile error.
        return new UserPermissions(
                Boolean.TRUE.equals(json.getAppCommunityAccess()),
                Boolean.TRUE.equals(json.getAppVisitorsInvite()),
                Boolean.TRUE.equals(json.getAppVisitorsParking()),
                Boolean.TRUE.equals(json.getAppReportsFill()),
                Boolean.TRUE.equals(json.getAppReservations()),
                Boolean.TRUE.equals(json.getAppCardVirtualAccess()),
                Boolean.TRUE.equals(json.getAppGuestbookTrusted()),
                Boolean.TRUE.equals(json.getAppElevatorsEnable()),
                Boolean.TRUE.equals(json.getAppParkingAccessEnable()),
                Boolean.TRUE.equals(json.getAppParkingReservation()),
                Boolean.TRUE.equals(json.getAppBookingAssetsShow()),
                Boolean.TRUE.equals(json.getAppBookingReservationsShow()),
                Boolean.TRUE.equals(json.getAppBookingReservationsCreate()),
                Boolean.TRUE.equals(json.getAppMckinseyDestinations())
        );
    }

    @Override
    public UserPermissionsJson toJson(final UserPermissions entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedError();
    }
}
