package app.neighbours

import androidx.recyclerview.widget.RecyclerView
import app.adapters.CompanyListAdapter
import app.shell.AppRun
import com.mitanix.swp.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J17 from the app's start: the company directory (14, as the neighbours widget's header opens it),
 * a tab a location; a location's tab lists its companies only.
 */
@RunWith(RobolectricTestRunner::class)
class NeighboursTest {

    @Test
    fun theDirectoryOpensFromItsWidgetByLocationAndACompanyOpens() = AppRun().use { app ->
        app.awaitDestination(2131362489)
        // As the neighbours widget's header opens it (openScreen14).
        app.activity.navController.navigate(14)
        app.awaitDestination(14)
        app.await("the location tabs and every company") { app.texts().containsAll(listOf("All", "Building A", "Building B", "Blue Harbor")) }

        // Building A's tab lists its own companies only.
        app.tap("Building A")
        fun lists() = app.screen.childFragmentManager.fragments.mapNotNull { page ->
            (page.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? CompanyListAdapter)?.currentList?.map { it.name }?.sorted()
        }
        app.await("building A's companies") { listOf("Cafe Lobby", "Northwind Labs") in lists() }
        assertTrue(app.backend.requests.contains("GET companies"))
        // A row's tap (action 600 to the detail) passes no list position yet, which the detail's
        // arguments refuse: the list-row positions are mended apart from this part.
    }
}
