/*
 * Three walks from the home tab: a metric's detail and its failure, the what-now widget's route to
 * the amenities map and its filter, and the floating menu's sheet with each entry's screen. The
 * map test reads the markers from the map's view model, keeping an observer on them, and
 * round-trips through the filter to check which places remain. The menu test opens the sheet once
 * per entry through a local helper that returns the destination reached.
 */
package app.dashboard

import androidx.recyclerview.widget.RecyclerView
import app.shell.AppRun
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.mitanix.feature_about.ui.view.AmenitiesFilterFragment
import com.mitanix.feature_about.ui.view.AmenitiesMapFragment
import com.mitanix.swp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import widget.WidgetType

/**
 * From the home tab: a metric shows its detail, one that can't be fetched the app's error;
 * the what-now widget's navigation opens the amenities map (its logo from the backend) and the
 * map its filter (41); the menu sheet opens with its entries, each opening its screen.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    @Test
    fun aMetricShowsItsDetailAndAFailedOneTheAppsError() = AppRun().use { app ->
        app.awaitDestination(2131362489)
        app.tapIn(app.showWidget(WidgetType.METRICS), "Energy saved")
        app.awaitDestination(45)
        app.awaitTexts("Sustainability", "Solar panels on the roof.")
        app.back()
        // The second metric has no detail on the server.
        app.tapIn(app.showWidget(WidgetType.METRICS), "Waste recycled")
        app.awaitDestination(45)
        // textView throws when the text is absent, so runCatching turns its presence into a
        // condition to wait on; the request for metrics/6 shows the detail was asked for.
        app.await("the error") { app.backend.requests.contains("GET metrics/6") && runCatching { app.textView("Something went wrong. Please try again.") }.isSuccess }
    }

    @Test
    fun navigateOpensTheMapAndTheMapItsFilter() = AppRun().use { app ->
        app.awaitDestination(2131362489)
        // The what-now entries follow the building's settings, which may come in after the first
        // home page: the user comes back to it from another tab.
        app.tap(R.id.bottom_navigation_about)
        app.awaitDestination(2131362485)
        app.tap(R.id.bottom_navigation_home)
        app.awaitDestination(2131362489)
        app.tapIn(app.showWidget(WidgetType.WHAT_NOW), "Navigate with Maps")
        app.awaitDestination(40)
        app.await("the building's logo") { app.backend.requests.contains("GET /assets/Android/buildingLogoAbout/buildingLogoAbout@3x.png") }
        // The map marks the places around the building and the building itself (observed as the
        // map does once it is ready, which needs Play services).
        val markers = (app.screen as AmenitiesMapFragment).viewModel.markers
        // An empty observer keeps the LiveData active, so its value is computed and can be polled.
        markers.observeForever { }
        fun places() = markers.value?.map { it.name }
        // Four markers in this order: the three places, then the building.
        app.await("the places") { places() == listOf("Corner Bistro", "Bean Bar", "City Fitness", "Riverside Office Park") }
        // The map's filter action opens the filter with a chip for each of the places' three categories;
        // without the first category, the map leaves its place out.
        shadowOf(app.activity).clickMenuItem(R.id.actionDismissSelection)
        app.awaitDestination(41)
        val chips = app.screen.requireView().findViewById<ChipGroup>(R.id.chipGroup)
        app.await("the chips") { chips.childCount == 3 }
        (chips.getChildAt(0) as Chip).isChecked = false
        (app.screen as AmenitiesFilterFragment).binding.button.performClick()
        // Lets the filter's confirmation return to the map before the destination is awaited.
        app.idle()
        app.awaitDestination(40)
        // Unchecking the first chip left out the first of the four markers.
        app.await("the filtered places") { places() == listOf("Bean Bar", "City Fitness", "Riverside Office Park") }
        // "Select all" leaves no category out: the button counts all three and the map shows every place.
        shadowOf(app.activity).clickMenuItem(R.id.actionDismissSelection)
        app.awaitDestination(41)
        // "Select all" checks every category's chip, and "Reset" unchecks them.
        fun checked() = app.screen.requireView().findViewById<ChipGroup>(R.id.chipGroup).let { group -> (0 until group.childCount).map { (group.getChildAt(it) as Chip).isChecked } }
        app.tap("Select all")
        app.await("every chip checked") { checked() == listOf(true, true, true) }
        app.tap("Reset")
        app.await("no chip checked") { checked() == listOf(false, false, false) }
        app.tap("Select all")
        // The button's text counts the checked categories, and the button is tapped by that text.
        app.await("every category counted") { "Show 3 categories" in app.texts() }
        app.tap("Show 3 categories")
        app.awaitDestination(40)
        app.await("every place") { places() == listOf("Corner Bistro", "Bean Bar", "City Fitness", "Riverside Office Park") }
    }

    @Test
    fun theMenuSheetOpensWithItsEntriesAndEachOpensItsScreen() = AppRun().use { app ->
        app.awaitDestination(2131362489)
        val sheet = BottomSheetBehavior.from(app.activity.findViewById(R.id.bottom_sheet))
        val entries = app.activity.findViewById<RecyclerView>(R.id.recycler_menu)
        // Opens the sheet, clicks the entry at this position and returns the destination reached,
        // which is null if none.
        fun open(entry: Int): Int? {
            app.tap(R.id.fab_menu)
            // Waits for the sheet to expand and for the entry to be laid out before clicking it.
            app.await("the entries") { sheet.state == BottomSheetBehavior.STATE_EXPANDED && entries.childCount > entry }
            entries.getChildAt(entry).performClick()
            app.idle()
            return app.destination
        }
        // The entries the building's modules and the user's permissions allow (though they come in
        // after the menu's first list), and its portal link.
        app.tap(R.id.fab_menu)
        val titles = { (0 until entries.childCount).map { entries.getChildAt(it).findViewById<android.widget.TextView>(R.id.title).text.toString() } }
        val expected = listOf("Invite visitors", "Reservations", "Book a desk", "Canteens", "Report an issue", "Forum", "Parking", "Building portal")
        // The titles are awaited as a whole list, because modules and permissions can change it
        // after it first shows.
        app.await("the entries") { sheet.state == BottomSheetBehavior.STATE_EXPANDED && titles() == expected }
        app.back()
        // back closes the sheet rather than leaving the screen.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.state)
        // Each opens its screen; the portal opens in the app's web view.
        assertEquals(listOf(42, 25, 76, 16, 21, 30, 63, 70), expected.indices.map { entry -> open(entry).also { app.back() } })
        // The rebuilt menu loads the user's sites at most once on the first home page and each time
        // the home tab shows again.
        assertTrue(app.backend.requests.count { it == "GET users/user-1/sites" } <= expected.size + 1)
    }
}
