/*
 * Stand-in for the vendor door-access SDK modules (HID, Salto, BioStar, STid, Brivo, Gallagher,
 * Wavelynx) that AccessProvider loads by reflection; none of them can be had here. Each manager
 * records the commands the access library sends it, an open-door command reports the opening as
 * started, as the SDKs do once they begin talking to a reader, and starting, checking and revoking
 * refresh the user's badges from the backend through the access library (BadgeManager), as the SDKs do.
 */
package com.mitanix.library_access_standin

import access.card.state.AccessProvider
import android.os.Handler
import android.os.Looper
import app.badges.BadgeListCallback
import app.badges.BadgeManager
import app.badges.CardEventCallback
import app.badges.WalletCardCallback
import com.mitanix.library_access.SharryAccess
import com.mitanix.library_access.data.json.response.BadgeDataJson
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import com.mitanix.library_access.domain.entity.WalletSdkAccessCard

abstract class VendorAccessManager : CardEventCallback, WalletCardCallback {

    /** The commands received, by name, oldest first. */
    val received: MutableList<String> = mutableListOf()

    override fun onLoading() {
        received += "InitAccess"
        refreshBadges()
    }

    override fun onDone() {
        received += "OpenDoor"
        SharryAccess.onOpeningEventReceived(SharryAccess.OpeningEvent.Started)
    }

    override fun onBadgeData(data: BadgeDataJson) {
        received += "Badge ${data.id}"
    }

    override fun onSuccess() {
        received += "CheckCard"
        refreshBadges()
    }

    override fun onError(errorMessage: String) {
        received += "ActivateCard $errorMessage"
    }

    override fun onCancelled() {
        received += "ResumeAccess"
    }

    override fun onEmpty() {
        received += "Check"
        refreshBadges()
    }

    override fun onCardFormat(data: CardFormatNewJson) {
        received += "IssueCard ${data.id}"
    }

    override fun onWalletCard(card: WalletSdkAccessCard) {
        received += "ShowWalletCard ${card.cardInstanceId}"
    }

    override fun onWalletError(error: String) {
        received += "ActivateWalletCard $error"
    }

    override fun onCardAdded(appId: String, deviceId: String?, walletTokenId: String) {
        received += "RevokeWalletCard $appId"
    }

    override fun destroy() {
        received.clear()
    }

    /** Fetches the badges on the main thread (the library posts them to its card list there). */
    private fun refreshBadges() {
        val provider = AccessProvider.entries.firstOrNull { runCatching { it.accessManager === this }.getOrDefault(false) } ?: return
        Handler(Looper.getMainLooper()).post {
            BadgeManager.INSTANCE.fetchBadges(provider, object : BadgeListCallback {
                override fun onBadgesReceived(badges: List<BadgeDataJson>) {}
                override fun onNoCards() {}
                override fun onConnectionError(it: Int?) {}
            })
        }
    }
}
