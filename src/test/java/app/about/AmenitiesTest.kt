package app.about

import androidx.lifecycle.Observer
import androidx.test.core.app.ApplicationProvider
import app.App
import app.content.Place
import app.content.PlaceCategory
import app.content.PlaceIcon
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.mitanix.feature_about.ui.view.RetailerDetailFragment
import com.mitanix.feature_about.ui.view.AmenitiesMapFragment
import android.view.View
import androidx.core.os.bundleOf
import com.mitanix.feature_about.ui.view.RetailerListFragment
import navigation.RetailerRepository
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/** J11: the retailer list screen shows the places around the building, a retailer's detail screen shows the place, the category filter narrows the map's places, and the map marks them and the building. */
@RunWith(RobolectricTestRunner::class)
class AmenitiesTest {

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
    fun placesLoadWithTheirCategoriesAndTheFilterNarrowsThem() {
        appKoin()
        val calls = mutableListOf<String>()
        recordingNavigator<RetailerRepository>(calls)
        // The retailer list screen loads the places and shows them by name.
        val screen = showScreen(RetailerListFragment())
        val retailers = screen.viewModel
        val places = retailers.listRepository
        val observer = Observer<Any?> { }
        places.places().observeForever(observer)
        places.categoriesLiveData().observeForever(observer)
        places.categoryFilterLiveData().observeForever(observer)
        places.loadCategories()
        awaitMain { places.selectedCategoryIdsLiveData().value != null && shownTexts(screen, com.mitanix.swp.R.id.SUBTITLE).size == 3 }
        assertEquals(listOf("Corner Bistro", "Bean Bar", "City Fitness"), shownTexts(screen, com.mitanix.swp.R.id.SUBTITLE))

        val categories = places.categoriesLiveData().value!!
        assertEquals(listOf("Restaurants", "Cafes", "Sport"), categories.map(PlaceCategory::getName))
        assertEquals(PlaceIcon.RESTAURANT, categories.first().icon)
        // Every category starts selected, so every place is on the map.
        assertEquals(setOf(10L, 11L, 12L), places.selectedCategoryIdsLiveData().value)
        assertEquals(listOf("Corner Bistro", "Bean Bar", "City Fitness"), places.places().value!!.map(Place::name))

        // A tapped retailer opens its detail, found by its id in the loaded places.
        screen.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.mitanix.swp.R.id.recyclerView).getChildAt(1).performClick()
        assertEquals(listOf("openPlaceItem"), calls)
        // The detail screen (its navigation arguments hold the place's id) shows the place's annotation, street and
        // categories, and the rows of the contacts it has.
        val detail = showScreen(RetailerDetailFragment().apply { arguments = bundleOf("placeId" to 2L) })
        awaitMain { detail.binding.nameText.text.isNotEmpty() }
        assertEquals("Bean Bar", detail.viewModel.placeLiveData.value?.name)
        assertEquals(listOf("Coffee", "River Lane", "Cafes"),
            listOf(detail.binding.nameText, detail.binding.phoneText, detail.binding.emailText).map { it.text.toString() })
        assertEquals(View.VISIBLE, detail.binding.headerSection.root.visibility)
        assertEquals(View.GONE, detail.binding.detailSection.root.visibility)
        detail.requireActivity().finish()

        places.selectedCategoryIdsLiveData().value = setOf(11L, 12L)
        assertEquals(listOf("Bean Bar", "City Fitness"), places.places().value!!.map(Place::name))
        assertEquals(setOf(11L, 12L), places.categoryFilterLiveData().value)

        places.selectedCategoryIdsLiveData().value = emptySet()
        assertEquals(emptyList<Place>(), places.places().value)
    }

    @Test
    fun amenitiesMapMarksThePlacesAndTheBuilding() {
        val koin = appKoin()
        recordingNavigator<RetailerRepository>(mutableListOf())
        val screen = showScreen(AmenitiesMapFragment())
        val map = screen.viewModel
        map.markers.observeForever { }
        // The map shows the places around the building and, last, the building itself: named from
        // the about data, at its site's location (the site list has no coordinates here, so at the
        // building's configured ones).
        koin.get<app.about.RetailerService>().fetch()
        koin.get<app.about.AboutLiveData>().fetch()
        awaitMain { map.markers.value?.size == 4 && map.markers.value!!.last().name == "Riverside Office Park" }
        assertEquals(listOf("Corner Bistro", "Bean Bar", "City Fitness", "Riverside Office Park"), map.markers.value!!.map(Place::name))
        val building = map.markers.value!!.last()
        assertEquals(PlaceIcon.MY_BUILDING, building.icon)
        assertEquals(app.config.FeatureFlags.defaultLatitude(), building.gps.latitude!!, 0.0)
        assertEquals("Harbour Street 12, 150 00 Prague", building.address?.street)
        screen.requireActivity().finish()
    }
}
