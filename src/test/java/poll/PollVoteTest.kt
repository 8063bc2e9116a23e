package poll

import androidx.test.core.app.ApplicationProvider
import app.App
import app.model.UserStatus
import app.poll2.PollAnswer
import app.poll2.PollType
import app.repository.AppStateRepository
import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.component_poll.data.json.request.CreatePollAnswerRequestJson
import com.mitanix.library_logger.SharryLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import poll.mapper.PollMapper
import stubs.backend.StubBackend

/** J18: a vote is sent through the polls API and the poll comes back with the counts moved. */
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
    fun aVoteCountsAndAChangedVoteMovesTheCount() {
        ApplicationProvider.getApplicationContext<App>()
        val koin = GlobalContext.get()
        koin.get<SharryLogger>()
        val appState = koin.get<AppStateRepository>()
        appState.updateState(
            appState.currentState().copy(authState = UserStatus.VERIFIED, apiToken = Token("access-1", "refresh-1"))
        )
        val api = koin.get<PollApi>()

        val voted = PollMapper.INSTANCE.toEntity(api.vote(7, CreatePollAnswerRequestJson(listOf(72L))).execute().body()!!.poll)
        assertTrue(backend.requests.contains("POST polls/7/vote"))
        assertEquals(true, voted.isVoted)
        assertEquals(PollType.SINGLE, voted.options)
        assertEquals(listOf(3, 6), voted.answers.map { (it as PollAnswer).totalPollsByAnswer })
        assertEquals(9, voted.totalPollsByQuestion)

        // Changing the vote takes the earlier one back; the voter is counted once.
        val changed = PollMapper.INSTANCE.toEntity(api.vote(7, CreatePollAnswerRequestJson(listOf(71L))).execute().body()!!.poll)
        assertEquals(listOf(4, 5), changed.answers.map { (it as PollAnswer).totalPollsByAnswer })
        assertEquals(listOf(true, false), changed.answers.map { (it as PollAnswer).isVoted })
        assertEquals(9, changed.totalPollsByQuestion)
    }
}
