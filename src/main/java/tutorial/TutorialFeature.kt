/*
 * Seven constants, one for each feature that has a tutorial page; a new page needs its own
 * constant here.
 */
package tutorial

/**
 * The features that have a tutorial page; the settings' "tutorial" map names them in lower case
 * (e.g. "tutorial_access": true).
 */
enum class TutorialFeature {
    TUTORIAL_ACCESS,
    TUTORIAL_CANTEENS,
    TUTORIAL_COMMUNITY,
    TUTORIAL_GUESTBOOK,
    TUTORIAL_PARKING,
    TUTORIAL_REPORT,
    TUTORIAL_RESERVATIONS,
}
