/*
 * Receives the events of a wallet card flow: card format, badge data, an empty result, the card
 * itself, errors, and the ids given back when a card is added.
 */
package app.badges;

import com.mitanix.library_access.data.json.response.BadgeDataJson;
import com.mitanix.library_access.data.json.response.CardFormatNewJson;
import com.mitanix.library_access.domain.entity.WalletSdkAccessCard;

public interface WalletCardCallback {
    void onCardFormat(CardFormatNewJson data);
    void onBadgeData(BadgeDataJson data);
    void onEmpty();
    void onWalletCard(WalletSdkAccessCard card);
    void onWalletError(String error);

    void onCardAdded(String appId, String deviceId, String walletTokenId);
}
