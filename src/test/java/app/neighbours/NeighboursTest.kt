package app.neighbours

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.App
import app.neighbours2.NeighboursCompaniesLoader
import com.mitanix.baseapp.domain.entity.Company
import com.mitanix.feature_neighbours.ui.viewmodel.NeighbourListsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/** J17: the company directory by location, then one company's detail, through Koin. */
@RunWith(RobolectricTestRunner::class)
class NeighboursTest {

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
    fun companiesOfALocationAreListedAndOneOpens() {
        ApplicationProvider.getApplicationContext<App>()
        val koin = GlobalContext.get()

        // The tabs: every location, then each location the backend lists.
        val tabs = koin.get<NeighbourListsViewModel>()
        val locations = koin.get<NeighboursLocationListRepository>()
        tabs.mappedLocations.observeForever { }
        locations.refresh()
        await { tabs.mappedLocations.value?.size == 3 }
        assertEquals(listOf(-1L to "All", 1L to "Building A", 2L to "Building B"), tabs.mappedLocations.value)

        val buildingA = locations.getLocationList().value!!.first().id
        val companies = koin.get<NeighboursCompaniesLoader> { parametersOf(buildingA, true) }
        companies.fetch()
        @Suppress("UNCHECKED_CAST")
        fun loaded() = companies.liveData.value as List<Company>?
        await { loaded() != null }
        assertEquals(listOf("Cafe Lobby", "Northwind Labs"), loaded()!!.map { it.name })
        assertTrue(backend.requests.contains("GET companies"))

        val detail = koin.get<NeighbourCompanyRepository> { parametersOf(302L) }
        detail.refresh()
        await { detail.company.value != null && detail.refreshSignal.value == false }
        val company = detail.company.value!!
        assertEquals("Blue Harbor", company.name)
        assertEquals("Insurance for sea and river freight.", company.content)
        assertEquals("https://facebook.example/blueharbor", company.facebook)
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
