/*
 * Handles a successful badge response. An empty or missing body clears the shared card list and
 * reports onNoCards. Otherwise every badge whose state is active has its id saved through
 * BadgeManager.activateCard. Then the full body, including inactive badges, is published to the
 * shared card list and passed to onBadgesReceived.
 */
package app.badges;

import kotlin.Unit;

import access.card.state.AccessProvider;
import access.card.state.CardState;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.logging.LogLevel;

import com.mitanix.library_access.SharryAccess;
import com.mitanix.library_access.data.json.response.BadgeDataJson;
import com.mitanix.library_logger.entity.KibanaMessageType;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Success handler for the badge request.
 */
final class BadgeFetchSuccess extends Lambda implements Function1 {
    final AccessProvider accessProvider;
    final BadgeListCallback badgeListCallback;

    BadgeFetchSuccess(AccessProvider accessProvider, BadgeListCallback badgeListCallback) {
        super(1);
        this.accessProvider = accessProvider;
        this.badgeListCallback = badgeListCallback;
    }

    @Override
    public Object invoke(Object p1) {
        handleResponse((Response) p1);
        return Unit.INSTANCE;
    }

    public final void handleResponse(Response response) {
        Intrinsics.checkNotNullParameter(response, "response");
        List<BadgeDataJson> body = (List) response.body();
        // A null body and an empty list take the same path.
        if (body == null || body.isEmpty()) {
            SharryAccess.INSTANCE.logAction(accessProvider, LogLevel.INFO,
                    new KibanaMessageType("Get badges for user API no card"),
                    "Check badges | " + response.message());
            // Setting null rather than an empty list lets observers tell a cleared list apart from
            // one with no entries.
            SharryAccess.INSTANCE.getCardListFromApi().setValue(null);
            badgeListCallback.onNoCards();
        } else {
            SharryAccess.INSTANCE.logAction(accessProvider, LogLevel.INFO,
                    new KibanaMessageType("Get badges for user API success"),
                    "Check badges | Badges received");
            List<BadgeDataJson> field = (List) response.body();
            Intrinsics.checkNotNull(field);
            Iterable badges = field;
            ArrayList destination = new ArrayList();
            for (Object element : badges) {
                BadgeDataJson it = (BadgeDataJson) element;
                // Example: a body with three badges, two of them active, yields two activateCard
                // calls, each adding one id to the stored set.
                if (it.getState() == CardState.active) {
                    destination.add(element);
                }
            }
            // Ids are saved before the list is published; SharedPreferences.apply updates the
            // in-memory values at once, so getActivatedCards called from onBadgesReceived already
            // sees them.
            for (BadgeDataJson badge : (ArrayList<BadgeDataJson>) destination) {
                BadgeManager.activateCard(BadgeManager.INSTANCE, badge.getId());
            }
            SharryAccess.INSTANCE.getCardListFromApi().setValue((List) response.body());
            BadgeListCallback callback = this.badgeListCallback;
            List receivedBadges = (List) response.body();
            // Safe to assert here, because the empty-body branch above already handled a null
            // body.
            Intrinsics.checkNotNull(receivedBadges);
            callback.onBadgesReceived(receivedBadges);
        }
    }
}
