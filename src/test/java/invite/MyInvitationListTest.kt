/*
 * Robolectric tests that start the whole app and go through the home page's invitations widget.
 * Each tap is checked by where navigation lands, what the options sheet shows and which requests
 * the backend logs. Each test opens its own AppRun inside use, so the run is closed when the test
 * ends, even after a failed assertion. Nothing is shared between the tests. All three depend on
 * the backend holding invitation 501 under the title they search for.
 */
package invite

import android.view.View
import app.dashboard.showWidget
import app.dashboard.tapIn
import app.shell.AppRun
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mitanix.feature_invite.ui.view.InviteGuestFragment
import com.mitanix.feature_profile.ui.view.MyInvitationListFragment
import com.mitanix.swp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import widget.WidgetType

/**
 * From the app's start: the home page's invitations widget shows the seeded invitation and its
 * header opens my invitations (51); a tap on the invitation opens its options, and Edit opens the
 * invite screen (42) for it; Edit in the widget's own options opens it too, and its Update is sent;
 * Cancel there calls it off, so neither the widget nor my invitations show it.
 */
@RunWith(RobolectricTestRunner::class)
class MyInvitationListTest {

    @Test
    fun theInvitationsWidgetOpensMyInvitationsAndEditOpensTheInvitation() = AppRun().use { app ->
        app.awaitDestination(2131362489)
        app.tapIn(app.showWidget(WidgetType.INVITATIONS, "Visit of Tom Brown"), "My invitations")
        app.awaitDestination(51)
        // The list fills in after navigation, so its text is awaited rather than asserted at once.
        app.await("the invitation") { "Visit of Tom Brown" in app.texts() }

        app.tap("Visit of Tom Brown")
        // getLatestDialog gives the last dialog shown, which here is the options sheet opened by
        // the tap. The cast fails the test if some other kind of dialog came last.
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        // A scheduled guest: share is offered, copy is not.
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.passenger_share_options)!!.visibility)
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.passenger_copy_options)!!.visibility)
        app.tap(R.id.passenger_update_options)
        app.awaitDestination(42)
        // The invitation reaches the edit screen as the invitationId argument of the current back
        // stack entry. getLong gives 0 for a missing key, so a dropped argument fails here and
        // cannot pass unnoticed.
        assertEquals(501L, app.activity.navController.currentBackStackEntry!!.arguments!!.getLong("invitationId"))
        // Leaving for the edit screen must also dismiss the sheet, or it would stay showing over
        // that screen.
        assertFalse(sheet.isShowing)
    }

    @Test
    fun editOnTheHomeInvitationsWidgetOpensTheInvitationAndUpdatesIt() = AppRun().use { app ->
        app.awaitDestination(2131362489)
        app.tapIn(app.showWidget(WidgetType.INVITATIONS, "Visit of Tom Brown"), "Visit of Tom Brown")
        app.tap(R.id.btnInvitationEdit)
        app.awaitDestination(42)
        assertEquals(501L, app.activity.navController.currentBackStackEntry!!.arguments!!.getLong("invitationId"))
        val invite = app.screen as InviteGuestFragment
        // The guest list loads after the screen opens. Only when it holds exactly the one seeded
        // guest is the screen known to be filled from invitation 501 and not opened blank.
        app.await("its guest") { invite.viewModel.guestList.value?.map { it.email } == listOf("tom.brown@example.com") }
        invite.binding.submitButton.performClick()
        // The backend logs each request as method plus path. A PUT to the same id shows the
        // existing invitation was updated and no new one was created.
        app.await("updated") { "PUT invitations/501" in app.backend.requests }
    }

    @Test
    fun cancelOnTheHomeInvitationsWidgetCallsTheInvitationOff() = AppRun().use { app ->
        app.awaitDestination(2131362489)
        app.tapIn(app.showWidget(WidgetType.INVITATIONS, "Visit of Tom Brown"), "Visit of Tom Brown")
        app.tap(R.id.btnInvitationCancel)
        // Cancel is sent as a decline of invitation 501.
        app.await("called off") { "POST invitations/501/decline" in app.backend.requests }
        // findViewsWithText fills the list with every view under widget whose text contains the
        // title. An empty list means the invitation is not shown anywhere under that view.
        fun shows(widget: View) = ArrayList<View>().also { widget.findViewsWithText(it, "Visit of Tom Brown", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        // showWidget is called again on each check, so every check looks at the widget as it is
        // after the decline.
        app.await("gone from home") { !shows(app.showWidget(WidgetType.INVITATIONS)) }
        app.tapIn(app.showWidget(WidgetType.INVITATIONS), "My invitations")
        app.awaitDestination(51)
        val list = (app.screen as MyInvitationListFragment).viewModel
        // The list counts as ready once progress is off and the repository has delivered data.
        // Checking before that would find no title and pass for the wrong reason.
        app.await("my invitations shown") { list.getProgressData().value == false && list.listRepository.liveData.value != null }
        // Pending main-thread work is run before the search, so the rows that came with the data
        // are in the view tree.
        app.idle()
        assertFalse(shows(app.screen.requireView()))
    }
}
