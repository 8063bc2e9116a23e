/*
 * Checks the public transport view model against a stub backend that each test starts and closes.
 * The backend's address reaches the app through a system property. A verified user with a token is
 * put into the app state, and the view model is resumed with a bare lifecycle owner. The test then
 * polls the main looper until departures arrive and checks the request, the sort order and how the
 * backend's rows were mapped.
 */
package app.transport

import android.graphics.Color
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.App
import app.model.UserStatus
import app.repository.AppStateRepository
import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.component_transport.ui.viewmodel.PublicTransportViewModel
import com.mitanix.library_logger.SharryLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend
import transport.PublicTransport
import transport.TransportType

/** The public transport block loads the departures on resume, sorted by departure time. */
@RunWith(RobolectricTestRunner::class)
class PublicTransportTest {

    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend()
        // Set in setUp so it is already in place when the test first asks for the App and its Koin
        // graph.
        System.setProperty("backend.url", backend.url())
    }

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun departuresAreLoadedOnResumeAndSortedByDepartureTime() {
        ApplicationProvider.getApplicationContext<App>()
        val koin = GlobalContext.get()
        koin.get<SharryLogger>()
        val appState = koin.get<AppStateRepository>()
        appState.updateState(
            appState.currentState().copy(authState = UserStatus.VERIFIED, apiToken = Token("access-1", "refresh-1"))
        )
        // The state is posted; the loads below read it once it is in place.
        shadowOf(Looper.getMainLooper()).idle()

        val viewModel = koin.get<PublicTransportViewModel>()
        // A bare owner whose registry stays in its initial state, enough to call onResume directly
        // without an activity.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        viewModel.onResume(owner)
        // The LiveData is read as a plain List, hence the unchecked cast; null means nothing has
        // been posted yet, which the wait below relies on.
        @Suppress("UNCHECKED_CAST")
        fun departures() = viewModel.transports.value as List<PublicTransport>?
        await { departures() != null }
        assertTrue(backend.requests.contains("GET transports"))
        // A departure without a time sorts first, then the earliest.
        assertEquals(listOf(3L, 2L, 1L), departures()!!.map { it.transportId })
        val (unknown, ferry, tram) = departures()!!
        // An unknown type and a colour that does not parse stay null; the rest is mapped.
        assertNull(unknown.type)
        assertEquals(TransportType.FERRY, ferry.type)
        assertNull(ferry.backgroundColor)
        assertEquals(Color.RED, tram.backgroundColor)
        assertEquals(TransportType.TRAM, tram.type)
    }

    /**
     * Polls the condition for up to ten seconds. Each pass idles the main looper so posted
     * LiveData updates and callbacks run, and the poll fails with "timed out" if the deadline
     * passes.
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
