package app.about

import androidx.test.core.app.ApplicationProvider
import app.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.mitanix.feature_about.ui.view.GuideDetailFragment
import androidx.core.os.bundleOf
import org.robolectric.Shadows.shadowOf
import com.mitanix.feature_about.ui.view.GuideListFragment
import navigation.RetailerRepository
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/** J12: the guide list screen shows the guides from the backend, and a tapped guide opens on its screen by its id. */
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
        assertTrue(backend.requests.contains("GET guides"))
        val list = screen.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.mitanix.swp.R.id.recyclerView)
        list.getChildAt(1).performClick()
        assertEquals(listOf("openGuideItem"), calls)

        // The guide's screen, opened with the navigation arguments the list's tap gives it.
        val detail = showScreen(GuideDetailFragment().apply { arguments = bundleOf("guideItemId" to 2L) })
        // The guide shows at once from the loaded list, and is then loaded by its id.
        awaitMain { backend.requests.contains("GET guides/2") && detail.viewModel.contentLiveData.value != null && detail.viewModel.progress.value == false }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Waste sorting", detail.binding.bodyText.text.toString())
        assertEquals("Where each bin goes", detail.binding.footerText.text.toString())
    }
}
