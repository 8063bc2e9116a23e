package app.event

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.App
import app.event.model.Event
import app.event.model.EventListType
import com.mitanix.feature_event.ui.viewmodel.EventListsViewModel
import app.event.model.EventSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/** J16: the list of events to come, then one event's detail, from the backend through Koin. */
@RunWith(RobolectricTestRunner::class)
class EventsTest {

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
    fun upcomingEventsAreListedAndOneOpens() {
        ApplicationProvider.getApplicationContext<App>()
        val koin = GlobalContext.get()

        // The tabs: all events always first.
        val tabs = koin.get<EventListsViewModel>()
        tabs.eventTypes.observeForever { }
        await { tabs.eventTypes.value != null }
        assertEquals(EventListType.EVENT_ALL, tabs.eventTypes.value!!.first())

        val all = koin.get<EventListViewModel2>(named("EVENT_ALL"))
        all.fetch()
        @Suppress("UNCHECKED_CAST")
        fun events() = all.liveData.value as List<Event>?
        await { events()?.isNotEmpty() == true }
        val yoga = events()!!.single { it.id == 62L }
        assertEquals("Yoga at lunch", yoga.title)
        assertEquals(EventSource.FACEBOOK, yoga.eventSource)
        assertEquals(2030, yoga.startTime!!.year)
        // The list asks for events from today on, by the page.
        assertTrue(backend.requests.any { it == "GET events" })

        val detail = koin.get<EventDetailViewModel2> { parametersOf(61L) }
        detail.fetch()
        // Shown at once from the loaded list, then fetched by id.
        await { detail.liveData.value != null && detail.loadingState.value == false }
        val market = detail.liveData.value as Event
        assertEquals("Christmas market in the atrium", market.title)
        assertEquals("Atrium", market.locationName)
        assertEquals("https://events.example/xmas", market.websiteUrl)
        await { backend.requests.contains("GET events/61") }
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
