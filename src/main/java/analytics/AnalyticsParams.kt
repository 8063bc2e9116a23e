/*
 * Sealed set of user property names; each object fixes its string, which name, key and key() all
 * return.
 */
package analytics

/** The Firebase user properties the app sets, each under its property name. */
sealed class AnalyticsParams(val name: String) {
    /** The property's name, as the callers read it. */
    val key: String get() = name
    fun key(): String = name

    /** The app variant this build was made as. */
    object Variant : AnalyticsParams("variant")

    /** The backend environment the build talks to. */
    object Environment : AnalyticsParams("environment")

    /** The signed-in user: whether the company signs in through SSO, the company, the role. */
    object SsoUser : AnalyticsParams("sso_user")
    object Company : AnalyticsParams("user_company")
    object Role : AnalyticsParams("user_role")

    /** Reset when the user signs out. */
    object loggedIn : AnalyticsParams("logged_in")
    object userStatus : AnalyticsParams("user_status")
    /**
     * Role and userRole share the name user_role, so both write the same user property; Company
     * and companyId differ.
     */
    object userRole : AnalyticsParams("user_role")
    object companyId : AnalyticsParams("user_company_id")
    object siteId : AnalyticsParams("site_uuid")
}
