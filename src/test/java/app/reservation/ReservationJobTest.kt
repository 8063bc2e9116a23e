package app.reservation

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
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
 * J20 from the app's start: two room reservations are made, listed
 * (the profile tab's "My reservations"), one is changed on its screen and the other cancelled.
 */
@RunWith(RobolectricTestRunner::class)
class ReservationJobTest {

    private val day = DateTime.now().withTimeAtStartOfDay().plusDays(1)

    @Test
    fun twoRoomsAreReservedListedOneChangedAndOneCancelled() = AppRun().use { app ->
        app.awaitDestination(2131362489)
        // The menu sheet's "Reservations" (its fix waits).
        app.reach(25)
        reserve(app, first = true, 14, 15)
        // Success's Done goes home (1307) and the menu sheet leads to the list: both wait on other fixes.
        app.reach(25)
        reserve(app, first = false, 16)
        assertEquals(2, reservations(app).size)

        // My reservations on the profile tab list both.
        app.reach(2131362489)
        app.tap(R.id.bottom_navigation_profile)
        app.scrollTo("My reservations")
        app.tap("My reservations")
        app.awaitDestination(50)
        app.await("both listed") { app.texts().count { it.contains("Meeting room Orion") } == 2 }

        // The first one's screen (its row waits on the list-row fix): Change moves it to start at 13:00.
        val first = reservations(app).minByOrNull { it["date_from"].toString() }!!
        app.tap(app.texts().first { it.contains("Meeting room Orion") })
        app.reach(28, bundleOf("productId" to 11L, "reservationId" to (first["id"] as Number).toLong()))
        app.await("its screen") { "Change" in app.texts() }
        app.tap("Change")
        app.awaitDestination(26)
        app.await("change shown on its day") { "Change reservation" in app.texts() }
        tapFrame(app, 13)
        app.tap("Change reservation")
        submitNote(app)
        app.await("moved") { reservations(app).any { it["date_from"].toString().contains("T13:00") } }
        // Done's way back to it waits on its fix.
        app.tap("Done")
        app.reach(28, bundleOf("productId" to 11L, "reservationId" to (first["id"] as Number).toLong()))

        // Cancelled on its screen, after the question.
        app.tap("Cancel reservation")
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.await("cancelled") { reservations(app).size == 1 }
    }

    /** Meeting room Orion, tomorrow, at the given hours (the first time, a frame chosen by default is replaced). */
    private fun reserve(app: AppRun, first: Boolean, vararg hours: Int) {
        app.await("the room") { "Meeting room Orion" in app.texts() }
        app.tap("Meeting room Orion")
        app.reach(26, bundleOf("productId" to 11L))
        val detail = (app.screen as ProductDetailFragment).viewModel
        app.await("today loaded") { detail.getProgressData().value == false && detail.getProductState().value != null }
        app.tap(R.id.imgDateFromRightArrow)
        app.await("tomorrow's frames") { frame(app, 8) != null }
        if (!first) assertEquals("Taken", frame(app, 14)!!.findViewById<TextView>(R.id.reservationStatusText).text.toString())
        hours.forEach { tapFrame(app, it) }
        app.await("the reserve card") { "Reserve" in app.texts() }
        app.tap("Reserve")
        submitNote(app)
        app.awaitDestination(27)
        assertTrue(app.texts().any { it.startsWith("Meeting room Orion") })
    }

    private fun submitNote(app: AppRun) {
        app.awaitDestination(29)
        (app.screen as AdditionalInfoFragment).binding.noteInput.setText("Planning")
        app.tap("Done")
    }

    /** The text of the frame row starting at this hour of tomorrow. */
    private fun frameText(app: AppRun, hour: Int): String? =
        DateTimeUtils.formatTimeOfDay(day.plusHours(hour)).let { start -> app.texts().firstOrNull { it.startsWith("$start - ") } }

    private fun frame(app: AppRun, hour: Int): View? = frameText(app, hour)?.let { app.textView(it).parent as View }

    private fun tapFrame(app: AppRun, hour: Int) = app.tap(frameText(app, hour)!!)

    @Suppress("UNCHECKED_CAST")
    private fun reservations(app: AppRun) =
        (app.backend.get("reservations") as List<Map<String, Any?>>).filter { (it["user"] as Map<*, *>?)?.get("uuid") == "user-1" }
}
