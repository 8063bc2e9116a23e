/*
 * Starts the app without AppRun, against its own stub backend whose url is passed as a system
 * property before start. It then marks the user verified with a token directly in the app state.
 * The home tab's view model is taken from Koin by its MAINBOARD name and fetched, and its
 * dashboard's widgets are compared type by type with the expected order.
 */
package app.dashboard

import android.os.Looper
import app.auth.SignInTest.Companion.await
import app.auth.SignInTest.Companion.startApp
import app.dashboard2.Dashboard
import app.dashboard2.WidgetItem
import app.model.UserStatus
import app.repository.AppStateRepository
import com.mitanix.baseapp.domain.entity.Token
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend
import widget.WidgetType

/**
 * Dashboard: the home tab's dashboard holds the seeded widgets in the server's order (a kind the
 * app does not know is left out), then the home tab's own widgets.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardWidgetsTest {

    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend()
        // Set before startApp, so the app reads the stub's address when it starts.
        System.setProperty("backend.url", backend.url())
    }

    @After
    fun tearDown() {
        // Closing the backend after each test stops its server before the next test creates a new
        // one.
        backend.close()
    }

    @Test
    fun homeTabShowsTheSeededWidgets() {
        startApp()
        val koin = GlobalContext.get()
        val appState = koin.get<AppStateRepository>()
        appState.updateState(
            appState.currentState().copy(authState = UserStatus.VERIFIED, apiToken = Token("access-1", "refresh-1"))
        )
        // The state is posted; the loads below read it once it is in place.
        shadowOf(Looper.getMainLooper()).idle()

        // Looked up by its qualifier name, since the view model is registered as a named instance.
        val home = koin.get<DashboardViewModel2>(named("DashboardViewModel2MAINBOARD"))
        home.fetch()
        // liveData stays null until fetch has answered.
        await { home.liveData.value != null }
        val dashboard = home.liveData.value as Dashboard
        assertEquals("Cloudy", dashboard.weather.text)
        assertEquals(
            listOf(WidgetType.NEWS, WidgetType.CONTENT_BLOCK, WidgetType.METRICS, WidgetType.EVENTS, WidgetType.INVITATIONS, WidgetType.WHAT_NOW, WidgetType.COMMUNITY, WidgetType.FORUM,
                WidgetType.MARKET, WidgetType.SPECIAL_OFFERS, WidgetType.COMPANIES, WidgetType.SINGLE_BADGE_TOGGLE, WidgetType.MESSAGE),
            dashboard.widgets.map { (it as WidgetItem).widgetType }
        )
    }
}
