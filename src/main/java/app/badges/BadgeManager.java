/*
 * Singleton that fetches the user's badges and persists the ids of activated cards in shared
 * preferences. fetchBadges sends getBadges for the current user uuid. It hands three handlers to
 * ApiResponseHandler: BadgeFetchSuccess, BadgeFetchFailure and BadgeNetworkFailure.
 * BadgeFetchSuccess writes active card ids back through activateCard.
 */
package app.badges;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import access.sdk.AccessSdkApi;

import access.card.state.AccessProvider;

import kotlin.jvm.internal.Intrinsics;

import api.result.ApiResponseHandler;

import android.content.SharedPreferences;

import com.mitanix.library_access.SharryAccess;

import java.util.Set;

/**
 * Fetches the user's badges and keeps track of activated cards.
 */
public final class BadgeManager {

    public static final BadgeManager INSTANCE = new BadgeManager();

    /**
     * Resolved on first getAccessApi call, then reused.
     */
    private static final Lazy accessApi = LazyKt.lazy(AccessApiProvider.INSTANCE);

    private BadgeManager() {
    }

    // Lets the badge callbacks store an activated card.
    public static final void activateCard(BadgeManager manager, String cardId) {
        manager.saveActivatedCard(cardId);
    }

    private AccessSdkApi getAccessApi() {
        return (AccessSdkApi) accessApi.getValue();
    }

    public final void fetchBadges(AccessProvider accessProvider, BadgeListCallback badgeListCallback) {
        Intrinsics.checkNotNullParameter(accessProvider, "<this>");
        Intrinsics.checkNotNullParameter(badgeListCallback, "badgeListCallback");

        // Without a user uuid, no request is sent and the callback is never called.
        if (SharryAccess.INSTANCE.getUserUuidCallback().invoke() != null) {
            AccessSdkApi api = getAccessApi();
            Object userUuid = SharryAccess.INSTANCE.getUserUuidCallback().invoke();
            Intrinsics.checkNotNull(userUuid);
            ApiResponseHandler.handleWithFailure(api.getBadges((String) userUuid), new BadgeFetchSuccess(accessProvider, badgeListCallback), new BadgeFetchFailure(accessProvider, badgeListCallback), new BadgeNetworkFailure(accessProvider, badgeListCallback));
        }
    }

    public final Set<String> getActivatedCards() {
        SharedPreferences sharedPreferences = SharryAccess.INSTANCE.getSharedPreferences();
        // The stored set is used as returned; callers that change it must copy it first.
        Set<String> stringSet = sharedPreferences.getStringSet("activatedCards", SetsKt.emptySet());
        if (stringSet == null) {
            stringSet = SetsKt.emptySet();
        }
        return stringSet;
    }

    private void saveActivatedCard(String cardId) {
        SharedPreferences.Editor edit = SharryAccess.INSTANCE.getSharedPreferences().edit();
        // Copies into a new mutable set before adding, as SharedPreferences requires; adding an id
        // that is already present leaves the stored set unchanged.
        Set<String> activatedCards = CollectionsKt.toMutableSet(INSTANCE.getActivatedCards());
        activatedCards.add(cardId);
        Unit unit = Unit.INSTANCE;
        edit.putStringSet("activatedCards", activatedCards);
        edit.apply();
    }
}
