/*
 * Models each state an access card can be in as a closed set. Object states carry no card data,
 * while class states hold the BadgeDataJson they concern through an overridden apiCard. Because
 * the class is sealed, a when over it can be exhaustive, so adding a state makes every such when
 * handle it.
 */
package access.card.state

import com.mitanix.library_access.data.json.response.BadgeDataJson
import com.mitanix.library_access.domain.entity.WalletSdkAccessCard

/**
 * apiCard defaults to null, and each class state overrides it with its own constructor property.
 */
sealed class AccessCardState(
    open val apiCard: BadgeDataJson? = null
) {
    /**
     * Every object state overrides toString to return its own name.
     */
    data object AccessCardPermissionNotGranted : AccessCardState(null) {
        override fun toString() = "AccessCardPermissionNotGranted"
    }

    data object AppAccessNotGranted : AccessCardState(null) {
        override fun toString() = "AppAccessNotGranted"
    }

    data object CardRevoking : AccessCardState(null) {
        override fun toString() = "CardRevoking"
    }

    data object Issuing : AccessCardState(null) {
        override fun toString() = "Issuing"
    }

    data object IssuingFailed : AccessCardState(null) {
        override fun toString() = "IssuingFailed"
    }

    data object WaitingForCompletion : AccessCardState(null) {
        override fun toString() = "WaitingForCompletion"
    }

    data object ReadyToRequestToken : AccessCardState(null) {
        override fun toString() = "ReadyToRequestToken"
    }

    data class SuspendedSingleBadge(override val apiCard: BadgeDataJson) : AccessCardState()

    data object NoRoleAssigned : AccessCardState(null) {
        override fun toString() = "NoRoleAssigned"
    }

    data object Unknown : AccessCardState(null) {
        override fun toString() = "Unknown"
    }

    /**
     * Activating and Deactivating accept a null badge, unlike ActivationFailed or Generated.
     */
    data class Activating(override val apiCard: BadgeDataJson?) : AccessCardState()

    /**
     * Generated always has a badge, but its wallet card may be null.
     */
    data class Generated(
        val walletSdkAccessCard: WalletSdkAccessCard?,
        override val apiCard: BadgeDataJson
    ) : AccessCardState()

    data class Deactivating(override val apiCard: BadgeDataJson?) : AccessCardState()

    data class ActivationFailed(override val apiCard: BadgeDataJson) : AccessCardState()

    data class PartialActivationFail(override val apiCard: BadgeDataJson) : AccessCardState()

    data object ReadyToGenerate : AccessCardState(null) {
        override fun toString() = "ReadyToGenerate"
    }

    data object NotEnoughCard : AccessCardState(null) {
        override fun toString() = "NotEnoughCard"
    }

    data object OtherUser : AccessCardState(null) {
        override fun toString() = "OtherUser"
    }

    data object SomeRoleMissing : AccessCardState(null) {
        override fun toString() = "SomeRoleMissing"
    }

    /**
     * Activated is a plain class, not a data class, so two instances with the same badge are
     * unequal and its toString is the default one.
     */
    class Activated(override val apiCard: BadgeDataJson) : AccessCardState()

    data class MissingAccessPermissions(override val apiCard: BadgeDataJson) : AccessCardState()
}
