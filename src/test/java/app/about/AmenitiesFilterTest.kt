package app.about

import androidx.lifecycle.Observer
import androidx.test.core.app.ApplicationProvider
import app.App
import app.content.Place
import app.model.CustomLink
import app.model.NavigationItem
import com.mitanix.feature_about.ui.viewmodel.AmenitiesFilterViewModel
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

/** J11: the amenities filter: categories load, unchecking one and applying narrows the map's places. */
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
        val filter = koin.get<AmenitiesFilterViewModel>()
        val places = koin.get<RetailerService>()
        val observer = Observer<Any?> { }
        filter.categories.observeForever(observer)
        filter.allSelected.observeForever(observer)
        places.places().observeForever(observer)
        places.loadCategories()
        awaitMain { filter.getSelectedIds().value != null }
        assertEquals(true, filter.allSelected.value)

        filter.setCategoryChecked(10L, false)
        filter.applyFilters()

        assertEquals(false, filter.allSelected.value)
        assertEquals(listOf("Bean Bar", "City Fitness"), places.places().value!!.map(Place::name))
        assertEquals(listOf("closeFilter"), navigated)

        filter.resetSelection()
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
