package app.about

import androidx.test.core.app.ApplicationProvider
import app.App
import app.content.Guide
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import com.mitanix.feature_about.ui.viewmodel.GuideDetailViewModel
import com.mitanix.feature_about.ui.viewmodel.GuideListViewModel
import com.mitanix.feature_about.ui.view.GuideListFragment
import navigation.RetailerRepository
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/** J12: the guide list loads from the backend through its view model, and a tapped guide opens by its id. */
@RunWith(RobolectricTestRunner::class)
class GuidesTest {

    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
        ApplicationProvider.getApplicationContext<App>()
    }

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun guideListScreenShowsTheGuidesAndOpensOne() {
        appKoin()
        val calls = mutableListOf<String>()
        recordingNavigator<RetailerRepository>(calls)
        val screen = showScreen(GuideListFragment())
        awaitMain { shownTexts(screen, com.mitanix.swp.R.id.SUBTITLE).size == 2 }

        // Each card shows the guide's name (and its subtitle above it).
        assertEquals(listOf("Welcome to the building", "Waste sorting"), shownTexts(screen, com.mitanix.swp.R.id.SUBTITLE))
        val list = screen.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.mitanix.swp.R.id.recyclerView)
        list.getChildAt(1).performClick()
        assertEquals(listOf("openGuideItem"), calls)
    }

    @Test
    fun guideListLoadsAndAGuideOpens() {
        val koin = appKoin()
        val calls = mutableListOf<String>()
        recordingNavigator<RetailerRepository>(calls)
        val list = koin.get<GuideListViewModel>()
        list.listRepository.fetch()
        awaitMain { list.listRepository.liveData.value != null }

        @Suppress("UNCHECKED_CAST")
        val guides = list.listRepository.liveData.value as List<Guide>
        assertEquals(listOf("Welcome to the building", "Waste sorting"), guides.map { it.name })
        assertTrue(backend.requests.contains("GET guides"))
        list.openGuide(navigationItem(guides[1]))
        assertEquals(listOf("openGuideItem"), calls)

        val detail = koin.get<GuideDetailViewModel> { parametersOf(2L) }
        detail.guideLiveData.observeForever { }
        detail.contentLiveData.observeForever { }
        detail.onResume(TestLifecycleOwner)
        // The guide shows at once from the loaded list, and is then loaded by its id.
        awaitMain { backend.requests.contains("GET guides/2") && detail.contentLiveData.value != null && detail.progress.value == false }
        val guide = detail.guideLiveData.value!!
        assertEquals(2L, guide.id)
        assertEquals("Where each bin goes", guide.subtitle)
    }
}
