/*
 * Two sealed hierarchies list every state a virtual or a wallet access card can be in. Data
 * objects are states with nothing to show. Data classes carry the badge, and for virtual cards the
 * SDK card too. AccessCards shows the state's class simple name as its state text, so renaming a
 * state changes what the screen shows.
 */
package cardstate

import com.mitanix.library_access.data.json.response.BadgeDataJson
import com.mitanix.library_access.domain.entity.SdkAccessCard
import com.mitanix.library_access.domain.entity.WalletSdkAccessCard

/** The states a virtual (phone) access card is shown in; the data states carry the SDK card and its badge. */
sealed class VirtualCardState {
    /**
     * States without a card: loading, registration, failures, missing permission, and device
     * settings such as Bluetooth, NFC or location being off.
     */
    data object Loading : VirtualCardState()
    data object NotAvailable : VirtualCardState()
    data object NoConnection : VirtualCardState()
    data object NoPermission : VirtualCardState()
    data object Error : VirtualCardState()
    data object Registering : VirtualCardState()
    data object RegistrationFailed : VirtualCardState()
    data object DeviceNotSupported : VirtualCardState()
    data object AccountLocked : VirtualCardState()
    data object BluetoothOff : VirtualCardState()
    data object NfcOff : VirtualCardState()
    data object LocationOff : VirtualCardState()
    /**
     * Badge-only states hold no SDK card; AccessCards offers Register only for NotRegistered.
     */
    data class NotRegistered(val badge: BadgeDataJson) : VirtualCardState()
    data class Expired(val badge: BadgeDataJson) : VirtualCardState()
    /**
     * Card-holding states: AccessCards shows sdkCard.cardNumber only for Active, InUse and
     * Verified, and no number for the other five.
     */
    data class Active(val sdkCard: SdkAccessCard, val badge: BadgeDataJson) : VirtualCardState()
    data class Suspended(val sdkCard: SdkAccessCard, val badge: BadgeDataJson) : VirtualCardState()
    data class Pending(val sdkCard: SdkAccessCard, val badge: BadgeDataJson) : VirtualCardState()
    data class Locked(val sdkCard: SdkAccessCard, val badge: BadgeDataJson) : VirtualCardState()
    data class Inactive(val sdkCard: SdkAccessCard, val badge: BadgeDataJson) : VirtualCardState()
    data class InUse(val sdkCard: SdkAccessCard, val badge: BadgeDataJson) : VirtualCardState()
    data class Verified(val sdkCard: SdkAccessCard, val badge: BadgeDataJson) : VirtualCardState()
    data class Blocked(val sdkCard: SdkAccessCard, val badge: BadgeDataJson) : VirtualCardState()
}

/** The states a wallet access card is shown in; the data states carry its badge. */
sealed class WalletCardState {
    /**
     * Wallet states with nothing to show, from loading and removal through missing wallet app, NFC
     * or permission.
     */
    data object Loading : WalletCardState()
    data object NotAvailable : WalletCardState()
    data object Registering : WalletCardState()
    data object RegistrationFailed : WalletCardState()
    data object Error : WalletCardState()
    data object WalletNotInstalled : WalletCardState()
    data object Removing : WalletCardState()
    data object NoPermission : WalletCardState()
    data object NoConnection : WalletCardState()
    data object NoNfc : WalletCardState()
    data object Removed : WalletCardState()
    data object AccountLocked : WalletCardState()
    data object DeviceNotSupported : WalletCardState()
    /**
     * Badge-only wallet states: AccessCards shows the badge's number only for Registered and
     * Active, and Add to wallet only for NotRegistered.
     */
    data class NotRegistered(val badge: BadgeDataJson) : WalletCardState()
    data class Registered(val badge: BadgeDataJson) : WalletCardState()
    /**
     * The only wallet state that holds the wallet card; when the caller gives onRemove, it gets
     * the Remove button.
     */
    data class AddedToWallet(val walletCard: WalletSdkAccessCard, val badge: BadgeDataJson) : WalletCardState()
    data class Suspended(val badge: BadgeDataJson) : WalletCardState()
    data class Active(val badge: BadgeDataJson) : WalletCardState()
    data class Pending(val badge: BadgeDataJson) : WalletCardState()
    data class Activating(val badge: BadgeDataJson) : WalletCardState()
    data class Expired(val badge: BadgeDataJson) : WalletCardState()
}
