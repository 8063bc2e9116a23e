/*
 * Checks the home and profile screens after start, and the dashboard link that cancels a
 * reservation. The first test waits for the signed-in user, reopens home so the sites load for
 * that user, and reads the header's texts and the tab pagers' adapters. Each pager is checked by
 * creating its single fragment and reading its dashboardType argument. The two link tests start
 * the app with the intent and observe the cancel through the backend's request log and the latest
 * alert dialog.
 */
package app.dashboard

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.model.ScreenTab
import app.shell.AppRun
import com.mitanix.feature_dashboard.ui.view.MainboardFragment
import com.mitanix.swp.R
import cybero.adapter.DashboardPagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import app.repository.SignedInUserStore
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * From the app's start: the home screen shows the signed-in user's default site by name, the
 * weather of the home dashboard and the home tab as the pager's one page; the profile tab heads its
 * page with the user's name and company; a reservation reminder's cancel link cancels it.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardScreenTest {

    // At a phone's density (3), the size that AppRun lays the screen out at (1080 x 2340 px).
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    fun homeShowsTheSiteTheWeatherAndTheHomeTabAndTheProfileTabTheUser() = AppRun().use { app ->
        app.awaitDestination(2131362489)
        // The user's sites load once the user is known: when the user comes back to the home page
        // (the first one asks before the user is in), the default one names the header.
        app.await("the user") { GlobalContext.get().get<SignedInUserStore>().user.value != null }
        // Reopening after the user is known sends the sites request that the first home page sent
        // too early.
        app.reopenHome()
        fun text(id: Int) = app.screen.requireView().findViewById<TextView>(id).text.toString()
        app.await("the site") { text(R.id.txtSiteName) == "Main Tower" }
        assertTrue(app.backend.requests.contains("GET users/user-1/sites"))
        // The test runs in en_US, so the temperature shows in Fahrenheit (7 °C).
        app.await("the weather") { text(R.id.txtWeather) == "Cloudy, 44°F" }
        // The site's name shows whole: at most the 24sp it starts from (a size in sp, read as pixels,
        // was scaled by the density twice) and above the list, which overlaps the header's foot.
        val name = app.screen.requireView().findViewById<TextView>(R.id.txtSiteName)
        // Text size in pixels divided by the scaled density gives sp. At density 3 a 24sp name is
        // 72 px and reads 24, while a doubly scaled one would read 72.
        assertTrue(name.textSize / name.resources.displayMetrics.scaledDensity <= 24f)
        // Window coordinates put both views' vertical positions in the same frame.
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        // The name's bottom must not pass the top of the content card.
        assertTrue(top(name) + name.height <= top(app.screen.requireView().findViewById(R.id.contentCard)))
        val tabs = app.screen.requireView().findViewById<ViewPager2>(R.id.tabPager).adapter as DashboardPagerAdapter
        // The pager has one page: the home tab alone.
        assertEquals(1, tabs.itemCount)
        assertTrue(tabs.createFragment(0) is MainboardFragment)
        assertEquals(ScreenTab.MAINBOARD, tabs.createFragment(0).requireArguments().getSerializable("dashboardType"))

        app.tap(R.id.bottom_navigation_profile)
        app.awaitDestination(2131362494)
        app.await("the user") { text(R.id.txtUserName) == "Anna Lee" }
        assertEquals("Example Company", text(R.id.txtUserCompany))
        val profileTabs = app.screen.requireView().findViewById<ViewPager2>(R.id.viewPager).adapter as DashboardPagerAdapter
        assertEquals(1, profileTabs.itemCount)
        assertEquals(ScreenTab.PROFILE, profileTabs.createFragment(0).requireArguments().getSerializable("dashboardType"))
    }

    // The reminder's "cancel" opens the dashboard link with the reservation's id (ActionService).
    private fun link() = Intent(Intent.ACTION_VIEW, Uri.parse("swp://dashboard")).putExtra("cancelReservationId", 501L)

    @Test
    fun aCancelLinkCancelsTheReservation() = AppRun(intent = link()).use { app ->
        app.await("the cancel") { app.backend.requests.contains("DELETE reservations/501") }
        // Once cancelled, the user's reservations load again; no error is shown.
        app.await("the reservations again") { app.backend.requests.contains("GET users/me/reservations") }
        // getLatestAlertDialog is null when no dialog was shown during the test.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun aCancelLinkSaysSoWhenTheReservationCannotBeCancelled() = AppRun(intent = link(), prepare = {
        // The same link again: the reservation is gone, so the backend refuses and the screen says it was not cancelled.
        @Suppress("UNCHECKED_CAST")
        (get("reservations") as MutableList<Map<String, Any?>>).removeIf { (it["id"] as Number).toLong() == 501L }
    }).use { app ->
        app.await("the message") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // The dialog's title tells the user that the cancel failed.
        assertEquals("Reservation not cancelled", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        // The request is still sent; only the backend's answer differs.
        assertTrue(app.backend.requests.contains("DELETE reservations/501"))
    }
}
