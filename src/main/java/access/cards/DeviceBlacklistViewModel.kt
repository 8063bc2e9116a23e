/*
 * Reports whether any devices are blacklisted for the named access provider. The name is resolved
 * to an enum once, at construction. getItem looks up that provider's UUID and then queries its
 * blacklisted devices, limited to "nfc" unless BLE access is enabled. The result is returned as
 * the single item.
 */
package access.cards

import access.card.state.AccessProvider
import access.timing.UtilsKt.findEnumByName
import api.result.handleSuccessOnly
import app.api.AccessApi
import app.store.SingleItemViewModel
import codec.Codec

// -------------------------------------------------------------------------------------------------
// Device blacklist
// -------------------------------------------------------------------------------------------------
class DeviceBlacklistViewModel(
    providerName: String,
    private val api: AccessApi,
    private val accessMessageRepository: AccessStatusViewModel
) : SingleItemViewModel<Boolean, Boolean>(ThrowingCallback) {

    // -----------------------------------------------------------------------------------------
    // Private stuff
    // -----------------------------------------------------------------------------------------
    private val providerService = findEnumByName(AccessProvider::class, providerName, null)

    companion object {}

    /**
     * Returns null if the name matched no provider, either request fails, or the first provider
     * returned is missing or has no UUID. Otherwise it returns true exactly when the device list
     * is non-empty. A null device list gives false in both branches.
     */
    override fun getItem(): Boolean? {
        var isBlacklisted: Boolean? = null
        providerService?.name?.let {
            // The resolved enum constant's name is sent here, not the raw providerName.
            api.getCardProviders(it).handleSuccessOnly { response ->
                response.data.firstOrNull()?.uuid?.let { providerUuid ->
                    api.getBlacklistedDevices(
                        providerUuid,
                        if (accessMessageRepository.isBleAccessEnabled()) null else "nfc"
                    ).handleSuccessOnly { deviceBlacklist ->
                        isBlacklisted =
                            if (accessMessageRepository.isBleAccessEnabled()) (deviceBlacklist.data?.size ?: 0) > 0 else deviceBlacklist.data?.isNotEmpty() == true
                    }
                }
            }
        }
        return isBlacklisted
    }

    // Conversion of the stored value is not implemented
    private object ThrowingCallback : Codec<Boolean, Boolean> {
        override fun encode(json: Boolean): Boolean = TODO()

        override fun decode(entity: Boolean): Boolean = TODO()
    }
}
