/*
 * Enumerates the app's feature areas; a screen's constant selects which permission the offline
 * screen checks.
 */
package app.dialog

/** The features a screen belongs to, for the permission the offline screen checks. */
enum class FeatureType {
    INVITATIONS,
    RESERVATION,
    FORUM,
    REPORT,
    EVENT,
    POLLS,
    TERMS_AND_CONDITIONS,
    PRIVACY_POLICY,
}
