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
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.fragment.FragmentNavigator
import app.model.NavigationItem
import app.poll.PollListAdapter
import com.mitanix.feature_poll.ui.viewmodel.PollListViewModel
import navigation.PollNavigator
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import stubs.backend.StubBackend

/**
 * J18: the polls are listed by the list's view model and the tapped one goes to the navigator; it
 * is opened in its view model, an answer is picked and sent; the poll comes back with the counts
 * moved and percentages shown, and a changed vote moves them again.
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
        val listViewModel = koin.get<PollListViewModel>()
        listViewModel.onResume(object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        })
        val list = listViewModel.listRepository
        await { list.getPolls().value != null }
        assertTrue(backend.requests.contains("GET polls"))
        val poll = list.getPolls().value!!.single()
        assertEquals(7L, poll.id)
        val tapped = object : NavigationItem {
            override fun getExtras(): FragmentNavigator.Extras? = null
            override fun getItem(): Any = PollListAdapter.PollAdapterItem.PollItem(poll)
            override fun getPosition(): Int = 0
            override fun getLabel(): String? = null
        }
        listViewModel.onPollClicked(tapped)
        assertEquals(listOf<NavigationItem>(tapped), opened)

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
