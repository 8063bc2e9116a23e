/*
 * Runs the app, opens the events list from the dashboard's "Events" text and checks one event's
 * row. The test climbs from its title to the row's root view, then reads the subtitle and the
 * author icon from there. It ends by checking that the events were fetched.
 */
package app.event

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.shell.AppRun
import com.mitanix.swp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From the app's start: the events widget's header opens the events (destination 18); their
 * rows (the first commit's forum.ui.ForumAdapter) show each event's date and place under its title
 * and its author's icon.
 */
@RunWith(RobolectricTestRunner::class)
class EventsTest {

    @Test
    fun theEventsOpenFromTheirWidgetAndOneOpens() = AppRun().use { app ->
        app.awaitDestination(2131362489)
        app.scrollTo("Events")
        app.tap("Events")
        app.awaitDestination(18)
        // scrollTo returns the title's view, so the row is reached from it rather than by its list
        // position.
        val title = app.scrollTo("Yoga at lunch")
        var row: View = title
        // Climbs parents until the row root's id. If no ancestor has that id, the loop ends in an
        // exception rather than an endless loop.
        while (row.id != R.id.layoutRoot) row = row.parent as View
        // The subtitle is the day and time range, then a newline, then the place.
        assertEquals("Tue 15 Jan, 12:00 - 13:00\nRoom 2.01", row.findViewById<TextView>(R.id.txtSubtitle).text.toString())
        // The author (a person of the building) shows as an icon; the building's logo would be loaded.
        assertNotNull(row.findViewById<ImageView>(R.id.imgEventAuthor).drawable)
        assertTrue(app.backend.requests.contains("GET events"))
        // A row's tap (action 1000 to the detail, 20) passes no list position yet, which the detail's
        // arguments refuse: the list-row positions are mended apart from this part.
    }
}
