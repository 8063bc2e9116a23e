/*
 * Walks the invite flow in the full app. A menu entry opens the invite screen, the add-guest
 * screen adds guests through its dialog, and sending posts a single invitation to the stub
 * backend. Dialogs are read as Robolectric's latest AlertDialog. The add helper types an e-mail,
 * confirms it and checks that the dialog closed.
 */
package invite

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.EditText
import app.shell.AppRun
import com.mitanix.feature_invite.ui.view.AddGuestFragment
import com.mitanix.feature_invite.ui.view.InviteGuestFragment
import com.mitanix.swp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/**
 * From the app's start: two guests are added on the add-guest screen (an empty e-mail is refused
 * in its dialog, which says why) and invited in one invitation.
 */
@RunWith(RobolectricTestRunner::class)
class InviteGuestTest {

    @Test
    fun twoGuestsAreInvitedAndAnEmptyEntryShowsItsMessage() = AppRun().use { app ->
        app.awaitDestination(2131362489)
        app.menu("Invite visitors")
        app.awaitDestination(42)
        app.await("the form") { runCatching { app.view(R.id.inviteAddGuests) }.isSuccess }
        // The first visit explains the invitations once.
        dialog()?.takeIf { it.isShowing }?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
        app.idle()

        app.tap(R.id.inviteAddGuests)
        app.awaitDestination(43)
        app.tap(R.id.addGuestManually)
        val empty = dialog()!!
        empty.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.idle()
        // Confirming with no e-mail keeps the dialog open and sets an error on the field.
        assertTrue(empty.isShowing)
        assertEquals("Please enter a valid e-mail address.", empty.findViewById<EditText>(R.id.guestInputEmail).error?.toString())
        add(app, empty, "tom@example.com")
        app.tap(R.id.addGuestManually)
        add(app, dialog()!!, "eva@example.com")
        // Each added guest becomes one chip.
        assertEquals(2, (app.screen as AddGuestFragment).binding.chipGroup.childCount)
        (app.screen as AddGuestFragment).binding.submitButton.performClick()
        app.awaitDestination(42)

        // Both invited in one invitation at the default reception.
        val invite = app.screen as InviteGuestFragment
        app.await("both listed") { "tom@example.com" in app.texts() && "eva@example.com" in app.texts() }
        invite.binding.submitButton.performClick()
        @Suppress("UNCHECKED_CAST")
        fun sent() = (app.backend.get("invitations") as List<Map<String, Any?>>).drop(1)
        app.await("sent") { sent().isNotEmpty() }
        assertEquals(listOf("tom@example.com", "eva@example.com"), (sent().single()["guests"] as List<*>).map { (it as Map<*, *>)["email"] })
        assertEquals("reception-1", sent().single()["reception_id"])
        // Send leaves the form for the sent invitation.
        app.awaitDestination(44)
    }

    /**
     * Null when no alert dialog has been shown yet.
     */
    private fun dialog(): AlertDialog? = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?

    /** Types the guest's e-mail into the add-guest dialog and adds it; the dialog closes. */
    private fun add(app: AppRun, dialog: AlertDialog, email: String) {
        dialog.findViewById<EditText>(R.id.guestInputEmail).setText(email)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.idle()
        // An accepted e-mail closes the dialog, unlike the empty one above.
        assertTrue(!dialog.isShowing)
    }
}
