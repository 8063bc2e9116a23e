/*
 * Receives the outcome of a badge fetch: the badge list, no cards, or a connection error with an
 * optional HTTP code.
 */
package app.badges;

import com.mitanix.library_access.data.json.response.BadgeDataJson;

import java.util.List;

public interface BadgeListCallback {
    void onBadgesReceived(List<BadgeDataJson> badges);
    void onNoCards();
    void onConnectionError(Integer it);

    abstract class BadgeListCallbackDefaults {
        // Applies the default null code when bit 0 of the mask is set.
        public static void onConnectionError$default(BadgeListCallback badgeListCallback, Integer it, int i, Object obj) {
            // Mirrors Kotlin's default-argument bridge: a non-null last argument throws, and
            // BadgeNetworkFailure passes mask 1 to get onConnectionError(null).
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onConnectionError");
            } else {
                badgeListCallback.onConnectionError((i & 1) != 0 ? null : it);
            }
        }
    }
}
