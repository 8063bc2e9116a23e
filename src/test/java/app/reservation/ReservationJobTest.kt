/*
 * Walks the reservation flow through AppRun's full activity, checking each outcome in the stub
 * backend's stored reservations. reserve opens the room, steps the date to tomorrow, taps frames
 * by hour and submits through the note screen. frameText, frame, tapFrame and chosen all find
 * frame rows by the formatted start time their text begins with. After each submission the success
 * screen's Done returns to a known destination, so the next helper starts from the screen it
 * expects. Frame hours are offsets from day, tomorrow at midnight, fixed when the test instance is
 * created.
 */
package app.reservation

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import app.shell.AppRun
import app.work.DateTimeUtils
import com.mitanix.feature_reservation.ui.view.AdditionalInfoFragment
import com.mitanix.feature_reservation.ui.view.ProductDetailFragment
import com.mitanix.swp.R
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/**
 * From the app's start: two room reservations are made, listed
 * (the profile tab's "My reservations"), one is changed on its screen and the other cancelled.
 */
@RunWith(RobolectricTestRunner::class)
class ReservationJobTest {

    /**
     * Tomorrow at 00:00; frame hours are added to it, so hour 14 means tomorrow at 14:00.
     */
    private val day = DateTime.now().withTimeAtStartOfDay().plusDays(1)

    @Test
    fun twoRoomsAreReservedListedOneChangedAndOneCancelled() = AppRun().use { app ->
        app.awaitDestination(2131362489)
        // The menu sheet's "Reservations"; success's Done goes home.
        app.menu("Reservations")
        // Waits for the screen the menu entry opens before reserve looks for the room.
        app.awaitDestination(25)
        // Hours 14 and 15 form one run, 14:00 to 16:00; the change below keeps that end.
        reserve(app, first = true, 14, 15)
        app.menu("Reservations")
        app.awaitDestination(25)
        reserve(app, first = false, 16)
        // Counted from the backend's store, filtered to user-1, so two means both submissions
        // reached it.
        assertEquals(2, reservations(app).size)

        // My reservations on the profile tab list both.
        app.tap(R.id.bottom_navigation_profile)
        // The entry may sit below the fold, so the profile's lists are scrolled until it shows.
        app.scrollTo("My reservations")
        app.tap("My reservations")
        app.awaitDestination(50)
        // Both rows contain the room name; the count reaches 2 only once the list has bound both.
        app.await("both listed") { app.texts().count { it.contains("Meeting room Orion") } == 2 }

        // The first one's row opens its screen: Change shows its own frames as chosen and
        // moves it to start at 13:00, ending as before.
        app.tap(app.texts().first { it.contains("Meeting room Orion") })
        app.awaitDestination(28)
        app.await("its screen") { "Change" in app.texts() }
        app.tap("Change")
        app.awaitDestination(26)
        app.await("change shown on its day") { "Change reservation" in app.texts() }
        // The change screen starts with the reservation's own hours selected, 14 and 15.
        app.await("its own frames chosen") { chosen(app) == listOf(14, 15) }
        // 13 is just before the run, so tapping it extends the run to 13, 14, 15.
        tapFrame(app, 13)
        assertEquals(listOf(13, 14, 15), chosen(app))
        app.tap("Change reservation")
        submitNote(app)
        // Stored times are date-time strings, so T13:00 in date_from identifies the moved
        // reservation.
        app.await("moved") { reservations(app).any { it["date_from"].toString().contains("T13:00") } }
        // Start 13:00 and end 16:00 must hold on the same record.
        assertTrue(reservations(app).any { it["date_from"].toString().contains("T13:00") && it["date_to"].toString().contains("T16:00") })
        // Success's Done leads back to its screen.
        app.awaitDestination(27)
        app.tap("Done")
        app.awaitDestination(28)
        app.await("its screen") { "Cancel reservation" in app.texts() }

        // Cancelled on its screen, after the question.
        app.tap("Cancel reservation")
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The cancelled reservation leaves the store, so one of the two remains.
        app.await("cancelled") { reservations(app).size == 1 }
    }

    /** Meeting room Orion, tomorrow, at the given hours (the first time, a frame chosen by default is replaced). */
    private fun reserve(app: AppRun, first: Boolean, vararg hours: Int) {
        app.await("the room") { "Meeting room Orion" in app.texts() }
        app.tap("Meeting room Orion")
        app.awaitDestination(26)
        // The view model is read directly so the wait below can watch the load that the screen
        // shows.
        val detail = (app.screen as ProductDetailFragment).viewModel
        // Passes once progress is off and a product is known.
        app.await("today loaded") { detail.getProgressData().value == false && detail.getProductState().value != null }
        // The date arrow moves the day to tomorrow, today's frames loaded or not.
        app.tap(R.id.imgDateFromRightArrow)
        // Passes only once the first frame's start matches day by DateTimeUtils.isSameFields and
        // the 08:00 row is on screen.
        app.await("tomorrow's frames") { detail.getFrameList().value?.firstOrNull()?.start?.let { DateTimeUtils.isSameFields(it, day) } == true && frame(app, 8) != null }
        // Tapped in the given order, each tap going through the same frame selection rules.
        hours.forEach { tapFrame(app, it) }
        app.await("the reserve card") { "Reserve" in app.texts() }
        app.tap("Reserve")
        submitNote(app)
        app.awaitDestination(27)
        // The success screen shows a text starting with the room's name.
        assertTrue(app.texts().any { it.startsWith("Meeting room Orion") })
        app.tap("Done")
        app.awaitDestination(2131362489)
    }

    private fun submitNote(app: AppRun) {
        // The note screen follows both Reserve and Change reservation, so both paths use this
        // helper.
        app.awaitDestination(29)
        (app.screen as AdditionalInfoFragment).binding.noteInput.setText("Planning")
        // Done here submits; callers then wait for the success destination or the stored change.
        app.tap("Done")
    }

    /** The text of the frame row starting at this hour of tomorrow. */
    private fun frameText(app: AppRun, hour: Int): String? =
        DateTimeUtils.formatTimeOfDay(day.plusHours(hour)).let { start -> app.texts().firstOrNull { it.startsWith("$start - ") } }

    /**
     * The row is the text view's parent; null when no text for that hour is shown.
     */
    private fun frame(app: AppRun, hour: Int): View? = frameText(app, hour)?.let { app.textView(it).parent as View }

    /**
     * The !! fails with a NullPointerException when no row starts at that hour.
     */
    private fun tapFrame(app: AppRun, hour: Int) = app.tap(frameText(app, hour)!!)

    /** The hours whose frame rows show as chosen. */
    private fun chosen(app: AppRun) = (8 until 18).filter { frame(app, it)?.isSelected == true }

    /**
     * Reads the backend's stored reservations and keeps those whose user uuid is user-1, the
     * account AppRun uses by default.
     */
    @Suppress("UNCHECKED_CAST")
    private fun reservations(app: AppRun) =
        (app.backend.get("reservations") as List<Map<String, Any?>>).filter { (it["user"] as Map<*, *>?)?.get("uuid") == "user-1" }
}
