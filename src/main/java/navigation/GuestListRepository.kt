/*
 * Navigation calls for the guest screens; navigateWithExtras passes FragmentNavigator extras,
 * which carry shared element transitions.
 */
package navigation

import androidx.navigation.fragment.FragmentNavigator

/** The guest invitation screens' way out (the shell's navigator implements it). */
interface GuestListRepository {
    fun navigateBack()
    fun navigateToInvite()
    fun navigateToGuests()
    fun navigateWithExtras(extras: FragmentNavigator.Extras)
    fun finish()
}
