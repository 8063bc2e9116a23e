/*
 * Tells card list code which of its two places it is drawing in.
 */
package cards

/** Where a list of access cards is shown: the access pager above the dashboard, or a profile's card list. */
enum class CardSection {
    ACCESS,
    PROFILE,
}
