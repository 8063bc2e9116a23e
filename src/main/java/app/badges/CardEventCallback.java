package app.badges;

import com.mitanix.library_access.data.json.response.BadgeDataJson;
import com.mitanix.library_access.data.json.response.CardFormatNewJson;

/**
 * Receives the stages of a card request: loading, result, and completion.
 */
public interface CardEventCallback {

    void onLoading();

    void onDone();

    void onBadgeData(BadgeDataJson data);

    void onSuccess();

    void onError(String errorMessage);

    void onCancelled();

    void onEmpty();

    void onCardFormat(CardFormatNewJson data);

    /** Releases what the vendor SDK holds; SharryAccess.destroy calls it for every provider. */
    default void destroy() {
    }
}
