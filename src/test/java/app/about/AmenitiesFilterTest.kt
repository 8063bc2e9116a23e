package app.about

import androidx.lifecycle.Observer
import androidx.test.core.app.ApplicationProvider
import app.App
import app.content.Place
import app.model.CustomLink
import app.model.NavigationItem
import com.mitanix.feature_about.ui.view.AmenitiesFilterFragment
import com.google.android.material.chip.Chip
import org.robolectric.Shadows.shadowOf
import navigation.RetailerRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/** J11: the amenities filter screen: a chip per category, unchecking one and applying narrows the map's places. */
@RunWith(RobolectricTestRunner::class)
class AmenitiesFilterTest {

    private lateinit var backend: StubBackend
    /** Navigation calls, recorded while the app's navigator (the shell) is not in the graph. */
    private val navigated = mutableListOf<String>()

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
    fun uncheckingACategoryAndApplyingNarrowsThePlaces() {
        val koin = appKoin()
        loadKoinModules(module { single<RetailerRepository> { RecordingNavigator(navigated) } })
        val places = koin.get<RetailerService>()
        val observer = Observer<Any?> { }
        places.places().observeForever(observer)
        places.categoriesLiveData().observeForever(observer)
        // The filter opens from the map, whose places (and so their categories) are loaded.
        places.loadCategories()
        awaitMain { places.selectedCategoryIdsLiveData().value != null }
        val screen = showScreen(AmenitiesFilterFragment())
        val filter = screen.viewModel
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val chips = screen.binding.chipGroup
        assertEquals(3, chips.childCount)
        assertEquals(true, filter.allSelected.value)

        // The first category's chip unchecked, then the apply button.
        (chips.getChildAt(0) as Chip).isChecked = false
        screen.binding.button.performClick()

        assertEquals(false, filter.allSelected.value)
        assertEquals(listOf("Bean Bar", "City Fitness"), places.places().value!!.map(Place::name))
        assertEquals(listOf("closeFilter"), navigated)

        // Reset selects every category again.
        screen.binding.subtitle.performClick()
        awaitMain { filter.allSelected.value == true }
        assertTrue(places.places().value!!.map(Place::name).contains("Corner Bistro"))
    }

    private class RecordingNavigator(private val calls: MutableList<String>) : RetailerRepository {
        override fun openPlaceItem(place: NavigationItem) { calls += "place" }
        override fun openGuideItem(guideItem: NavigationItem) { calls += "guide" }
        override fun openScreen1405() { calls += "openFilter" }
        override fun openScreen1406() { calls += "closeFilter" }
        override fun openScreen1407() { calls += "terms" }
        override fun openScreen1409() { calls += "privacy" }
        override fun openAttachment(attachment: CustomLink) { calls += "attachment" }
        override fun downloadAttachment(attachment: CustomLink) { calls += "download" }
    }
}
