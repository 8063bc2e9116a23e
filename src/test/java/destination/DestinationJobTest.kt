/*
 * Runs Robolectric tests of the destinations feature against a stub backend that is created before
 * each test and closed after it. Two tests drive the whole app through AppRun, signed in with the
 * token pair "access-501" and "refresh-501". They tap Compose texts and wait on navigation
 * destinations and on shown texts. One of them installs NetworkGeocoder to record the thread of
 * the address lookup. The other two take view models straight from Koin once the application has
 * started. They wait on StateFlow values with a local await that keeps a collector running and
 * drains the main looper.
 */
package destination

import android.location.Address
import android.location.Geocoder
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.core.os.bundleOf
import app.access.awaitCompose
import app.access.composeTexts
import app.access.tapText
import app.access.typeText
import app.shell.AppRun
import com.mitanix.feature_destination.ui.viewmodel.DestinationListViewModel
import com.mitanix.feature_destination.ui.viewmodel.DestinationRiskActionListViewModel
import com.mitanix.swp.R
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stubs.backend.StubBackend
import java.util.concurrent.CopyOnWriteArrayList

/**
 * From the app's start, signed in as a user with the destinations permission: the destinations
 * tab lists the user's destinations, the other tab the others (a search narrows them); a destination
 * opens with its status, risks and contacts, and its risk, risk actions, transport, travel
 * information and access screens open from it. Then the list's filters and a failed risk list.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the screens' lists stand below the large top bar.
@Config(qualifiers = "w411dp-h1600dp")
class DestinationJobTest {

    /**
     * A new stub per test, closed in tearDown.
     */
    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend()
        // Set before the app starts, so the app reaches this stub.
        System.setProperty("backend.url", backend.url())
    }

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun listOpenAndReadADestination() = AppRun(accessToken = "access-501", refreshToken = "refresh-501").use { app ->
        openMyDestinations(app)
        // The own-destinations tab must not show another's destination.
        assertFalse("Paris Office" in app.composeTexts())
        app.tapText("All destinations")
        app.awaitCompose("the others") { app.composeTexts().containsAll(listOf("Paris Office", "Sao Paulo, Brazil")) }
        // The user's own Berlin Office is absent from the others' tab.
        assertFalse("Berlin Office" in app.composeTexts())
        // The query is padded with spaces and in lower case. "par" should keep Paris Office and
        // drop Sao Paulo, Brazil.
        app.typeText(" par ")
        app.awaitCompose("the search") { "Paris Office" in app.composeTexts() && "Sao Paulo, Brazil" !in app.composeTexts() }
        app.tapText("My destinations")
        app.tapText("Berlin Office")
        // Every open() call below returns to this detail screen.
        app.awaitDestination(86)

        // Taps a text, waits for the target destination and all given texts, then goes back and
        // waits for the detail again. Because of that, the calls can follow one another in any
        // order.
        fun open(text: String, destination: Int, vararg shown: String) {
            app.tapText(text)
            app.awaitDestination(destination)
            app.awaitCompose("${shown.toList()}") { app.composeTexts().containsAll(shown.toList()) }
            app.back()
            app.awaitDestination(86)
        }
        // This risk's title appears on the detail screen and again on its own screen.
        val risk = "LGBTQ+ travelers may face potential challenges"
        app.awaitCompose("its status, risks and contacts") {
            app.composeTexts().containsAll(listOf("Be prepared", "2 risks", risk, "Pickpocketing in crowded places", "travel-access@example.com"))
        }
        // The risk screen shows the title and a link text from the app's resources.
        open(risk, 89, risk, app.activity.getString(R.string.risk_detail_link))
        // The risks and actions by category.
        open("2 risks", 88, "DEMOGRAPHIC", "THREATS")
        open("Transport", 90, "Berlin Taxi", "City Airline")
        open("Be prepared", 91, "Public transport", "Night travel outside the city", "Local car rental")
        open("Access", 87, app.activity.getString(R.string.destination_access_hint))
        // The d1 paths belong to the only destination opened here.
        assertTrue(app.backend.requests.containsAll(listOf("GET destinations", "GET destinations/settings", "GET destinations/d1/risks",
            "GET destinations/d1/guardrails", "GET destinations/d1/transportations")))
    }

    /**
     * The shadow replaces Geocoder for this test alone.
     */
    @Test
    @Config(shadows = [NetworkGeocoder::class])
    fun theAccessScreenLooksItsAddressUpOffTheMainThread() = AppRun(accessToken = "access-501", refreshToken = "refresh-501").use { app ->
        openMyDestinations(app)
        app.tapText("Berlin Office")
        app.awaitDestination(86)
        app.awaitCompose("its access") { "Access" in app.composeTexts() }
        app.tapText("Access")
        app.awaitDestination(87)
        // Waits until at least one lookup is recorded.
        app.await("the address's lookup") { NetworkGeocoder.onMainThread.isNotEmpty() }
        // Exactly one lookup, and it ran off the main thread. The list is held in a companion
        // object, so it keeps every lookup since the class loaded.
        assertEquals(listOf(false), NetworkGeocoder.onMainThread)
    }

    /** From the home page, the destinations tab with the user's own destinations shown. */
    private fun openMyDestinations(app: AppRun) {
        app.awaitDestination(2131362489)
        // runCatching turns a failed view lookup into another poll instead of a failure.
        app.await("the destinations tab") { runCatching { app.view(R.id.bottom_navigation_destinations) }.isSuccess }
        app.tap(R.id.bottom_navigation_destinations)
        app.awaitDestination(2131362490)
        app.awaitCompose("my destinations") { "Berlin Office" in app.composeTexts() }
    }

    @Test
    fun filtersCombineAndTheAllEntryClearsASelection() {
        // The view model comes from Koin with no screen built.
        RuntimeEnvironment.getApplication() // the app starts here, on the stub set up before
        val list = GlobalContext.get().get<DestinationListViewModel>()
        list.refresh()
        // Two destinations before any filter: d2 and d3, as the last assertion shows.
        list.getFilteredDestinations().await(list) { it.size == 2 }
        // Of the two travel statuses, the last one is used as the second filter.
        val careful = list.getTravelStatuses().await(list) { it.size == 2 }.last()
        // France alone leaves d3.
        list.toggleCountry("France", "All")
        assertEquals(listOf("d3"), list.getFilteredDestinations().await(list) { it.size == 1 }.map { it.id })
        list.toggleTravelStatus(careful, "All")
        // The filters combine: d3 lacks the chosen status, so nothing is left.
        assertEquals(emptyList<String>(), list.getFilteredDestinations().await(list) { it.isEmpty() }.map { it.id })
        list.toggleCountry("All", "All")
        // The "All" entry clears the country choice but keeps the status, which leaves d2.
        assertEquals(listOf("d2"), list.getFilteredDestinations().await(list) { it.size == 1 }.map { it.id })
        assertTrue(list.hasActiveFilters())
        // clearSearch drops the filters too, which brings both destinations back.
        list.clearSearch()
        assertFalse(list.hasActiveFilters())
        assertEquals(listOf("d2", "d3"), list.getFilteredDestinations().await(list) { it.size == 2 }.map { it.id })
    }

    @Test
    fun risksMissingOnTheBackendLeaveTheListEmptyAndEndTheProgress() {
        RuntimeEnvironment.getApplication() // the app starts here, on the stub set up before
        // The arguments bundle names d3, which the stub has no risks for.
        val riskList = GlobalContext.get().get<DestinationRiskActionListViewModel> { parametersOf(bundleOf("destinationId" to "d3")) }
        val progress = mutableListOf<Boolean?>()
        // observeForever records every progress value, starting with the current one.
        riskList.progressData.observeForever { progress += it }
        riskList.refresh()
        // The condition reads only the progress list: it needs a true followed by a last false.
        riskList.risksByCategory.await(riskList) { progress.lastOrNull() == false && progress.contains(true) }
        assertTrue(backend.requests.contains("GET destinations/d3/risks"))
        assertEquals(emptyMap<String?, Any>(), riskList.risksByCategory.value)
        // Off, on while loading, then off after the failure.
        assertEquals(listOf(false, true, false), progress)
    }

    private fun <T> StateFlow<T>.await(viewModel: ViewModel, until: (T) -> Boolean): T {
        // A collector runs in the view model's scope during the wait, so a flow that only produces
        // while collected yields values. finally cancels it on success and on timeout alike.
        val collector = viewModel.viewModelScope.launch { collect {} }
        val deadline = System.currentTimeMillis() + 10_000
        try {
            while (!until(value)) {
                check(System.currentTimeMillis() < deadline) { "timed out waiting; last value $value" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            return value
        } finally {
            collector.cancel()
        }
    }
}

/** The device's geocoder, whose lookup asks a server over the network: it notes whether it ran on the main thread. */
@Implements(Geocoder::class)
class NetworkGeocoder {
    /**
     * Replaces Geocoder.getFromLocationName. It returns no addresses, so nothing reaches a
     * network.
     */
    @Implementation
    fun getFromLocationName(locationName: String, maxResults: Int): List<Address> {
        // True only when the caller is the main looper's thread.
        onMainThread += Looper.getMainLooper().isCurrentThread
        return emptyList()
    }

    companion object {
        /**
         * Lookups may append from a background thread while the test reads, which a copy-on-write
         * list tolerates.
         */
        val onMainThread = CopyOnWriteArrayList<Boolean>()
    }
}
