/*
 * Drives the site repository against the stub backend with a verified session, in a fixed order:
 * the app state is set, then the signed-in user is fetched, then the sites are fetched, one is
 * chosen and the sites are reloaded. Each step is polled through the local await until its live
 * data settles. The sites request path carries that user's id (users/user-1/sites). The second
 * test instead starts the whole activity through AppRun and taps the home header. A fresh backend
 * is created per test, and its URL is published as a system property before the app is touched.
 */
package app.repository

import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.App
import app.config.FeatureFlags
import app.model.UserStatus
import app.shell.AppRun
import com.mitanix.swp.R
import com.mitanix.baseapp.domain.entity.Site
import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.library_logger.SharryLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * The signed-in user's sites are loaded with their settings, one is chosen, then switched; from
 * the app's start, the home page's header opens the user's sites to switch.
 */
@RunWith(RobolectricTestRunner::class)
class SiteSelectionTest {

    /**
     * Created anew in setUp and closed in tearDown, so each test gets its own stub and request
     * log.
     */
    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend()
        // Published before the test touches the app, so whatever reads backend.url sees this
        // stub's address.
        System.setProperty("backend.url", backend.url())
    }

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun sitesAreLoadedTheDefaultIsChosenAndTheUserSwitches() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val koin = GlobalContext.get()
        // The result is unused; the get only forces the logger to be created before the
        // repositories below.
        koin.get<SharryLogger>()
        val appState = koin.get<AppStateRepository>()
        // Marks the session verified with a token pair, so the fetches below run as a signed-in
        // user.
        appState.updateState(
            appState.currentState().copy(authState = UserStatus.VERIFIED, apiToken = Token("access-1", "refresh-1"))
        )
        // The state is posted; the loads below read it once it is in place.
        shadowOf(Looper.getMainLooper()).idle()

        val user = koin.get<SignedInUserStore>()
        user.fetch()
        // The fetch answers off the main thread; await runs the main looper until the name arrives
        // or ten seconds pass.
        await { user.userName != null }
        assertEquals("user-1", user.userName)

        val sites = koin.get<SiteRepository>()
        // The suppression covers the cast of liveData's value to List<Site> inside the local
        // function.
        @Suppress("UNCHECKED_CAST")
        fun loadedSites() = sites.liveData.value as List<Site>?
        sites.fetch()
        // Both must hold: two sites present and loading back to false, so the checks below see a
        // finished load rather than a partial one.
        await { loadedSites()?.size == 2 && sites.loading.value == false }
        // Keyed by id, so each site is checked whatever order the backend returned them in.
        val loaded = loadedSites()!!.associateBy { it.id }
        assertTrue(backend.requests.contains("GET users/user-1/sites"))
        // Each site's settings give its time zone and partner.
        assertEquals("Europe/Amsterdam", loaded.getValue("site-1").timezone)
        assertEquals("South Tower Partners", loaded.getValue("site-2").partner?.name)
        // The site marked default is chosen, and the app takes its time zone.
        assertEquals("site-1", app.currentSiteId)
        // The time zone is applied later than the site choice, so it is polled rather than
        // asserted at once.
        await { FeatureFlags.timezone == "Europe/Amsterdam" }

        // The switch changes the current site at once, as the next line checks, and starts the
        // reload awaited below.
        sites.setDefaultSite(loaded.getValue("site-2"))
        assertEquals("site-2", app.currentSiteId)
        // The reload that follows keeps the user's choice over the server's default.
        await { loadedSites()?.singleOrNull { it.isDefault }?.id == "site-2" }
        await { FeatureFlags.timezone == "Europe/London" }
        // The last request carries the chosen site in this header as a single value.
        assertEquals(listOf("site-2"), backend.lastHeaders["sharry-site-id"])

        // Two reloads asked at once load the sites once: two loads side by side ended in a loop
        // of reloads (saving the sites asks for one, and the first load's end cleared the flag).
        await { sites.loading.value == false }
        // Counts the loads made so far, so the check below expects exactly one more whatever came
        // before.
        val asked = backend.requests.count { it == "GET users/user-1/sites" }
        // lastUpdated changes when a load finishes, so comparing against this value detects the
        // new load.
        val loadedAt = sites.lastUpdated.value
        sites.retry()
        sites.retry()
        // Waits for both a new lastUpdated and loading off, so any second load would already have
        // been counted.
        await { sites.lastUpdated.value != loadedAt && sites.loading.value == false }
        // Two retries give one request: if asked is 3, exactly 4 such GETs must be logged.
        assertEquals(asked + 1, backend.requests.count { it == "GET users/user-1/sites" })
    }

    @Test
    fun annaBergSeesHerSitesOnTheHomePageAndSwitches() = AppRun(accessToken = "access-501", refreshToken = "refresh-501").use { app ->
        app.awaitDestination(2131362489)
        // AppRun was given the 501 tokens, so the user store loads that account, and the sites
        // request later carries user-501.
        app.await("the user") { GlobalContext.get().get<SignedInUserStore>().user.value != null }
        // She leaves home for her destinations tab (she has no about tab) and comes back.
        app.await("her tabs") { runCatching { app.view(R.id.bottom_navigation_destinations) }.isSuccess }
        app.tap(R.id.bottom_navigation_destinations)
        app.awaitDestination(2131362490)
        app.tap(R.id.bottom_navigation_home)
        app.awaitDestination(2131362489)
        // Her default site names the header; it opens her sites, and another one is chosen.
        app.await("her site") { app.screen.requireView().findViewById<TextView>(R.id.txtSiteName).text.toString() == "Main Tower" }
        app.tap(R.id.txtSiteName)
        app.await("her sites") { app.texts().containsAll(listOf("Main Tower", "Harbour House")) }
        app.tap("Harbour House")
        // The tap sets the app's current site at once, with no wait needed before reading it.
        assertEquals("site-3", (ApplicationProvider.getApplicationContext<App>()).currentSiteId)
        assertTrue(app.backend.requests.contains("GET users/user-501/sites"))
    }

    /**
     * Polls every 10 ms, running the main looper each round, and fails with "timed out" after ten
     * seconds; a condition already true returns without idling.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
