package app.neighbours

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CompanyListAdapter
import app.dashboard.awaitTexts
import app.dashboard.showWidget
import app.dashboard.tapIn
import app.shell.AppRun
import app.ui.card.ActionsBinding
import com.mitanix.feature_neighbours.DataBinderMapperImpl
import com.mitanix.swp.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import widget.WidgetType

/**
 * From the app's start: the home page's neighbours widget lists the companies, and its header
 * opens the company directory (14), a tab a location; a location's tab lists its companies only,
 * and a company opens its page (15).
 */
@RunWith(RobolectricTestRunner::class)
class NeighboursTest {

    @Test
    fun theDirectoryOpensFromItsWidgetByLocationAndACompanyOpens() = AppRun().use { app ->
        app.awaitDestination(2131362489)
        app.tapIn(app.showWidget(WidgetType.COMPANIES, "Northwind Labs", "Blue Harbor", "Cafe Lobby"), "Neighbours")
        app.awaitDestination(14)
        fun lists() = app.screen.childFragmentManager.fragments.mapNotNull { page ->
            (page.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? CompanyListAdapter)?.currentList?.map { it.name }?.sorted()
        }
        // The "All" tab lists its companies in random order, so their rows are read from its list.
        app.await("the location tabs and every company") {
            app.texts().containsAll(listOf("All", "Building A", "Building B")) && listOf("Blue Harbor", "Cafe Lobby", "Example Company", "Northwind Labs") in lists()
        }

        // Building A's tab lists its own companies only.
        app.tap("Building A")
        app.await("building A's companies") { listOf("Cafe Lobby", "Northwind Labs") in lists() }
        assertTrue(app.backend.requests.contains("GET companies"))
        app.tap("Northwind Labs")
        app.awaitDestination(15)
        app.awaitTexts("Northwind Labs")
    }

    // The neighbour binders build a detail action card's binding for its layout.
    @Test
    fun theDetailActionLayoutGetsItsActionBinding() = AppRun().use { app ->
        val card = LayoutInflater.from(app.activity).inflate(R.layout.layout_detail_action, null)
        assertTrue(DataBinderMapperImpl().getDataBinder(null, card, R.layout.layout_detail_action) is ActionsBinding)
    }
}
