/*
 * Keeps one invitation draft in LiveData that several screens read and write. setEditedInvitation
 * fills every field from an existing invitation, and reset clears them and sets a fresh time
 * frame. load fetches receptions on a background thread. Guests are edited through new copies of
 * the list, so observers always get a new value.
 */
package app.invite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.result.handleSuccessOnly
import app.invitation.GuestSelection
import app.invite.mapper.ReceptionMapper
import app.work.DateTimeUtils
import com.mitanix.component_invite.domain.entity.Reception
import com.mitanix.baseapp.domain.entity.Company
import entity.GuestEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.MutableInterval
import remote.InviteApi

/**
 * The invitation being put together, shared by the invite, add-guest and finished screens: its
 * guests, time frame, reception and options, and the invitation being edited, if any. [load]
 * fetches the receptions and picks the company's default one when none is chosen.
 */
class InvitationViewModel(private val inviteApi: InviteApi) {

    val guests = MutableLiveData<List<GuestEntity>?>(emptyList())
    val interval = MutableLiveData<MutableInterval?>()
    val receptionId = MutableLiveData<String?>()
    val englishOnly = MutableLiveData(false)
    val guestFlag = MutableLiveData(false)
    val confirmed = MutableLiveData(false)
    val pending = MutableLiveData(true)
    val editedInvitation = MutableLiveData<GuestSelection?>()
    val selectedCompany = MutableLiveData<Company?>()
    val receptions = MutableLiveData<List<Reception>>(emptyList())

    private val loading = MutableLiveData(false)
    val progress: LiveData<Boolean> get() = loading

    fun addGuest(guest: GuestEntity) {
        // Appends without checking for duplicates; a null list counts as empty.
        guests.value = guests.value.orEmpty() + guest
    }

    fun removeGuest(guest: GuestEntity) {
        // A guest is removed only when both id and email match, so an entry with the same id but
        // another email stays.
        guests.value = guests.value.orEmpty().filterNot { it.id == guest.id && it.email == guest.email }
    }

    fun updateGuest(guestId: String?, firstName: String?, lastName: String?) {
        guests.value = guests.value.orEmpty().map {
            // Guests are matched by id alone here, so every entry with that id gets the new names.
            if (it.id == guestId) it.copy(firstName = firstName, lastName = lastName) else it
        }
    }

    fun setEditedInvitation(invitation: GuestSelection) {
        editedInvitation.value = invitation
        guests.value = invitation.guests.orEmpty()
        // Copies the interval, so editing the draft's time frame leaves the invitation's own
        // interval unchanged.
        interval.value = MutableInterval(invitation.interval)
        receptionId.value = invitation.receptionId
        // A null parking flag counts as not allowed.
        confirmed.value = invitation.parkingAllowed ?: false
        // The flag is on when any guest has isTrustedPath set.
        guestFlag.value = invitation.guests.orEmpty().any { it.isTrustedPath }
    }

    /** Clears what the user entered: guests, the edited invitation and the options. */
    fun resetInput() {
        guests.value = emptyList()
        editedInvitation.value = null
        receptionId.value = null
        englishOnly.value = false
        guestFlag.value = false
        confirmed.value = false
        pending.value = true
    }

    /** The default time frame: from the next quarter hour at least 15 minutes ahead, for an hour. */
    fun resetDefaults() {
        // If ceilToQuarterHour rounds up, at 10:05 the start is 10:27 rounded to 10:30, and the
        // end is 11:30.
        val start = DateTimeUtils.ceilToQuarterHour(DateTime.now().plusMinutes(22))
        interval.value = MutableInterval(start, start.plusHours(1))
    }

    /** Clears the input; the time frame goes back to the default (the date picker shows one). */
    fun reset() {
        // resetInput leaves interval untouched, so resetDefaults is what replaces the time frame.
        resetInput()
        resetDefaults()
    }

    fun load() {
        // Set before launching, on the caller's thread, so progress shows at once.
        loading.value = true
        GlobalScope.launch(Dispatchers.IO) {
            inviteApi.getReceptions().handleSuccessOnly { response ->
                val receptions = response.receptions.orEmpty().map { ReceptionMapper.INSTANCE.toEntity(it) }
                this@InvitationViewModel.receptions.postValue(receptions)
                // A reception already chosen, by the user or by setEditedInvitation, is kept.
                if (receptionId.value == null) {
                    receptions.firstOrNull { it.isCompanyDefault == true }?.let { receptionId.postValue(it.uuid) }
                }
            }
            // Posted outside the success block, so progress also ends when the request fails.
            loading.postValue(false)
        }
    }
}
