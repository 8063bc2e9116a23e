/*
 * Builds a bottom navigation view in the app's theme and lets BottomMenuController fill its menu
 * for a user. It then compares the item ids in menu order. Two users who differ only in one
 * permission get two different five-item menus, and in both the camera item is disabled.
 */
package app.navigation

import android.view.ContextThemeWrapper
import androidx.core.view.forEach
import androidx.test.core.app.ApplicationProvider
import app.navigation.menu.BottomMenuController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mitanix.baseapp.domain.entity.User
import com.mitanix.baseapp.domain.entity.UserPermissions
import com.mitanix.swp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The bottom navigation (BottomMenuController): at most five tabs in a fixed order; destinations
 * and alerts for users allowed to use them, about and profile for the others; the centre button opens
 * nothing.
 */
@RunWith(RobolectricTestRunner::class)
class BottomMenuTest {

    private fun tabs(user: User?): List<Int> {
        // BottomNavigationView needs a Material theme in its context, so the application context
        // is wrapped in the app theme.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Swp)
        val view = BottomNavigationView(context)
        BottomMenuController(view).updateMenu(user)
        val ids = mutableListOf<Int>()
        view.menu.forEach { ids += it.itemId }
        // Checked for every user passed in, so each menu the tests build must have a disabled
        // camera item.
        assertFalse(view.menu.findItem(R.id.bottom_navigation_camera).isEnabled)
        return ids
    }

    /**
     * Only the destinations permission differs between the two users; everything else stays at its
     * defaults.
     */
    private fun user(destinations: Boolean) = User(
        7, "u-7", "anna.berg@northwind.example", "Anna", "Berg",
        permissions = UserPermissions(appMckinseyDestinations = destinations), virtualCardRequestStatus = null,
    )

    @Test
    fun tabsFollowThePermissionsAndStopAtFive() {
        assertEquals(
            listOf(2131362489, 2131362487, 2131362490, R.id.bottom_navigation_camera, 2131362486),
            tabs(user(destinations = true)),
        )
        // Without the permission, the camera moves up to third place and two other ids fill the
        // last two places.
        assertEquals(
            listOf(2131362489, 2131362487, R.id.bottom_navigation_camera, 2131362485, 2131362494),
            tabs(user(destinations = false)),
        )
    }
}
