package app.booking

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.repository.SignedInUserStore
import app.shell.AppRun
import com.mitanix.swp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the app's start: two desks are booked from the amenities tab, listed in my bookings,
 * one is changed (its success names its own desk) and the other cancelled.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the screens' lists stand below the large top bar.
@Config(qualifiers = "w411dp-h1600dp")
class BookingJobTest {

    @Test
    fun twoDesksAreBookedListedOneChangedAndOneCancelled() = AppRun().use { app ->
        app.awaitDestination(2131362489)
        app.tap(R.id.bottom_navigation_amenities)
        app.await("the booking widget") { "Book a desk" in app.texts() }
        app.tap("Book a desk")
        app.awaitDestination(76)
        book(app, "Desk 4.1")
        app.back()
        app.back()
        app.awaitDestination(76)
        book(app, "Desk 4.2")

        // My bookings list both; 4.1's detail changes it to the next day.
        click(app, "My bookings")
        app.awaitDestination(80)
        app.await("both listed") { "Desk 4.1" in texts(app) && "Desk 4.2" in texts(app) }
        click(app, "Desk 4.1")
        app.awaitDestination(81)
        app.await("its detail") { "Change" in texts(app) }
        click(app, "Change")
        app.awaitDestination(77)
        val before = bookings(app).single { it["instance_id"] == "desk-41" }["from"]
        app.await("its day") { "›" in texts(app) }
        click(app, "›")
        click(app, "Book")
        app.awaitDestination(78)
        app.await("its own desk") { "Desk 4.1" in texts(app) }
        assertEquals(false, "Desk 4.2" in texts(app))
        assertEquals(true, bookings(app).single { it["instance_id"] == "desk-41" }["from"] != before)

        // Cancelled from its detail.
        click(app, "My bookings")
        app.awaitDestination(80)
        app.await("listed") { "Desk 4.2" in texts(app) }
        click(app, "Desk 4.2")
        app.awaitDestination(81)
        app.await("its detail") { "Cancel booking" in texts(app) }
        click(app, "Cancel booking")
        app.await("cancelled") { bookings(app).none { it["instance_id"] == "desk-42" } }
        assertEquals(1, bookings(app).size)
    }

    @Test
    fun theBookingListLinkOpensMyBookings() = AppRun().use { app ->
        app.awaitDestination(2131362489)
        app.await("the user") { GlobalContext.get().get<SignedInUserStore>().user.value != null }
        // The app's link to the booking list, as a notification or the browser hands it over.
        app.activity.navController.handleDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse("swp://bookingList")))
        app.awaitDestination(80)
    }

    /** On the asset list: the hot desks, the next day, the desk, Book; the success screen names the desk. */
    private fun book(app: AppRun, desk: String) {
        app.await("the assets") { "Hot desks, 4th floor" in texts(app) }
        click(app, "Hot desks, 4th floor")
        app.awaitDestination(77)
        app.await("the desks") { "›" in texts(app) && desk in texts(app) }
        click(app, "›")
        app.await("the next day's desks") { desk in texts(app) }
        click(app, desk)
        click(app, "Book")
        app.awaitDestination(78)
        app.await("the success") { desk in texts(app) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun bookings(app: AppRun) =
        (app.backend.get("booking") as List<Map<String, Any?>>).filter { it["creator_id"] == "user-1" }

    /** The Compose content of the shown screen (measured here, as Robolectric draws nothing). */
    private fun nodes(app: AppRun): List<SemanticsNode> {
        val roots = mutableListOf<RootForTest>()
        fun walk(v: View) {
            if (v is RootForTest) roots += v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        app.screen.view?.let(::walk)
        roots.forEach { it.measureAndLayoutForTest() }
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
    }

    private fun texts(app: AppRun): List<String> =
        nodes(app).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun click(app: AppRun, text: String) {
        nodes(app).first { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && n.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!.invoke()
        app.idle()
    }
}
