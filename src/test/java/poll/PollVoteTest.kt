package poll

import androidx.test.core.app.ApplicationProvider
import app.App
import app.auth.SignInTest.Companion.await
import app.model.UserStatus
import app.poll2.Poll
import app.poll2.PollType
import app.repository.AppStateRepository
import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.component_poll.ui.viewmodel.PollItemViewModel
import com.mitanix.library_logger.SharryLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import androidx.core.os.bundleOf
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import repository.PollListRepository
import stubs.backend.StubBackend

/**
 * J18: the polls are listed, one is opened in its view model, an answer is picked and sent; the
 * poll comes back with the counts moved and percentages shown, and a changed vote moves them again.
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

        val list = koin.get<PollListRepository>()
        list.load()
        await { list.getPolls().value != null }
        assertTrue(backend.requests.contains("GET polls"))
        val poll = list.getPolls().value!!.single()
        assertEquals(7L, poll.id)

        val item = koin.get<PollItemViewModel> { parametersOf(bundleOf("pollItem" to poll)) }
        item.answersLiveData.observeForever {}
        item.toggleAnswer(72)
        item.submitPoll()
        await { item.pollItem.value!!.isVoted == true }
        assertTrue(backend.requests.contains("POST polls/7/vote"))
        val voted: Poll = item.pollItem.value!!
        assertEquals(PollType.SINGLE, voted.options)
        assertEquals(listOf(3, 6), voted.answers.map { it.totalPollsByAnswer })
        assertEquals(listOf(33, 66), item.answersLiveData.value!!.map { it.answerPercentage })
        assertEquals(9, voted.totalPollsByQuestion)

        // A single-choice poll: picking the other answer drops the first; the voter is counted once.
        item.toggleAnswer(71)
        item.submitPoll()
        await { item.pollItem.value!!.answers.map { it.totalPollsByAnswer } == listOf(4, 5) }
        assertEquals(listOf(true, false), item.pollItem.value!!.answers.map { it.isVoted })
        assertEquals(9, item.pollItem.value!!.totalPollsByQuestion)
    }
}
