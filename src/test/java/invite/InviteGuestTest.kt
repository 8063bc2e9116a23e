package invite

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.FragmentNavigator
import androidx.test.core.app.ApplicationProvider
import app.App
import app.about.awaitMain
import app.invite.InvitationViewModel
import app.model.UserStatus
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import com.google.android.material.chip.ChipGroup
import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.feature_invite.ui.view.AddGuestFragment
import com.mitanix.feature_invite.ui.view.InviteGuestFinishedFragment
import com.mitanix.feature_invite.ui.view.InviteGuestFragment
import com.mitanix.swp.R
import entity.GuestEntity
import navigation.GuestListRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.backend.StubBackend

/**
 * J22: a signed-in user opens the invite screen (as the inviteGuest deep link does), adds a guest
 * on the add-guest screen, names the guest, invites as VIP and closes the finished screen.
 */
@RunWith(RobolectricTestRunner::class)
class InviteGuestTest {

    private lateinit var backend: StubBackend
    private val navigator = RecordingNavigator()

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
        ApplicationProvider.getApplicationContext<App>()
        // The shell's navigator is not in yet, so a recording one stands in for it.
        loadKoinModules(module { single<GuestListRepository> { navigator } })
        val koin = GlobalContext.get()
        val appState = koin.get<AppStateRepository>()
        appState.updateState(
            appState.currentState().copy(authState = UserStatus.VERIFIED, apiToken = Token("access-1", "refresh-1"))
        )
        val user = koin.get<SignedInUserStore>()
        user.fetch()
        awaitMain { user.userName != null }
    }

    @After
    fun tearDown() {
        backend.close()
    }

    /** Fills the open dialog's input [inputId] with [text] and presses its positive button. */
    private fun submitDialog(vararg inputs: Pair<Int, String>) {
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog? ?: error("no dialog")
        inputs.forEach { (id, text) -> dialog.findViewById<EditText>(id)!!.setText(text) }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun guestIsInvitedAsVipAtTheDefaultReception() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val invite = InviteGuestFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, invite).commitNow()
        awaitMain { invite.viewModel.guestsSummary.value != null }

        // The "add guests" field opens the add-guest screen.
        invite.requireView().findViewById<TextView>(R.id.inviteAddGuests).performClick()
        assertEquals(listOf("extras"), navigator.calls)
        val addGuest = AddGuestFragment()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, addGuest)
            .addToBackStack(null).commit()
        activity.supportFragmentManager.executePendingTransactions()

        // A guest typed in by e-mail, then named through the chip's edit dialog.
        addGuest.binding.root.findViewById<TextView>(R.id.addGuestManually).performClick()
        submitDialog(R.id.guestInputEmail to "tom@example.com")
        assertEquals(1, addGuest.binding.chipGroup.childCount)
        addGuest.binding.chipGroup.getChildAt(0).performClick()
        submitDialog(R.id.guestInputFirstName to "Tom", R.id.guestInputLastName to "Brown")
        assertEquals("Tom Brown", (addGuest.binding.chipGroup.getChildAt(0) as TextView).text.toString())
        assertEquals(true, addGuest.binding.submitButton.isEnabled)
        addGuest.binding.submitButton.performClick()
        activity.supportFragmentManager.executePendingTransactions()

        // Back on the invite screen: the guest is listed; invited as VIP.
        val list = invite.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.inviteGuestList)
        awaitMain { list.adapter?.itemCount == 1 }
        invite.binding.optionSwitchTwo.isChecked = true
        invite.binding.submitButton.performClick()
        awaitMain { navigator.calls.contains("back") }

        @Suppress("UNCHECKED_CAST")
        val sent = (backend.get("invitations") as List<Map<String, Any?>>).last()
        assertEquals("reception-1", sent["reception_id"])
        assertEquals("Visit of Tom Brown", sent["title_generated"])
        val guest = (sent["guests"] as List<*>).single() as Map<*, *>
        assertEquals("tom@example.com", guest["email"])
        assertEquals(true, guest["trusted"])
        assertEquals("scheduled", guest["status"])

        // The finished screen lists the invited guest; its button closes the invitation.
        val finished = InviteGuestFinishedFragment()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, finished).commitNow()
        finished.binding.guestList.measure(0, 0)
        finished.binding.guestList.layout(0, 0, 1000, 1000)
        assertEquals("Your guests are invited to Building", finished.binding.titleText.text.toString())
        assertEquals(1, finished.binding.guestList.adapter?.itemCount)
        val row = finished.binding.guestList.getChildAt(0)
        assertEquals("Tom Brown", row.findViewById<TextView>(R.id.guestName).text.toString())
        finished.binding.primaryButton.performClick()
        assertEquals(listOf("extras", "back", "finish"), navigator.calls)
        assertEquals(emptyList<GuestEntity>(), GlobalContext.get().get<InvitationViewModel>().guests.value)
        activity.finish()
    }

    private class RecordingNavigator : GuestListRepository {
        val calls = mutableListOf<String>()
        override fun navigateBack() { calls += "back" }
        override fun navigateToInvite() { calls += "invite" }
        override fun navigateToGuests() { calls += "guests" }
        override fun navigateWithExtras(extras: FragmentNavigator.Extras) { calls += "extras" }
        override fun finish() { calls += "finish" }
    }
}
