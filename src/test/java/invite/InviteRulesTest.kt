/*
 * Tests the invite view models without any screen. setUp starts a StubBackend and lets Robolectric
 * create the App. It then puts a recording GuestListRepository into Koin, marks the app state as
 * verified with a token, loads the signed-in user and starts recording toast messages. Only after
 * that can inviteScreen build an InviteGuestViewModel from a bundle and start it with a bare
 * lifecycle owner. AddGuestViewModel, GuestContactProvider and GuestInviteCache come from Koin, so
 * a guest picked on the add-guest model counts on the invite screen.
 */
package invite

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.fragment.FragmentNavigator
import androidx.test.core.app.ApplicationProvider
import app.App
import app.about.awaitMain
import app.invite.GuestContactProvider
import app.invite.GuestInviteCache
import app.model.UserStatus
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import app.util.ToastUtil
import com.mitanix.baseapp.domain.entity.Token
import com.mitanix.feature_invite.ui.viewmodel.AddGuestViewModel
import com.mitanix.feature_invite.ui.viewmodel.InviteGuestViewModel
import entity.GuestEntity
import navigation.GuestListRepository
import org.joda.time.DateTime
import org.joda.time.MutableInterval
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/** The rules the invite screens rest on: who may be added, when an invitation may start, editing. */
@RunWith(RobolectricTestRunner::class)
class InviteRulesTest {

    private lateinit var backend: StubBackend
    /**
     * Bound into Koin in setUp. Its calls list records navigateBack, which marks a finished save.
     */
    private val navigator = object : GuestListRepository {
        val calls = mutableListOf<String>()
        override fun navigateBack() { calls += "back" }
        override fun navigateToInvite() {}
        override fun navigateToGuests() {}
        override fun navigateWithExtras(extras: FragmentNavigator.Extras) {}
        override fun finish() {}
    }
    private val owner = object : LifecycleOwner {
        // createUnsafe skips the main-thread check. The registry is only handed to onCreate and
        // never moved through states.
        override val lifecycle = LifecycleRegistry.createUnsafe(this)
    }
    private val toasts = mutableListOf<String>()

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
        ApplicationProvider.getApplicationContext<App>()
        // Loaded after the App has built the container, so this binding is in place for the view
        // models resolved below.
        loadKoinModules(module { single<GuestListRepository> { navigator } })
        val koin = GlobalContext.get()
        val appState = koin.get<AppStateRepository>()
        // A verified state with a token lets the requests below go out as the signed-in user.
        appState.updateState(
            appState.currentState().copy(authState = UserStatus.VERIFIED, apiToken = Token("access-1", "refresh-1"))
        )
        val user = koin.get<SignedInUserStore>()
        user.fetch()
        // Waits for the user's name, since the self-invite rule compares picks with the signed-in
        // user.
        awaitMain { user.userName != null }
        // Each toast is a Pair whose first element is its message text.
        ToastUtil.INSTANCE.toastQueue.observeForever { toasts += (it as Pair<*, *>).first as String }
        // The queue hands a new observer the last toast of an earlier test.
        toasts.clear()
    }

    @After
    fun tearDown() {
        backend.close()
    }

    private fun inviteScreen(invitationId: Long = 0L): InviteGuestViewModel {
        // The default of 0 is a new invitation. Another id opens that listed invitation.
        val bundle = android.os.Bundle().apply { putLong("invitationId", invitationId) }
        val invite = GlobalContext.get().get<InviteGuestViewModel> { parametersOf(bundle) }
        // guestList is kept observed so its value stays current for the assertions.
        invite.guestList.observeForever {}
        invite.onCreate(owner)
        // A guestsSummary value means the start-up work from onCreate has run.
        awaitMain { invite.guestsSummary.value != null }
        return invite
    }

    @Test
    fun invitationNeedsGuestsAndAStartAtLeastFifteenMinutesAhead() {
        val invite = inviteScreen()
        // No guest has been picked yet, so the first click is refused for that reason.
        invite.onInviteClicked()
        assertEquals(listOf("Please add at least one guest."), toasts)

        GlobalContext.get().get<AddGuestViewModel>().selectGuest(GuestEntity(email = "tom@example.com"), false)
        // Ten minutes ahead is under the fifteen-minute minimum, so this click is refused for its
        // time, now that a guest exists.
        invite.invitationPeriod.value = MutableInterval(DateTime.now().plusMinutes(10), DateTime.now().plusHours(1))
        invite.onInviteClicked()
        assertEquals("The invitation has to start at least 15 minutes from now.", toasts.last())
        assertEquals(emptyList<String>(), backend.requests.filter { it.startsWith("POST invitations") })
    }

    @Test
    fun yourselfAndGuestsAlreadyAddedAreRefusedAndRecentGuestsKeepTheLastThree() {
        inviteScreen()
        val addGuest = GlobalContext.get().get<AddGuestViewModel>()
        addGuest.guests.observeForever {}
        // This e-mail belongs to the signed-in user, so the pick is refused.
        addGuest.selectGuest(GuestEntity(id = "1", email = "anna.lee@example.com"), true)
        assertEquals(listOf("You cannot invite yourself."), toasts)

        val guests = (1..4).map { GuestEntity(id = "guest-$it", email = "guest$it@example.com") }
        // Each pick is a tap of its own: the recent list saved by one is in place before the next.
        guests.forEach {
            addGuest.selectGuest(it, true)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Picking the first guest again is refused, and the list stays as the four guests in the
        // order they were picked.
        addGuest.selectGuest(guests[0], true)
        assertEquals("This guest is already invited.", toasts.last())
        assertEquals(guests, addGuest.guests.value)

        val recent = GlobalContext.get().get<GuestContactProvider>()
        // The recent list is newest first and capped at three: after picking guests 1 to 4, it
        // holds 4, 3 and 2.
        awaitMain { recent.liveData.value?.firstOrNull() == guests[3] }
        assertEquals(listOf(guests[3], guests[2], guests[1]), recent.liveData.value)
    }

    @Test
    fun aListedInvitationIsEditedInPlace() {
        val invitations = GlobalContext.get().get<GuestInviteCache>()
        // The invitation list is loaded first so that invitation 501 is known when the screen
        // opens it.
        invitations.fetch()
        awaitMain { invitations.liveData.value?.isNotEmpty() == true }

        val invite = inviteScreen(501)
        assertEquals(listOf("Tom Brown"), invite.guestList.value?.map { it.fullName })
        // Two days ahead satisfies the start rule.
        invite.invitationPeriod.value = MutableInterval(DateTime.now().plusDays(2), DateTime.now().plusDays(2).plusHours(2))
        invite.onInviteClicked()
        // The navigator's back call marks the save as done.
        awaitMain { navigator.calls.isNotEmpty() }

        // Editing sends a single PUT to the invitation's own path and no other invitations/
        // request.
        assertEquals(listOf("PUT invitations/501"), backend.requests.filter { it.contains("invitations/") })
        @Suppress("UNCHECKED_CAST")
        val invitation = (backend.get("invitations") as List<Map<String, Any?>>).single()
        // The edited invitation keeps its one guest, still guest-1.
        assertEquals("guest-1", ((invitation["guests"] as List<*>).single() as Map<*, *>)["id"])
    }
}
