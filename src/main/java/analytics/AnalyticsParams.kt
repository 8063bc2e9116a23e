package analytics

/** The Firebase user properties the app sets, each under its property name. */
sealed class AnalyticsParams(val name: String) {
    /** The app variant this build was made as. */
    object Variant : AnalyticsParams("variant")

    /** The backend environment the build talks to. */
    object Environment : AnalyticsParams("environment")
}
