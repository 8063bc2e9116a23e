/*
 * Handles a failed badge request for BadgeManager.fetchBadges. It gets an ApiError and logs it at
 * error level together with the error text. It then passes the HTTP response code to the caller's
 * onConnectionError.
 */
package app.badges;

import kotlin.Unit;

import access.card.state.AccessProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.logging.LogLevel;

import com.mitanix.base.domain.entity.ApiError;
import com.mitanix.library_access.SharryAccess;
import com.mitanix.library_logger.entity.KibanaMessageType;

import kotlin.jvm.functions.Function1;

final class BadgeFetchFailure extends Lambda implements Function1 {
    final AccessProvider accessProvider;
    final BadgeListCallback badgeListCallback;

    BadgeFetchFailure(AccessProvider accessProvider, BadgeListCallback badgeListCallback) {
        super(1);
        this.accessProvider = accessProvider;
        this.badgeListCallback = badgeListCallback;
    }

    @Override
    public Object invoke(Object p1) {
        handleError((ApiError) p1);
        return Unit.INSTANCE;
    }

    public final void handleError(ApiError error) {
        Intrinsics.checkNotNullParameter(error, "it");
        SharryAccess.INSTANCE.logAction(accessProvider, LogLevel.ERROR,
                new KibanaMessageType("Could not get badges for user API"),
                "Check badges | " + error.getError());
        // The code is forwarded as given and may be null.
        badgeListCallback.onConnectionError(error.getHttpResponseCode());
    }
}
