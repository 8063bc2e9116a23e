/*
 * Walks the amenities tab through three widgets. From the neighbourhood widget it opens a retailer
 * and the retailer list, and from the restaurants widget a canteen and the canteen list. It ends
 * with the lunch-menu widget's link to the canteen. Each step taps a text inside a widget with
 * tapIn, awaits the numbered destination and goes back, so the next showWidget finds the tab
 * again.
 */
package app.dashboard

import androidx.recyclerview.widget.RecyclerView
import app.shell.AppRun
import com.mitanix.swp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import widget.WidgetType

/**
 * From the amenities tab: a retailer (53), the retailer list (55), a canteen (17) with its
 * lunch menu, the canteen list (16) and the lunch-menu widget.
 */
@RunWith(RobolectricTestRunner::class)
class AmenitiesTabTest {

    @Test
    fun amenitiesTabOpensTheRetailersAndTheCanteens() = AppRun().use { app ->
        app.awaitDestination(2131362489)
        app.tap(R.id.bottom_navigation_amenities)
        app.awaitDestination(2131362487)
        app.tapIn(app.showWidget(WidgetType.NEIGHBORHOOD_RETAILERS), "Bean Bar")
        app.awaitDestination(53)
        app.awaitTexts("Coffee")
        app.back()
        app.tapIn(app.showWidget(WidgetType.NEIGHBORHOOD_RETAILERS), "Neighbourhood")
        app.awaitDestination(55)
        val retailers = app.screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The check asks for at least three rows, not an exact count, so it still holds if more
        // retailers are seeded.
        app.await("the retailers") { retailers.adapter!!.itemCount >= 3 }
        app.back()

        // A canteen shows where it is and today's lunch menu.
        app.tapIn(app.showWidget(WidgetType.RESTAURANTS), "Atrium Canteen")
        app.awaitDestination(17)
        app.awaitTexts("Building A, ground floor", "Tomato soup", "Chicken with rice")
        // Its website opens as a full link.
        app.view(R.id.cardWebsite).performClick()
        // The website card starts a view intent carrying the full url.
        assertEquals("https://canteen.example", shadowOf(app.activity).nextStartedActivity.dataString)
        app.back()
        app.tapIn(app.showWidget(WidgetType.RESTAURANTS), "Restaurants")
        app.awaitDestination(16)
        app.awaitTexts("Atrium Canteen", "Roof Cafe")
        app.back()

        // The lunch-menu widget pages through the canteens serving a menu today; the canteen's name opens it.
        val lunch = app.showWidget(WidgetType.LUNCHMENU, "Tomato soup", "Chicken with rice")
        // Clicked directly rather than through tapIn; idle then lets the navigation run before the
        // destination is awaited.
        lunch.findViewById<android.view.View>(R.id.txtCanteenName).performClick()
        app.idle()
        app.awaitDestination(17)
    }
}
