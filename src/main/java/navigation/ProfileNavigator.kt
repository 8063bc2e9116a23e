/*
 * Two navigation calls: back, and on to verification.
 */
package navigation

/** The profile screens' way out (the shell's navigator implements it). */
interface ProfileNavigator {
    fun navigateBack()
    fun navigateToVerification()
}
