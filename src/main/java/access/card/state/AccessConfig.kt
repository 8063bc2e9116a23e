package access.card.state

/**
 * The access providers (vendor SDKs) that the access library drives for this app, in order of
 * preference.
 */
data class AccessConfig(
    val providers: List<AccessProvider>
)
