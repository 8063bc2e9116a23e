package app.dashboard

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import app.auth.SignInTest.Companion.await
import app.auth.SignInTest.Companion.startApp
import app.model.ScreenTab
import app.model.UserStatus
import app.repository.AppStateRepository
import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.feature_dashboard.ui.view.DashboardFragment
import com.mitanix.feature_dashboard.ui.view.MainboardFragment
import com.mitanix.swp.R
import cybero.adapter.DashboardPagerAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import androidx.core.os.bundleOf
import stubs.backend.StubBackend

/**
 * J4 home screen: the start destination shows the signed-in user's default site by name, the
 * weather of the home dashboard, and the home tab as the pager's one page.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardScreenTest {

    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
    }

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun homeShowsTheSiteTheWeatherAndTheHomeTab() {
        startApp()
        val koin = GlobalContext.get()
        val appState = koin.get<AppStateRepository>()
        appState.updateState(
            appState.currentState().copy(authState = UserStatus.VERIFIED, apiToken = Token("access-1", "refresh-1"))
        )

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val screen = DashboardFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val view = screen.requireView()

        // The user's sites load after the session check; the default one names the header.
        val siteName = view.findViewById<TextView>(R.id.txtSiteName)
        await { siteName.text.toString() == "Main Tower" }
        assertTrue(backend.requests.contains("GET users/user-1/sites"))
        val weather = view.findViewById<TextView>(R.id.txtWeather)
        await { weather.text.isNotEmpty() }
        // The test runs in en_US, so the temperature shows in Fahrenheit (7 °C).
        assertEquals("Cloudy, 44°F", weather.text.toString())

        // The pager holds the home tab, a MainboardFragment page.
        val pager = view.findViewById<ViewPager2>(R.id.tabPager)
        val tabs = pager.adapter as DashboardPagerAdapter
        assertEquals(1, tabs.itemCount)
        assertTrue(tabs.createFragment(0) is MainboardFragment)
        assertEquals(ScreenTab.MAINBOARD, tabs.createFragment(0).requireArguments().getSerializable("dashboardType"))
        controller.pause().stop().destroy()
        // Runs what the destroyed views left queued (the single-badge widget's Compose), so the next test's Compose runs.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun aCancelLinkCancelsTheReservationAndSaysSoWhenItCannot() {
        startApp()
        val koin = GlobalContext.get()
        val appState = koin.get<AppStateRepository>()
        appState.updateState(
            appState.currentState().copy(authState = UserStatus.VERIFIED, apiToken = Token("access-1", "refresh-1"))
        )
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val fragments = controller.get().supportFragmentManager

        // The reservation reminder's "cancel" opens the home screen with the reservation's id.
        val screen = DashboardFragment().apply { arguments = bundleOf("cancelReservationId" to 501L) }
        fragments.beginTransaction().add(android.R.id.content, screen).commitNow()
        await { backend.requests.contains("DELETE reservations/501") }
        // Once cancelled, the user's reservations load again; no error is shown.
        await { backend.requests.contains("GET users/me/reservations") }
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())

        // The same link again: the reservation is gone, so the screen says it was not cancelled.
        val again = DashboardFragment().apply { arguments = bundleOf("cancelReservationId" to 501L) }
        fragments.beginTransaction().replace(android.R.id.content, again).commitNow()
        await { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals("Reservation not cancelled", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        controller.pause().stop().destroy()
        // Runs what the destroyed views left queued (the single-badge widget's Compose), so the next test's Compose runs.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    }
}
