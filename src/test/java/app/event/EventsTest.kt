package app.event

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.mitanix.feature_event.ui.view.EventDetailFragment
import com.mitanix.feature_event.ui.view.EventListFragment
import com.mitanix.feature_event.ui.view.EventListsFragment
import com.mitanix.swp.R
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import androidx.test.core.app.ApplicationProvider
import app.App
import app.event.model.Event
import app.event.model.EventListType
import com.mitanix.feature_event.ui.viewmodel.EventDetailViewModel
import com.mitanix.feature_event.ui.viewmodel.EventListViewModel
import com.mitanix.feature_event.ui.viewmodel.EventListsViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.dialog.ItemClickEvent
import app.model.CustomLink
import app.model.NavigationItem
import android.view.View
import androidx.core.os.bundleOf
import app.navigation.EventNavigator
import app.network.api.CustomerLinksApi
import app.repository.CustomLinksRepository
import retrofit2.Retrofit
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

/** J16: the list of events to come, then one event's detail, through their view models and Koin. */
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

        val navigator = RecordingEventNavigator()
        val all = EventListViewModel(EventListType.EVENT_ALL, koin.get(named("EVENT_ALL")), navigator, koin.get())
        all.listLiveData.fetch()
        @Suppress("UNCHECKED_CAST")
        fun events() = all.listLiveData.liveData.value as List<Event>?
        await { events()?.isNotEmpty() == true }
        val yoga = events()!!.single { it.id == 62L }
        assertEquals("Yoga at lunch", yoga.title)
        assertEquals(EventSource.FACEBOOK, yoga.eventSource)
        assertEquals(2030, yoga.startTime!!.year)
        // The list asks for events from today on, by the page.
        assertTrue(backend.requests.any { it == "GET events" })

        // Opening an event: the list hands it to the navigator; the detail shows it at once from
        // the loaded list, then fetches it by id.
        val market = events()!!.single { it.id == 61L }
        all.onItemClicked(ItemClickEvent(market))
        assertEquals(market, navigator.opened.single().item)
        val links = CustomLinksRepository("Event", koin.get<Retrofit>().create(CustomerLinksApi::class.java))
        val detail = EventDetailViewModel(koin.get { parametersOf(61L) }, koin.get(), links, navigator, koin.get())
        detail.event.observeForever { }
        detail.hasNonFacebookLink.observeForever { }
        detail.onStart(owner)
        await { detail.event.value != null && backend.requests.contains("GET events/61") }
        val shown = detail.event.value!!
        assertEquals("Christmas market in the atrium", shown.title)
        assertEquals("Atrium", shown.locationName)
        assertEquals("https://events.example/xmas", shown.websiteUrl)
        assertEquals(true, detail.hasNonFacebookLink.value)
    }

    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this)
    }

    @Test
    fun theEventsScreenShowsTheUpcomingEvents() {
        ApplicationProvider.getApplicationContext<App>()
        val navigator = RecordingEventNavigator()
        loadKoinModules(module { single<EventNavigator> { navigator } })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = EventListsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        await { screen.childFragmentManager.fragments.any { it is EventListFragment && it.view != null } }
        val page = screen.childFragmentManager.fragments.filterIsInstance<EventListFragment>().first()
        assertEquals(EventListType.EVENT_ALL, page.viewModel.eventListType)
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        fun rowTitles() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.txtTitle)?.text?.toString() }
        await { rowTitles().isNotEmpty() }
        assertTrue(rowTitles().contains("Yoga at lunch"))

        // A row tapped goes to the navigator with its event.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.txtTitle)?.text == "Yoga at lunch" }
        row.performClick()
        val opened = navigator.opened.single().item as Event
        assertEquals("Yoga at lunch", opened.title)

        // The detail screen it opens (with the id the navigator passes) shows the event, fetched by id.
        val detail = EventDetailFragment().apply { arguments = bundleOf("eventItemId" to opened.id) }
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, detail).commitNow()
        await { detail.binding.titleText.text.toString() == "Yoga at lunch" && detail.binding.labelText.text.isNotEmpty() }
        assertEquals("Tue 15 Jan, 12:00 - 13:00", detail.binding.labelText.text.toString())
        assertEquals("Room 2.01", detail.binding.subtitleText.text.toString())
        assertTrue(backend.requests.contains("GET events/62"))
        // No web address: the website card stays hidden; adding to the calendar is always offered.
        assertEquals(View.GONE, detail.requireView().findViewById<View>(R.id.websiteCard).visibility)
        assertEquals(View.VISIBLE, detail.requireView().findViewById<View>(R.id.calendarCard).visibility)
        activity.finish()
    }

    @Test
    fun theEventDeepLinkOpensItsEvent() {
        ApplicationProvider.getApplicationContext<App>()
        loadKoinModules(module { single<EventNavigator> { RecordingEventNavigator() } })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A deep link (eventDetail) leaves the id in the link's intent, not in the arguments.
        val link = android.content.Intent().putExtra("eventItemId", 61L)
        val detail = EventDetailFragment().apply {
            arguments = bundleOf("android-support-nav:controller:deepLinkIntent" to link)
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, detail).commitNow()
        await { detail.binding.titleText.text.toString() == "Christmas market in the atrium" }
        assertEquals("Atrium", detail.binding.subtitleText.text.toString())
        assertTrue(backend.requests.contains("GET events/61"))
        // It has a web address: the website card is offered.
        assertEquals(View.VISIBLE, detail.requireView().findViewById<View>(R.id.websiteCard).visibility)
        activity.finish()
    }

    /** The shell's navigator stands in here: it records where the event screens lead. */
    private class RecordingEventNavigator : EventNavigator {
        val opened = mutableListOf<NavigationItem>()
        override fun openEventDetail(event: NavigationItem) { opened += event }
        override fun openWebLink(webUrl: String?) = Unit
        override fun openLink(link: CustomLink) = Unit
        override fun onLinkOpened(link: CustomLink) = Unit
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // The clock moves on a frame too, so the screens draw (their pagers start on the first draw).
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
