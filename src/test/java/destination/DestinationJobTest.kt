package destination

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitanix.feature_destination.ui.viewmodel.DestinationAccessViewModel
import com.mitanix.feature_destination.ui.viewmodel.DestinationDetailViewModel
import com.mitanix.feature_destination.ui.viewmodel.DestinationListViewModel
import com.mitanix.feature_destination.ui.viewmodel.DestinationRiskActionDetailViewModel
import com.mitanix.feature_destination.ui.viewmodel.DestinationRiskActionListViewModel
import com.mitanix.feature_destination.ui.viewmodel.DestinationTransportViewModel
import com.mitanix.feature_destination.ui.viewmodel.DestinationTravelViewModel
import access.status.AccessStatus
import destination.navigation.DestinationNavigator
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import model.RiskLevel
import model.TravelStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * J25: the destination screens' view models, from the app's Koin graph, against the stub backend.
 * The shell's navigator is not in yet, so a recording one stands in for it.
 */
@RunWith(RobolectricTestRunner::class)
class DestinationJobTest {

    private lateinit var backend: StubBackend
    private val navigator = RecordingNavigator()

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
        loadKoinModules(module { single<DestinationNavigator> { navigator } })
    }

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun listOpenAndReadADestination() {
        val koin = GlobalContext.get()
        val list = koin.get<DestinationListViewModel>()
        list.refresh()
        assertEquals(listOf("d1"), list.getMyDestinations().await(list) { !it.isNullOrEmpty() }!!.map { it.id })
        assertEquals(listOf("d2", "d3"), list.getFilteredDestinations().await(list) { it.size == 2 }.map { it.id })
        list.setSearchText(" par ")
        assertEquals(listOf("d3"), list.getFilteredDestinations().await(list) { it.size == 1 }.map { it.id })
        list.openDestination("d1")

        val args = bundleOf("destinationId" to "d1")
        val detail = koin.get<DestinationDetailViewModel> { parametersOf(args) }
        detail.refresh()
        val destination = detail.destination.await(detail) { it != null }!!
        assertEquals("Berlin Office", destination.name)
        assertEquals(TravelStatus.prepared, destination.travelStatus)
        assertEquals(RiskLevel.low, destination.riskMedical)
        assertEquals(listOf("r1", "r2"), detail.risks.await(detail) { !it.isNullOrEmpty() }!!.map { it.id })
        assertEquals(listOf("Berlin Taxi", "City Airline"), detail.transportations.await(detail) { !it.isNullOrEmpty() }!!.map { it.name })
        assertEquals("travel-access@example.com", detail.settings.await(detail) { it != null }!!.requestAccess)
        detail.openRiskDetail(detail.risks.value!!.first())
        detail.openTransportation()

        val access = koin.get<DestinationAccessViewModel> { parametersOf(args) }
        access.refresh()
        val window = access.destination.await(access) { it != null }!!.access!!
        assertEquals(true, window.allowed)
        assertEquals(5, window.fromDate!!.monthOfYear)

        val riskList = koin.get<DestinationRiskActionListViewModel> { parametersOf(args) }
        riskList.refresh()
        val byCategory = riskList.risksByCategory.await(riskList) { !it.isNullOrEmpty() }!!
        assertEquals(listOf("DEMOGRAPHIC", "THREATS"), byCategory.keys.toList())
        riskList.openRisk(byCategory.getValue("DEMOGRAPHIC").first())

        val riskDetail = koin.get<DestinationRiskActionDetailViewModel> { parametersOf(bundleOf("destinationId" to "d1", "riskId" to "r1")) }
        riskDetail.refresh()
        assertEquals("LGBTQ+ travelers may face potential challenges", riskDetail.risk.await(riskDetail) { it != null }!!.name)
        assertEquals("https://travel.example.com/guide", riskDetail.descriptionLink.await(riskDetail) { it != null })
        assertNotNull(riskDetail.markdownDescription.value)

        val transport = koin.get<DestinationTransportViewModel> { parametersOf(args) }
        transport.refresh()
        assertEquals(listOf("t1", "t2"), transport.transportations.await(transport) { !it.isNullOrEmpty() }!!.map { it.id })

        val travel = koin.get<DestinationTravelViewModel> { parametersOf(args) }
        travel.refresh()
        val guardrails = travel.guardrails.await(travel) { !it.isNullOrEmpty() }!!
        assertEquals(mapOf(AccessStatus.permitted to listOf("g1"), AccessStatus.restricted to listOf("g2"), AccessStatus.other to listOf("g3")),
            guardrails.mapValues { (_, items) -> items.map { it.id } })

        assertEquals(listOf("detail d1", "riskDetail d1 r1", "transport d1", "riskAction d1 r1"), navigator.calls)
        assertTrue(backend.requests.containsAll(listOf("GET destinations", "GET destinations/settings", "GET destinations/d1/risks",
            "GET destinations/d1/guardrails", "GET destinations/d1/transportations")))
    }

    @Test
    fun filtersCombineAndTheAllEntryClearsASelection() {
        val list = GlobalContext.get().get<DestinationListViewModel>()
        list.refresh()
        list.getFilteredDestinations().await(list) { it.size == 2 }
        val careful = list.getTravelStatuses().await(list) { it.size == 2 }.last()
        list.toggleCountry("France", "All")
        assertEquals(listOf("d3"), list.getFilteredDestinations().await(list) { it.size == 1 }.map { it.id })
        list.toggleTravelStatus(careful, "All")
        assertEquals(emptyList<String>(), list.getFilteredDestinations().await(list) { it.isEmpty() }.map { it.id })
        list.toggleCountry("All", "All")
        assertEquals(listOf("d2"), list.getFilteredDestinations().await(list) { it.size == 1 }.map { it.id })
        assertTrue(list.hasActiveFilters())
        list.clearSearch()
        assertFalse(list.hasActiveFilters())
        assertEquals(listOf("d2", "d3"), list.getFilteredDestinations().await(list) { it.size == 2 }.map { it.id })
    }

    @Test
    fun risksMissingOnTheBackendLeaveTheListEmptyAndEndTheProgress() {
        val riskList = GlobalContext.get().get<DestinationRiskActionListViewModel> { parametersOf(bundleOf("destinationId" to "d3")) }
        val progress = mutableListOf<Boolean?>()
        riskList.progressData.observeForever { progress += it }
        riskList.refresh()
        riskList.risksByCategory.await(riskList) { progress.lastOrNull() == false && progress.contains(true) }
        assertTrue(backend.requests.contains("GET destinations/d3/risks"))
        assertEquals(emptyMap<String?, Any>(), riskList.risksByCategory.value)
        assertEquals(listOf(false, true, false), progress)
    }

    private fun <T> StateFlow<T>.await(viewModel: ViewModel, until: (T) -> Boolean): T {
        val collector = viewModel.viewModelScope.launch { collect {} }
        val deadline = System.currentTimeMillis() + 10_000
        try {
            while (!until(value)) {
                check(System.currentTimeMillis() < deadline) { "timed out waiting; last value $value" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            return value
        } finally {
            collector.cancel()
        }
    }

    private class RecordingNavigator : DestinationNavigator {
        val calls = mutableListOf<String>()
        override fun openDestinationScreen(destinationId: String) { calls += "detail $destinationId" }
        override fun openDestinationMap(destinationId: String) { calls += "access $destinationId" }
        override fun openDestinationSearch(destinationId: String) { calls += "riskActions $destinationId" }
        override fun openDestinationDetail(destinationId: String) { calls += "transport $destinationId" }
        override fun openDestinationList(destinationId: String) { calls += "travel $destinationId" }
        override fun openRiskDetail(destinationId: String, riskId: String) { calls += "riskDetail $destinationId $riskId" }
        override fun openRiskEditor(destinationId: String, riskId: String) { calls += "riskAction $destinationId $riskId" }
    }
}
