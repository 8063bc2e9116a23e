/*
 * Two subtypes. The companion's default_ field refers to the same constant as default, so the two
 * are identical.
 */
package access.card.state

/**
 * Subtype of a virtual badge: held by the vendor SDK on the phone (default), or in Google Wallet.
 */
enum class BadgeSubtype {
    default,
    google_wallet;

    companion object {
        /**
         * The default constant under a name that Java code can spell ("default" is a Java keyword).
         */
        @JvmField
        val default_: BadgeSubtype = default
    }
}
