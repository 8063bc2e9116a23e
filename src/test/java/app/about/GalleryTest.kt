package app.about

import androidx.test.core.app.ApplicationProvider
import app.App
import app.content.Gallery2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.mitanix.feature_about.ui.view.GalleryListFragment
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/** J13: the building's gallery loads from the backend, each item with its image. */
@RunWith(RobolectricTestRunner::class)
class GalleryTest {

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
    fun galleryScreenShowsTheBuildingsImages() {
        appKoin()
        // Opened with no images of its own, the gallery screen shows at once (empty) and a swipe loads it.
        val screen = showScreen(GalleryListFragment())
        screen.viewModel.refresh()
        awaitMain { backend.requests.contains("GET about-gallery") && (screen.viewModel.listRepository.liveData.value as List<*>?)?.isNotEmpty() == true }

        @Suppress("UNCHECKED_CAST")
        val items = screen.viewModel.listRepository.liveData.value as List<Gallery2>
        assertEquals(listOf("c0c0c0c0-0001", "c0c0c0c0-0002", "c0c0c0c0-0003"), items.map { it.file?.uuid })
        val list = screen.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.mitanix.swp.R.id.recyclerView)
        // The three photos and the footer row.
        assertEquals(4, list.adapter!!.itemCount)
    }
}
