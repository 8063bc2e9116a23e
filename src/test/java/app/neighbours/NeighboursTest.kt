package app.neighbours

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.App
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.mitanix.feature_neighbours.ui.view.NeighbourDetailFragment
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import app.adapters.CompanyListAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.mitanix.feature_neighbours.ui.view.NeighbourListFragment
import com.mitanix.feature_neighbours.ui.view.NeighbourListsFragment
import com.mitanix.swp.R
import androidx.lifecycle.LifecycleRegistry
import app.dialog.ItemClickEvent
import app.model.NavigationItem
import app.navigation.NeighboursNavigator
import com.mitanix.feature_neighbours.ui.viewmodel.NeighbourDetailViewModel
import com.mitanix.feature_neighbours.ui.viewmodel.NeighbourListViewModel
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/** J17: the company directory by location, then one company's detail, through their view models and Koin. */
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
        val navigator = RecordingNeighboursNavigator()
        val companies = NeighbourListViewModel(navigator, buildingA, koin.get { parametersOf(buildingA, true) }, koin.get())
        companies.listLiveData.fetch()
        @Suppress("UNCHECKED_CAST")
        fun loaded() = companies.listLiveData.liveData.value as List<Company>?
        await { loaded() != null }
        assertEquals(listOf("Cafe Lobby", "Northwind Labs"), loaded()!!.map { it.name })
        assertTrue(backend.requests.contains("GET companies"))

        // Opening a company: the list hands it to the navigator with the location it came from.
        companies.onItemClicked(ItemClickEvent(loaded()!!.first()))
        assertEquals(loaded()!!.first() to buildingA, navigator.opened.single().let { it.first.item to it.second })

        val detail = NeighbourDetailViewModel(koin.get { parametersOf(302L) }, koin.get(), koin.get())
        detail.phonePresence.observeForever { }
        detail.facebookPresence.observeForever { }
        detail.descriptionHtml.observeForever { }
        detail.onResume(owner)
        await { detail.company.value != null && detail.refreshSignal.value == false }
        val company = detail.company.value!!
        assertEquals("Blue Harbor", company.name)
        assertEquals("Insurance for sea and river freight.", detail.descriptionHtml.value.toString().trim())
        assertEquals("https://facebook.example/blueharbor", company.facebook)
        assertEquals(true, detail.facebookPresence.value)
    }

    @Test
    fun theDirectoryScreenShowsTheLocationTabsAndTheCompanies() {
        ApplicationProvider.getApplicationContext<App>()
        val navigator = RecordingNeighboursNavigator()
        loadKoinModules(module { single<NeighboursNavigator> { navigator } })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = NeighbourListsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        await { screen.binding.tabLayout.tabCount == 3 }
        assertEquals(listOf("All", "Building A", "Building B"), (0 until 3).map { screen.binding.tabLayout.getTabAt(it)!!.text.toString() })
        // The first tab's page lists every company, a row each.
        val page = screen.childFragmentManager.fragments.filterIsInstance<NeighbourListFragment>().first()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        fun listed() = (list.adapter as? CompanyListAdapter)?.currentList?.map { it.name }
        fun rowTitles() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.txtTitle)?.text?.toString() }
        await { listed()?.size == 3 && rowTitles().isNotEmpty() }
        assertEquals(-1L, page.viewModel.locationId)
        assertEquals(listOf("Blue Harbor", "Cafe Lobby", "Northwind Labs"), listed()!!.sorted())
        assertEquals(listed()!!.take(rowTitles().size), rowTitles())

        // A row tapped goes to the navigator with the page's location; the detail screen it opens
        // shows the company.
        list.getChildAt(0).performClick()
        assertEquals(listed()!!.first() to -1L, navigator.opened.single().let { (it.first.item as Company).name to it.second })
        val detail = NeighbourDetailFragment().apply { arguments = bundleOf("companyId" to 302L, "locationId" to 2L) }
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, detail).commitNow()
        await { detail.binding.nameText.text.toString() == "Blue Harbor" }
        assertEquals("Insurance for sea and river freight.", detail.binding.descriptionText.text.toString().trim())
        assertEquals(View.VISIBLE, detail.binding.actionFour.root.visibility)
        assertEquals(View.GONE, detail.binding.actionThree.root.visibility)
    }

    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this)
    }

    /** The shell's navigator stands in here: it records where the neighbours screens lead. */
    private class RecordingNeighboursNavigator : NeighboursNavigator {
        val opened = mutableListOf<Pair<NavigationItem, Long>>()
        override fun openCompanyFloorDetail(company: NavigationItem, floorId: Long) { opened += company to floorId }
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // The clock moves on a frame too, so the screens draw (their pagers start on the first draw).
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
