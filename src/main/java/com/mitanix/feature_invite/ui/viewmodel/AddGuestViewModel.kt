/*
 * Backs the add-guest screen. Guest edits, removals and additions go to the invitation, and the
 * screen reads guest, recent-guest, selection-count and search LiveData taken from the injected
 * repositories. Typed search text is debounced before it is written to the list's search query.
 * Before a selected guest is logged to analytics and stored in both the invitation and the recent
 * guests, it is checked against the signed-in user and the current guest list.
 */
package com.mitanix.feature_invite.ui.viewmodel

import analytics.logAction
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics6.ContentEvent
import app.analytics6.InvitationEvent
import app.analytics6.InvitationStep
import app.analytics6.TapEvent
import app.invite.GuestContactProvider
import app.invite.GuestListViewModel
import app.invite.InvitationViewModel
import app.invite.ids.InviteGuestStrings
import app.repository.SignedInUserRepository
import app.result.Result
import app.util.ToastUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import entity.GuestEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

class AddGuestViewModel(
    private val invitationRepository: InvitationViewModel,
    private val signedInUserRepository: SignedInUserRepository,
    private val listRepository: GuestListViewModel,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val recentGuestsRepository: GuestContactProvider
): ViewModel(), ProgressViewModel {

    private val loading = MutableLiveData(false)
    val hasGuests = MutableLiveData<Boolean>()
    /** Whether the app may read the contacts, as the screen last found it. */
    val contactsPermission = MutableLiveData(false)
    /**
     * Last trimmed query seen by onQueryChanged. It is used to skip repeats and to tell a pending
     * debounce whether it is still the latest.
     */
    private var query = ""

    /**
     * LiveData.map runs lazily, so hasGuests is only updated while something observes guests.
     */
    val guests = invitationRepository.guests.map { gs ->
        hasGuests.value = gs != null && gs.isNotEmpty()
        return@map gs!!
    }

    val recentGuests = recentGuestsRepository.liveData
    val selectedCount = listRepository.selectedCount()

    val searchQuery = listRepository.searchQuery
    val error = listRepository.searchEnabled

    fun clear() {
    }

    override fun getProgressData(): MutableLiveData<Boolean> {
        return loading
    }

    fun updateGuest(editedGuestId: String?, newFirstName: String?, newSecondName: String?){
        invitationRepository.updateGuest(editedGuestId, newFirstName, newSecondName)
    }

    fun refresh(context: Context) {
        listRepository.refresh()
    }


    fun onQueryChanged(
        text: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        val newQuery = text.toString().trim()
        // Text that differs only in leading or trailing spaces counts as unchanged and starts no
        // search.
        if(newQuery == query) return

        query = newQuery

        // Each change starts its own delayed coroutine, which proceeds only if no newer query
        // replaced it. For example, typing "ab" and then "abc" within 300 ms drops "ab" and posts
        // only "abc".
        viewModelScope.launch {
            delay(300.milliseconds)  //debounce timeout
            if (newQuery != query) return@launch

            listRepository.searchQuery.value = text.toString()
        }
    }

    fun removeGuest(removedGuest: GuestEntity) {
        invitationRepository.removeGuest(removedGuest)
    }

    fun selectGuest(selectedGuestItem: GuestEntity, isFromGuestList: Boolean) {
        val user = signedInUserRepository.signedInUser.value

        // Ids are compared as strings. Picking the signed-in user's own entry shows a toast and
        // adds nothing.
        if(user?.id?.toString() == selectedGuestItem.id) {
            ToastUtil.INSTANCE.showRes(InviteGuestStrings.cannotInviteYourself, null)
            return
        }

        // A guest counts as already added if any entry shares its id. A null guest list is treated
        // as empty.
        val inGuestList = invitationRepository.guests.value?.firstOrNull { it.id == selectedGuestItem.id } != null
        if (inGuestList) {
            ToastUtil.INSTANCE.showRes(InviteGuestStrings.guestAlreadyAdded, null)
            return
        }

        //case when guest is not already invited and user is not current user, then just invite!
        firebaseAnalytics.logAction(Result.Success.INSTANCE, null, if(isFromGuestList) TapEvent.ContactTap else TapEvent.AddGuestTap, InvitationEvent.Invitation, ContentEvent.Content, InvitationStep.AddGuestStep)

        invitationRepository.addGuest(selectedGuestItem)

        recentGuestsRepository.addGuest(selectedGuestItem)
    }
}
