/*
 * Bundles an optional qualifier and scope with warning-only and migration flags; the default sets
 * none of them.
 */
package app.nullability

class NullabilityConfig internal constructor(
    val qualifier: Qualifier?,
    val scope: Scope?,
    val warningOnly: Boolean,
    val migrationEnabled: Boolean = false
) {
    companion object {
        val default = NullabilityConfig(null, null, false)
    }
}
