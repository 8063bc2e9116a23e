/*
 * Runs the app against a stub backend whose seeded responses are edited before start. addWidget
 * puts extra widgets at the front of the dashboard's widget list, and the transport test also
 * turns the transport module on and sets departure times relative to now. Each test awaits the
 * start destination and, where late data arrives after the home page is built, reopens home to
 * rebuild it. Widget rows are then read through showWidget and the view holders of their pagers
 * and lists.
 */
package app.dashboard

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.auth2.SessionRefreshUseCase
import app.model.UserStatus
import app.repository.AppStateRepository
import app.settings.SettingsRepository
import app.shell.AppRun
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.component_gallery.ui.view.ImageGalleryView
import com.mitanix.swp.R
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend
import widget.WidgetType

/**
 * Widget feed from the app's start, the outer widgets: the home page of a building whose
 * dashboard has the guides, polls and public transport widgets shows the guides, the
 * poll to vote on and the next departures; a visitor not signed in sees the gallery card.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardOuterWidgetsTest {

    /**
     * Inserts at index 0, so the widget added last comes first. The casts rely on the seeded
     * dashboard response nesting its widgets under dashboard, dashboard, widgets.
     */
    @Suppress("UNCHECKED_CAST")
    private fun StubBackend.addWidget(name: String) {
        val dashboard = (get("dashboard") as MutableMap<String, Any?>)["dashboard"] as MutableMap<String, Any?>
        (dashboard["widgets"] as MutableList<Any?>).add(0, mutableMapOf("name" to name, "layout" to "horizontal"))
    }

    /**
     * prepare runs on the backend before the app starts, so the first dashboard load already holds
     * both widgets, with onboarding first.
     */
    @Test
    fun theGuideAndPollWidgetsShowTheirPagesAndThePollTakesAVote() = AppRun(prepare = { addWidget("polls"); addWidget("onboarding") }).use { app ->
        app.awaitDestination(2131362489)
        // The onboarding widget pages through the building's guides, each with its company and name.
        val guides = app.showWidget(WidgetType.ONBOARDING).findViewById<ViewPager2>(R.id.pagerOnboarding).getChildAt(0) as RecyclerView
        // ViewPager2's first child is its inner RecyclerView, whose position 0 is the first page.
        val guide = guides.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Facility team", guide.findViewById<TextView>(R.id.guideTitle).text.toString())
        assertEquals("Welcome to the building", guide.findViewById<TextView>(R.id.guideSubtitle).text.toString())

        // Waiting for the Polls title means the widget is bound before its pager is read.
        val widget = app.showWidget(WidgetType.POLLS, "Polls")
        val pages = widget.findViewById<ViewPager2>(R.id.pagerPolls).getChildAt(0) as RecyclerView
        val poll = pages.findViewHolderForAdapterPosition(0)!!.itemView
        val question = poll.findViewById<TextView>(R.id.pollQuestion)
        app.await("the question") { question.text.toString() == "Which lunch should the canteen add?" }
        val answers = poll.findViewById<RecyclerView>(R.id.pollAnswers)
        val vote = poll.findViewById<View>(R.id.voteButton)
        app.await("the answers") { answers.adapter?.itemCount == 2 }
        // Nothing is chosen yet, so there is nothing to send.
        assertEquals(View.GONE, vote.visibility)

        // "Salad bar" is chosen and sent; the poll comes back with its results.
        app.showWidget(WidgetType.POLLS)
        // Position 1 is the second answer. The showWidget call above lays the list out again so
        // that its holder exists.
        answers.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The vote button appears only after an answer is chosen.
        app.await("the vote button") { vote.visibility == View.VISIBLE }
        vote.performClick()
        // The vote is posted to the stub backend for poll 7.
        app.await("the vote") { app.backend.requests.contains("POST polls/7/vote") }
        val results = poll.findViewById<TextView>(R.id.pollResults)
        // The results show once the backend's reply comes back, with the vote count it carries.
        app.await("the results") { results.visibility == View.VISIBLE && results.text.toString() == "9 votes" }
        assertEquals(View.GONE, vote.visibility)
        // (The title opens the polls: PollVoteTest.)
    }

    /**
     * The extra 30 seconds on each departure time leave slack, so the minutes shown stay at 10 and
     * 30 while the test runs.
     */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun theTransportWidgetShowsTheNextDepartures() = AppRun(prepare = {
        addWidget("transports")
        // The building has the transport module on; the ferry leaves in ten minutes, the tram in half an hour.
        val modules = ((get("settings") as MutableMap<String, Any?>)["data"] as MutableMap<String, Any?>)["modules"] as MutableMap<String, Any?>
        modules["transport"] = mutableMapOf("enabled" to true)
        val departures = (get("transports") as MutableMap<String, Any?>)["transports"] as List<MutableMap<String, Any?>>
        departures.first { it["line_name"] == "F1" }["departure_time"] = DateTime.now().plusMinutes(10).plusSeconds(30).toString("yyyy-MM-dd'T'HH:mm:ssZZ")
        departures.first { it["line_name"] == "4" }["departure_time"] = DateTime.now().plusMinutes(30).plusSeconds(30).toString("yyyy-MM-dd'T'HH:mm:ssZZ")
    }).use { app ->
        app.awaitDestination(2131362489)
        // The building's settings may come in after the first home page: the user comes back to it.
        app.await("the settings") { GlobalContext.get().get<SettingsRepository>().valueState.value?.isTransportEnabled == true }
        // Reopening home rebuilds the dashboard now that the transport setting is in place.
        app.reopenHome()
        val rows = app.showWidget(WidgetType.TRANSPORTS).findViewById<RecyclerView>(R.id.recyclerView)
        // Three departures: the two timed ones and the one without a time.
        app.await("the departures") { rows.adapter?.itemCount == 3 }
        // Laid out again so every row's holder is bound before it is read.
        app.showWidget(WidgetType.TRANSPORTS)
        fun row(position: Int, id: Int) =
            rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()
        // In departure order, the one without a time first (it reads "Now").
        assertEquals(listOf("X9", "F1", "4"), (0..2).map { row(it, R.id.txtLineName) })
        assertEquals(listOf("Airport", "Island Ferry Terminal", "Central Station"), (0..2).map { row(it, R.id.txtDestination) })
        assertEquals("Harbor Plaza", row(2, R.id.txtDepartureStation))
        assertEquals(listOf("Now", "10 min", "30 min"), (0..2).map { row(it, R.id.txtMinutes) })
        assertTrue(app.backend.requests.contains("GET transports"))
    }

    @Test
    fun aVisitorNotSignedInSeesTheGalleryCardWhoseButtonOpensSignIn() = AppRun().use { app ->
        app.awaitDestination(2131362489)
        // The user is signed out (as the session's end leaves them) and comes back to the home page;
        // the start's refresh of the user has answered first (its answer sets the state from the user's status).
        app.await("the start's refresh of the user") { GlobalContext.get().get<SessionRefreshUseCase>().state.value == false }
        // copy keeps the rest of the state and changes only the auth state.
        val state = GlobalContext.get().get<AppStateRepository>()
        state.updateState(state.currentState().copy(authState = UserStatus.ANONYMOUS))
        app.reopenHome()
        val card = app.showWidget(WidgetType.NOT_SIGNED_USER)
        // The card's gallery shows the app's three pictures, in order.
        val gallery = card.findViewById<ImageGalleryView>(R.id.gallery)
        // The expected images are android.resource URIs built from the drawable ids, in the
        // gallery's order.
        val pictures = listOf(R.drawable.gallery_first, R.drawable.gallery_second, R.drawable.gallery_third)
            .map { "android.resource://com.mitanix.swp/$it" }
        assertEquals(pictures, gallery.images?.map(Image::thumbnailPattern))

        // Its button opens the sign in.
        assertEquals("Sign in", card.findViewById<TextView>(R.id.btnAction).text.toString())
        app.tapIn(card, "Sign in")
        app.awaitDestination(5)
    }
}
