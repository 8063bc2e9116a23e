package app.dashboard

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.auth.SignInTest.Companion.await
import app.auth.SignInTest.Companion.startApp
import app.model.ScreenTab
import app.model.UserStatus
import app.repository.AppStateRepository
import app.settings.SettingsRepository
import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.feature_dashboard.ui.view.MainboardFragment
import com.mitanix.swp.R
import cybero.adapter.DashboardAdapter
import navigator.DashboardNavigator
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import app.navigation.AppNavigator
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.component_gallery.ui.view.ImageGalleryView
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend
import widget.WidgetType
import java.lang.reflect.Proxy

/**
 * J4 widget feed, the outer widgets: the home page of a building whose dashboard has the guides,
 * polls (J18) and public transport (J19) widgets shows the guides, the poll to vote on and the next
 * departures.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardOuterWidgetsTest {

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

    @Suppress("UNCHECKED_CAST")
    private fun addWidget(name: String) {
        val dashboard = (backend.get("dashboard") as MutableMap<String, Any?>)["dashboard"] as MutableMap<String, Any?>
        (dashboard["widgets"] as MutableList<Any?>).add(0, mutableMapOf("name" to name, "layout" to "horizontal"))
    }

    /** The home page, its list laid out as on a phone; [shown] is awaited among its widgets. */
    private fun homePage(shown: WidgetType, authState: UserStatus = UserStatus.VERIFIED, started: () -> Unit = {}): Pair<RecyclerView, () -> Unit> {
        startApp()
        started()
        val appState = GlobalContext.get().get<AppStateRepository>()
        appState.updateState(
            appState.currentState().copy(authState = authState, apiToken = Token("access-1", "refresh-1"))
        )
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val page = MainboardFragment()
        page.arguments = bundleOf("dashboardType" to ScreenTab.MAINBOARD, "showToolbar" to true, "showSwipeToRefresh" to true)
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.binding.root.findViewById<RecyclerView>(R.id.mainboardList)
        await { (list.adapter as? DashboardAdapter)?.currentList?.any { it.first.widgetType == shown } == true }
        // Running what the destroyed views left queued keeps Compose's dispatcher idle for the next test.
        return list to { controller.pause().stop().destroy(); shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun layOut(list: View) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
    }

    private fun widgetView(list: RecyclerView, type: WidgetType): View {
        val position = (list.adapter as DashboardAdapter).currentList.indexOfFirst { it.first.widgetType == type }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun theGuideAndPollWidgetsShowTheirPagesAndThePollTakesAVote() {
        addWidget("polls")
        addWidget("onboarding")
        val opened = mutableListOf<String>()
        val (list, close) = homePage(WidgetType.ONBOARDING) {
            // The navigator records where the widget leads.
            loadKoinModules(module {
                single<DashboardNavigator> {
                    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DashboardNavigator::class.java)) { _, method, _ ->
                        when (method.name) {
                            "hashCode" -> 0
                            "equals" -> false
                            "toString" -> "navigator"
                            else -> null.also { opened += method.name }
                        }
                    } as DashboardNavigator
                }
            })
        }
        await { (list.adapter as DashboardAdapter).currentList.any { it.first.widgetType == WidgetType.POLLS } }
        layOut(list)
        // The onboarding widget pages through the building's guides, each with its company and name.
        val guides = widgetView(list, WidgetType.ONBOARDING).findViewById<ViewPager2>(R.id.pagerOnboarding).getChildAt(0) as RecyclerView
        val guide = guides.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Facility team", guide.findViewById<TextView>(R.id.guideTitle).text.toString())
        assertEquals("Welcome to the building", guide.findViewById<TextView>(R.id.guideSubtitle).text.toString())

        val widget = widgetView(list, WidgetType.POLLS)
        assertEquals("Polls", widget.findViewById<TextView>(R.id.txtWidgetTitle).text.toString())
        val pages = widget.findViewById<ViewPager2>(R.id.pagerPolls).getChildAt(0) as RecyclerView
        val poll = pages.findViewHolderForAdapterPosition(0)!!.itemView
        val question = poll.findViewById<TextView>(R.id.pollQuestion)
        await { question.text.toString() == "Which lunch should the canteen add?" }
        val answers = poll.findViewById<RecyclerView>(R.id.pollAnswers)
        val vote = poll.findViewById<View>(R.id.voteButton)
        await { answers.adapter?.itemCount == 2 }
        // Nothing is chosen yet, so there is nothing to send.
        assertEquals(View.GONE, vote.visibility)

        // "Salad bar" is chosen and sent; the poll comes back with its results.
        layOut(list)
        answers.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        await { vote.visibility == View.VISIBLE }
        vote.performClick()
        await { backend.requests.contains("POST polls/7/vote") }
        val results = poll.findViewById<TextView>(R.id.pollResults)
        await { results.visibility == View.VISIBLE && results.text.toString() == "9 votes" }
        assertEquals(View.GONE, vote.visibility)

        // The title opens the polls.
        widget.findViewById<View>(R.id.txtWidgetTitle).performClick()
        assertEquals(listOf("openPolls"), opened.filter { it.startsWith("open") })
        close()
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun theTransportWidgetShowsTheNextDepartures() {
        addWidget("transports")
        // The building has the transport module on; the ferry leaves in ten minutes, the tram in half an hour.
        val modules = ((backend.get("settings") as MutableMap<String, Any?>)["data"] as MutableMap<String, Any?>)["modules"] as MutableMap<String, Any?>
        modules["transport"] = mutableMapOf("enabled" to true)
        val departures = (backend.get("transports") as MutableMap<String, Any?>)["transports"] as List<MutableMap<String, Any?>>
        departures.first { it["line_name"] == "F1" }["departure_time"] = DateTime.now().plusMinutes(10).plusSeconds(30).toString("yyyy-MM-dd'T'HH:mm:ssZZ")
        departures.first { it["line_name"] == "4" }["departure_time"] = DateTime.now().plusMinutes(30).plusSeconds(30).toString("yyyy-MM-dd'T'HH:mm:ssZZ")

        val (list, close) = homePage(WidgetType.TRANSPORTS) {
            // As at the app's start, the building's settings are in before the home page shows.
            val settings = GlobalContext.get().get<SettingsRepository>()
            settings.fetch()
            await { settings.valueState.value?.isTransportEnabled == true }
        }
        layOut(list)
        val rows = widgetView(list, WidgetType.TRANSPORTS).findViewById<RecyclerView>(R.id.recyclerView)
        await { rows.adapter?.itemCount == 3 }
        layOut(list)
        fun row(position: Int, id: Int) =
            rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()
        // In departure order, the one without a time first (it reads "Now").
        assertEquals(listOf("X9", "F1", "4"), (0..2).map { row(it, R.id.txtLineName) })
        assertEquals(listOf("Airport", "Island Ferry Terminal", "Central Station"), (0..2).map { row(it, R.id.txtDestination) })
        assertEquals("Harbor Plaza", row(2, R.id.txtDepartureStation))
        assertEquals(listOf("Now", "10 min", "30 min"), (0..2).map { row(it, R.id.txtMinutes) })
        assertTrue(backend.requests.contains("GET transports"))
        close()
    }

    @Test
    fun aVisitorNotSignedInSeesTheGalleryCardWhoseButtonOpensSignIn() {
        val (list, close) = homePage(WidgetType.NOT_SIGNED_USER, UserStatus.ANONYMOUS)
        layOut(list)
        val card = widgetView(list, WidgetType.NOT_SIGNED_USER)
        // The card's gallery shows the app's three pictures, in order.
        val gallery = card.findViewById<ImageGalleryView>(R.id.gallery)
        val pictures = listOf(R.drawable.gallery_first, R.drawable.gallery_second, R.drawable.gallery_third)
            .map { "android.resource://com.mitanix.swp/$it" }
        assertEquals(pictures, gallery.images?.map(Image::thumbnailPattern))

        // Its button opens the sign in (5) through the app's navigator.
        val navigator = GlobalContext.get().get<DashboardNavigator>() as AppNavigator
        val opened = mutableListOf<Any?>()
        navigator.events.observeForever { opened += (it as Triple<*, *, *>).first }
        opened.clear()
        card.findViewById<TextView>(R.id.btnAction).run {
            assertEquals("Sign in", text.toString())
            performClick()
        }
        assertEquals(listOf(5), opened)
        close()
    }
}
