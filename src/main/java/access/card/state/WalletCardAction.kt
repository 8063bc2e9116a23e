/*
 * Wraps each wallet-card request as a block that forwards its data to one WalletCardCallback
 * method, so a caller holding a manager, such as accessWalletManager, can run
 * action.block(manager) without branching on the action type.
 */
package access.card.state

import app.badges.WalletCardCallback
import com.mitanix.library_access.data.json.response.BadgeDataJson
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import com.mitanix.library_access.domain.entity.WalletSdkAccessCard

sealed class WalletCardAction(
    val block: (WalletCardCallback) -> Unit
) {
    data class RevokeWalletCard(
        val badgedId: String,
        val deviceId: String?,
        val cardFormatId: String
    ) : WalletCardAction({ it.onCardAdded(badgedId, deviceId, cardFormatId) })

    data class ShowWalletCard(
        val sdkCard: WalletSdkAccessCard
    ) : WalletCardAction({ it.onWalletCard(sdkCard) })

    data class IssueWalletCard(
        val cardFormatJson: CardFormatNewJson
    ) : WalletCardAction({ it.onCardFormat(cardFormatJson) })

    /**
     * As an object, this is one shared instance with no data, and its block calls onEmpty.
     */
    data object CheckWalletCard : WalletCardAction({ it.onEmpty() })

    data class ActivateWalletCard(
        val badgedId: String
    ) : WalletCardAction({ it.onWalletError(badgedId) })

    data class AddToGoogleWallet(
        val issuedCard: BadgeDataJson,
    ) : WalletCardAction({ it.onBadgeData(issuedCard) })
}
