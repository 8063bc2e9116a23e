/*
 * Builds HomeViewModel from the Koin graph after its stores have been filled directly. The links
 * come from the stub backend, and the settings and user are written straight into their state
 * holders. The menu is read before and after the app state turns verified. Two more tests drive
 * the canteen source's retry and count canteen requests in the stub's log. Every wait idles the
 * main looper, so posted LiveData values and main-thread work get applied while it polls.
 */
package app.navigation

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.App
import app.canteen2.PagedCanteenSource
import app.home.HomeViewModel
import app.model.UserStatus
import app.repository.AppStateRepository
import app.repository.CustomLinkListRepository
import app.repository.SignedInUserStore
import app.settings.SettingsRepository
import app.ui.menu.MenuItem2
import com.mitanix.baseapp.domain.entity.AppState
import com.mitanix.baseapp.domain.entity.User
import com.mitanix.baseapp.domain.entity.UserPermissions
import com.mitanix.component_settings.domain.entity.BaseSettingsModule
import com.mitanix.component_settings.domain.entity.Settings
import com.mitanix.component_settings.domain.entity.SettingsModules
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * The home menu (HomeViewModel): signed out it holds only the building's custom links (from the
 * backend); signed in, the entries whose module is on and whose permission the user has come
 * first.
 */
@RunWith(RobolectricTestRunner::class)
class HomeMenuTest {

    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
        // Gets the application before any test reads GlobalContext.
        ApplicationProvider.getApplicationContext<App>()
    }

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun entriesFollowSignInModulesAndPermissionsThenTheBuildingsLinks() {
        val koin = GlobalContext.get()
        val links = koin.get<CustomLinkListRepository>()
        links.fetch()
        // fetch is asynchronous, so the test waits until the links' LiveData holds a value.
        await { links.liveData.value != null }
        // Only the reservations and facility reports modules are on.
        koin.get<SettingsRepository>().valueState.value = Settings(
            modules = SettingsModules(reservationsModule = BaseSettingsModule(true), facilityReportsModule = BaseSettingsModule(true)),
        )
        koin.get<SignedInUserStore>().valueState.value = User(
            1, "user-1", "anna.lee@example.com", "Anna", "Lee", virtualCardRequestStatus = null,
            permissions = UserPermissions(reservationsAccess = true, appBookingReservationsCreate = true, appReportsFillEnable = true),
        )
        // Built by hand after the stores hold their values, so its first list already reflects
        // them.
        val home = HomeViewModel(koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
        fun titles() = home.getList()!!.map { (it as MenuItem2).title }

        // Before the user is verified, only the building's link shows, even though the user has
        // permissions.
        assertEquals(listOf("Building portal"), titles())

        val state = koin.get<AppStateRepository>()
        state.updateState(state.currentState().copy(authState = UserStatus.VERIFIED))
        await { (state.valueState.value as AppState?)?.authState == UserStatus.VERIFIED }
        // Module entries come first in this order, and the building's link comes last.
        assertEquals(listOf("Reservations", "Book a desk", "Report an issue", "Building portal"), titles())
    }

    @Test
    fun twoReloadsAskedAtOnceLoadTheCanteensOnce() {
        // The menu's canteens: two reloads asked before the first had started both loaded.
        val canteens = GlobalContext.get().get<PagedCanteenSource>()
        canteens.retry()
        // Both retries are asked back to back, before any wait lets the first load start.
        canteens.retry()
        await { canteens.lastUpdated.value != null && canteens.loadingFlag.value == false }
        // Only after loading has finished is the count checked; it must be exactly one.
        assertEquals(1, backend.requests.count { it == "GET canteens" })
    }

    @Test
    fun aReloadAskedWhileTheCanteensLoadLoadsThemAgainAfter() {
        // A reload asked while a load runs (the home menu asks one on each change of its sources) runs
        // after it: it was lost, and the menu kept the entries of sources that came in before.
        val canteens = GlobalContext.get().get<PagedCanteenSource>()
        // The second retry is asked inside this block, after the loading flag has become true, so
        // it falls during a running load.
        synchronized(backend) {
            canteens.retry()
            await { canteens.loadingFlag.value == true }
            canteens.retry()
        }
        // Exactly two canteen requests must be logged, and loading must be over.
        await { backend.requests.count { it == "GET canteens" } == 2 && canteens.loadingFlag.value == false }
    }

    /**
     * Polls for up to 10 s in 10 ms steps, idling the main looper on each pass, and throws "timed
     * out" when the time is up.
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
