/*
 * Two navigation calls that end the onboarding tutorial.
 */
package navigation

/** Where the onboarding tutorial leads: home, or on past the tutorial once it is finished. */
interface TutorialNavigator {

    fun openHome()

    fun finishNavigation()
}
