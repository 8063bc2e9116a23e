package poll

import androidx.test.core.app.ApplicationProvider
import app.App
import app.auth.SignInTest.Companion.await
import app.model.UserStatus
import app.poll2.Poll
import app.poll2.PollType
import app.repository.AppStateRepository
import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.library_logger.SharryLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import androidx.core.os.bundleOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.mitanix.feature_poll.ui.view.PollDetailFragment
import com.mitanix.feature_poll.ui.view.PollListFragment
import com.mitanix.swp.R
import app.model.NavigationItem
import app.poll.PollListAdapter
import navigation.PollNavigator
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import stubs.backend.StubBackend

/**
 * J18: the polls are listed on their screen and the tapped one goes to the navigator; on the poll's
 * screen an answer is picked and sent; the poll comes back with the counts moved and percentages
 * shown, and a changed vote moves them again.
 */
@RunWith(RobolectricTestRunner::class)
class PollVoteTest {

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
    fun listOpenAndVoteThroughTheViewModels() {
        ApplicationProvider.getApplicationContext<App>()
        val koin = GlobalContext.get()
        koin.get<SharryLogger>()
        val appState = koin.get<AppStateRepository>()
        appState.updateState(
            appState.currentState().copy(authState = UserStatus.VERIFIED, apiToken = Token("access-1", "refresh-1"))
        )

        val opened = mutableListOf<NavigationItem>()
        loadKoinModules(module { single<PollNavigator> {
            object : PollNavigator {
                override fun openPoll(poll: NavigationItem) {
                    opened += poll
                }
            }
        } })
        // The polls screen lists the poll under the "not answered" header; a tap opens it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val listScreen = PollListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, listScreen).commitNow()
        val rows = listScreen.binding.root.findViewById<RecyclerView>(R.id.recyclerView)
        await { (rows.adapter?.itemCount ?: 0) == 4 }
        assertTrue(backend.requests.contains("GET polls"))
        val poll = listScreen.viewModel.listRepository.getPolls().value!!.single()
        assertEquals(7L, poll.id)
        layOut(rows)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(poll, (opened.single().item as PollListAdapter.PollAdapterItem.PollItem).pollItem)

        // The poll's screen: an answer is picked and sent.
        val screen = PollDetailFragment()
        screen.arguments = bundleOf("pollItem" to poll)
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).commitNow()
        val answers = screen.binding.recyclerView
        await { answers.adapter?.itemCount == 2 }
        assertEquals("Choose one answer", screen.binding.titleText.text.toString())
        layOut(answers)
        answers.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        screen.binding.button.performClick()
        val item = screen.viewModel
        await { item.pollItem.value!!.isVoted == true }
        assertTrue(backend.requests.contains("POST polls/7/vote"))
        val voted: Poll = item.pollItem.value!!
        assertEquals(PollType.SINGLE, voted.options)
        assertEquals(listOf(3, 6), voted.answers.map { it.totalPollsByAnswer })
        assertEquals(listOf(33, 66), item.answersLiveData.value!!.map { it.answerPercentage })
        assertEquals(9, voted.totalPollsByQuestion)
        await { screen.binding.descriptionText.text.toString() == "9 votes" }
        assertEquals("You have voted", screen.binding.titleText.text.toString())

        // A single-choice poll: picking the other answer drops the first; the voter is counted once.
        item.toggleAnswer(71)
        item.submitPoll()
        await { item.pollItem.value!!.answers.map { it.totalPollsByAnswer } == listOf(4, 5) }
        assertEquals(listOf(true, false), item.pollItem.value!!.answers.map { it.isVoted })
        assertEquals(9, item.pollItem.value!!.totalPollsByQuestion)
    }

    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }
}
