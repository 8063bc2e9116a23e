/*
 * Stand-in for the vendor door-access SDK modules (HID, Salto, BioStar, STid, Brivo, Gallagher,
 * Wavelynx) that AccessProvider loads by reflection; none of them can be had here. Each manager
 * records the commands the access library sends it, and an open-door command reports the opening
 * as started, as the SDKs do once they begin talking to a reader.
 */
package com.mitanix.library_access_standin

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
    }

    override fun onError(errorMessage: String) {
        received += "ActivateCard $errorMessage"
    }

    override fun onCancelled() {
        received += "ResumeAccess"
    }

    override fun onEmpty() {
        received += "Check"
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
}
