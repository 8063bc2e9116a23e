package invite

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.fragment.FragmentNavigator
import androidx.test.core.app.ApplicationProvider
import app.App
import app.about.awaitMain
import app.invite.InvitationViewModel
import app.model.UserStatus
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import app.util.ToastUtil
import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.feature_invite.ui.viewmodel.AddGuestViewModel
import com.mitanix.feature_invite.ui.view.InviteGuestFinishedFragment
import com.mitanix.feature_invite.ui.viewmodel.InviteGuestViewModel
import com.mitanix.swp.R
import entity.GuestEntity
import navigation.GuestListRepository
import org.joda.time.DateTime
import org.joda.time.Interval
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/** J22: a signed-in user picks a guest, sends the invitation and closes the finished screen (on the screen). */
@RunWith(RobolectricTestRunner::class)
class InviteGuestTest {

    private lateinit var backend: StubBackend
    private val navigator = RecordingNavigator()
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry.createUnsafe(this)
    }
    private val toasts = mutableListOf<String>()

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
        ToastUtil.INSTANCE.toastQueue.observeForever { toasts += (it as Pair<*, *>).first as String }
    }

    @After
    fun tearDown() {
        backend.close()
    }

    private fun inviteScreen(): InviteGuestViewModel {
        // Opened without arguments, as the inviteGuest deep link opens it.
        val invite = GlobalContext.get().get<InviteGuestViewModel> { parametersOf() }
        invite.guestList.observeForever {}
        invite.onStart(owner)
        awaitMain { invite.guestsSummary.value != null }
        return invite
    }

    @Test
    fun guestIsInvitedAsVipAtTheDefaultReception() {
        val koin = GlobalContext.get()
        val invite = inviteScreen()
        val addGuest = koin.get<AddGuestViewModel>()
        addGuest.guests.observeForever {}
        addGuest.selectGuest(GuestEntity(firstName = "Tom", lastName = "Brown", email = "tom@example.com"), false)
        assertEquals(true, invite.hasGuests.value)
        invite.setAllAsVipsChecked(true)

        invite.onInviteClicked()
        awaitMain { navigator.calls.isNotEmpty() }
        assertEquals(listOf("back"), navigator.calls)

        @Suppress("UNCHECKED_CAST")
        val sent = (backend.get("invitations") as List<Map<String, Any?>>).last()
        assertEquals("reception-1", sent["reception_id"])
        assertEquals("Visit of Tom Brown", sent["title_generated"])
        val guest = (sent["guests"] as List<*>).single() as Map<*, *>
        assertEquals("tom@example.com", guest["email"])
        assertEquals(true, guest["trusted"])
        assertEquals("scheduled", guest["status"])

        // The finished screen lists the invited guest; its button closes the invitation.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val finished = InviteGuestFinishedFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, finished).commitNow()
        finished.binding.guestList.measure(0, 0)
        finished.binding.guestList.layout(0, 0, 1000, 1000)
        assertEquals("Your guests are invited to Building", finished.binding.titleText.text.toString())
        assertEquals(1, finished.binding.guestList.adapter?.itemCount)
        val row = finished.binding.guestList.getChildAt(0)
        assertEquals("Tom Brown", row.findViewById<TextView>(R.id.guestName).text.toString())
        finished.binding.primaryButton.performClick()
        assertEquals(listOf("back", "finish"), navigator.calls)
        assertEquals(emptyList<GuestEntity>(), koin.get<InvitationViewModel>().guests.value)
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
