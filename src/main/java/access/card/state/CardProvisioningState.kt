package access.card.state

import com.mitanix.library_access.data.json.response.BadgeDataJson
import com.mitanix.library_access.domain.entity.SdkAccessCard

/**
 * The base class holds optional sdkCard and apiCard. Object states pass nothing and always report
 * null for both. Generated, NotActivated, WaitingForRetryIssuing and DifferentDevice override them
 * as non-null properties, so code that matches one of those can read the card without a null
 * check.
 */
internal sealed class CardProvisioningState(
    open val sdkCard: SdkAccessCard? = null,
    open val apiCard: BadgeDataJson? = null
) {

    /**
     * This default state carries no card data.
     */
    internal data object Unknown : CardProvisioningState()

    internal data object AppAccessNotGranted : CardProvisioningState()

    internal data object AccessCardPermissionNotGranted : CardProvisioningState()

    /**
     * Like every object state, this one carries no card.
     */
    internal data object ReadyToGenerate : CardProvisioningState()

    /**
     * Indicates that this class is generating card.
     * */
    internal class Generating(
        sdkCard: SdkAccessCard?,
        apiCard: BadgeDataJson?
    ) : CardProvisioningState(sdkCard, apiCard)

    /**
     * Indicates that this class is ready to issue the card to the card server.
     * */
    internal data class Generated(
        override val sdkCard: SdkAccessCard,
        override val apiCard: BadgeDataJson?,
    ) : CardProvisioningState()

    /**
     * Indicates that the generation of a card for this device failed. This is not the same
     * as the issuance of the existing card failed
     * */
    internal data object ActivationFailed : CardProvisioningState()

    /**
     * Indicates that the access server no longer recognizes this card.
     * */
    internal data object Revoked : CardProvisioningState()

    /**
     * Indicates that this class is issuing this card to access server.
     * */
    internal data object Issuing : CardProvisioningState()

    /**
     * Indicates that the card issuance failure. This can be issued because the card is not found
     * on access server after sdk issued a particular card one or more times.
     * */
    data object IssuingFailed : CardProvisioningState()

    /**
     * Indicates that the card has been issued.
     * */
    internal class Issued(
        sdkCard: SdkAccessCard?,
        apiCard: BadgeDataJson?,
    ) : CardProvisioningState(sdkCard, apiCard)

    /**
     * Both cards are nullable, so a Pending instance can be created with neither card known.
     */
    internal class Pending(
        sdkCard: SdkAccessCard?,
        apiCard: BadgeDataJson?,

    ) : CardProvisioningState(sdkCard, apiCard)

    /**
     * Indicates that the card has been issued and it is currently
     * active and ready to interact with card reader.
     * */
    internal class Activated(
        sdkCard: SdkAccessCard?,
        apiCard: BadgeDataJson?
    ) : CardProvisioningState(sdkCard, apiCard)

    /**
     * Indicates that the card has been issued and it is currently
     * active and ready to interact with card reader.
     * */
    internal class Ready(
        sdkCard: SdkAccessCard?,
        apiCard: BadgeDataJson?,
    ) : CardProvisioningState(sdkCard, apiCard)

    /**
     * card is being revoked.
     * */
    internal data object CardRevoking : CardProvisioningState()

    /**
     * User must confirm before issuing is tried again.
     * */
    internal data class WaitingForRetryIssuing(
        override val apiCard: BadgeDataJson,
    ) : CardProvisioningState()

    /**
     * device does not support card reader.
     * */

    internal data object NotSupportedDevice : CardProvisioningState()

    /**
     * device has been black listed.
     * */
    internal data object BlackListedDevice : CardProvisioningState()

    /**
     * user in the app does not match app in the device.
     * */
    internal data object DifferentUser : CardProvisioningState()

    /**
     * The card has been issued with a different device.
     * */
    internal data class DifferentDevice(
        override val apiCard: BadgeDataJson,
    ) : CardProvisioningState()

    /**
     * Both cards are required here. Unlike DifferentDevice, this state can only be built when the
     * local SDK card and the server record are both present.
     */
    internal data class NotActivated(
        override val sdkCard: SdkAccessCard,
        override val apiCard: BadgeDataJson,
    ) : CardProvisioningState()

    /**
     * This is a plain class, not a data class, so two instances with the same cards are not equal.
     * The same holds for Generating, Issued, Pending, Activated and Ready, so comparisons and
     * distinct filters treat each instance as new.
     */
    internal class Issuable(
        sdkCard: SdkAccessCard?,
        apiCard: BadgeDataJson?,
    ) : CardProvisioningState(sdkCard, apiCard)
}
