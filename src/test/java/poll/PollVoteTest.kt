/*
 * Robolectric test of voting, from the app's start. The backend's dashboard data is edited before
 * the run so the polls widget is present. The test follows the widget to the list and then to the
 * poll's screen. It votes through the screen, then changes the vote through the screen's view
 * model. Each check reads the poll as it comes back from the backend: per-answer counts,
 * percentages, the total and the labels.
 */
package poll

import androidx.recyclerview.widget.RecyclerView
import app.dashboard.showWidget
import app.dashboard.tapIn
import app.poll2.Poll
import app.poll2.PollType
import app.shell.AppRun
import com.mitanix.feature_poll.ui.view.PollDetailFragment
import com.mitanix.feature_poll.ui.view.PollListFragment
import com.mitanix.swp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import widget.WidgetType

/**
 * From the app's start: the polls widget's title opens the polls, listed on their screen; the
 * tapped one opens, an answer is picked and sent; the poll comes back with the counts moved and
 * percentages shown, and a changed vote moves them again.
 */
@RunWith(RobolectricTestRunner::class)
class PollVoteTest {

    /**
     * prepare edits the backend's seeded dashboard. The polls widget is inserted at index 0 of its
     * widget list, ahead of the others.
     */
    @Test
    fun listOpenAndVote() = AppRun(prepare = {
        // The building's dashboard has the polls widget.
        @Suppress("UNCHECKED_CAST")
        val dashboard = (get("dashboard") as MutableMap<String, Any?>)["dashboard"] as MutableMap<String, Any?>
        @Suppress("UNCHECKED_CAST")
        (dashboard["widgets"] as MutableList<Any?>).add(0, mutableMapOf("name" to "polls", "layout" to "horizontal"))
    }).use { app ->
        app.awaitDestination(2131362489)
        app.tapIn(app.showWidget(WidgetType.POLLS, "Polls"), "Polls")
        app.awaitDestination(67)
        // The polls screen lists the poll under the "not answered" header; a tap opens it.
        val listScreen = app.screen as PollListFragment
        val rows = listScreen.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // findViewHolderForAdapterPosition gives null for a row not yet laid out, so the wait
        // covers layout as well as the item count. Position 1 is the first row after the header.
        app.await("the polls") { rows.adapter?.itemCount == 4 && rows.findViewHolderForAdapterPosition(1) != null }
        assertTrue(app.backend.requests.contains("GET polls"))
        // single() fails unless the repository holds exactly one poll, so the row tapped below is
        // known to be poll 7.
        val poll = listScreen.viewModel.listRepository.getPolls().value!!.single()
        assertEquals(7L, poll.id)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        app.awaitDestination(68)

        // The poll's screen: an answer is picked and sent.
        val screen = app.screen as PollDetailFragment
        val answers = screen.binding.recyclerView
        // Two answers; position 1 must be laid out before its view can be clicked.
        app.await("the answers") { answers.adapter?.itemCount == 2 && answers.findViewHolderForAdapterPosition(1) != null }
        assertEquals("Choose one answer", screen.binding.titleText.text.toString())
        // The second answer is picked first, then the button sends the vote.
        answers.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        screen.binding.button.performClick()
        val item = screen.viewModel
        app.await { item.pollItem.value!!.isVoted == true }
        assertTrue(app.backend.requests.contains("POST polls/7/vote"))
        val voted: Poll = item.pollItem.value!!
        assertEquals(PollType.SINGLE, voted.options)
        assertEquals(listOf(3, 6), voted.answers.map { it.totalPollsByAnswer })
        // With 9 votes, 3 and 6 give 33 and 66. 6 of 9 is 66.7, so the percentages are cut down,
        // not rounded.
        assertEquals(listOf(33, 66), item.answersLiveData.value!!.map { it.answerPercentage })
        assertEquals(9, voted.totalPollsByQuestion)
        app.await { screen.binding.descriptionText.text.toString() == "9 votes" }
        assertEquals("You have voted", screen.binding.titleText.text.toString())

        // A single-choice poll: picking the other answer drops the first; the voter is counted once.
        item.toggleAnswer(71)
        item.submitPoll()
        // After the change the counts go from 3 and 6 to 4 and 5. The first answer gains the vote
        // and the second loses it, so the total stays 9.
        app.await { item.pollItem.value!!.answers.map { it.totalPollsByAnswer } == listOf(4, 5) }
        // The voter's mark moves to the first answer with the vote.
        assertEquals(listOf(true, false), item.pollItem.value!!.answers.map { it.isVoted })
        assertEquals(9, item.pollItem.value!!.totalPollsByQuestion)
    }
}
