package app.dashboard

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import app.auth.SignInTest.Companion.await
import app.auth.SignInTest.Companion.startApp
import app.model.ScreenTab
import app.model.UserStatus
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.feature_dashboard.ui.view.ProfileMainboardFragment
import com.mitanix.swp.R
import cybero.adapter.DashboardPagerAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/**
 * J4 profile tab: the signed-in user heads the screen by name and company, above the profile
 * dashboard's page.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileMainboardScreenTest {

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
    fun profileTabShowsTheSignedInUser() {
        startApp()
        val koin = GlobalContext.get()
        val appState = koin.get<AppStateRepository>()
        appState.updateState(
            appState.currentState().copy(authState = UserStatus.VERIFIED, apiToken = Token("access-1", "refresh-1"))
        )
        koin.get<SignedInUserStore>().fetch()

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val screen = ProfileMainboardFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val view = screen.requireView()

        val name = view.findViewById<TextView>(R.id.txtUserName)
        await { name.text.isNotEmpty() }
        assertEquals("Anna Lee", name.text.toString())
        assertEquals("Example Company", view.findViewById<TextView>(R.id.txtUserCompany).text.toString())

        val tabs = view.findViewById<ViewPager2>(R.id.viewPager).adapter as DashboardPagerAdapter
        assertEquals(1, tabs.itemCount)
        assertEquals(ScreenTab.PROFILE, tabs.createFragment(0).requireArguments().getSerializable("dashboardType"))
        controller.pause().stop().destroy()
        // Runs what the destroyed views left queued (the single-badge widget's Compose), so the next test's Compose runs.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    }
}
