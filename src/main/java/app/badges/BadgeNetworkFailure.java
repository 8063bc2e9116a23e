/*
 * Handles a badge request that failed without a response. It logs an access network error at error
 * level. It then calls onConnectionError with null through the default-argument helper, since
 * there is no HTTP code to report.
 */
package app.badges;

import kotlin.Unit;

import access.card.state.AccessProvider;

import kotlin.jvm.internal.Lambda;

import app.logging.LogLevel;

import com.mitanix.library_access.SharryAccess;
import com.mitanix.library_logger.entity.KibanaMessageType;

import kotlin.jvm.functions.Function0;

final class BadgeNetworkFailure extends Lambda implements Function0 {
    final AccessProvider accessProvider;
    final BadgeListCallback badgeListCallback;

    BadgeNetworkFailure(AccessProvider accessProvider, BadgeListCallback badgeListCallback) {
        super(0);
        this.accessProvider = accessProvider;
        this.badgeListCallback = badgeListCallback;
    }

    @Override
    public Object invoke() {
        handleNetworkError();
        return Unit.INSTANCE;
    }

    public final void handleNetworkError() {
        SharryAccess.INSTANCE.logAction(accessProvider, LogLevel.ERROR,
                KibanaMessageType.AccessNetworkError.INSTANCE,
                "Check badges | getVirtualCardNumber request");
        // Mask 1 replaces the argument with null, and the final null avoids the unsupported
        // super-call branch.
        BadgeListCallback.BadgeListCallbackDefaults.onConnectionError$default(badgeListCallback, null, 1, null);
    }
}
