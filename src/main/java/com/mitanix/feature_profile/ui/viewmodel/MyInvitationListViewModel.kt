/*
 * Backs the invitation list tab: the list and its loading state come from listRepository, and
 * refresh and load-more analytics come through Refreshable. A tapped row is held in selected until
 * one of its options runs. Every sheet action reads the selection first and then clears it through
 * dismiss, so the sheet closes whatever the action's outcome. Removal is the only action that
 * calls the server; it drives progress itself and reloads the list only on success.
 */
package com.mitanix.feature_profile.ui.viewmodel

import analytics.ScreenName
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.App
import app.analytics.events3.ScreenType
import app.analytics6.InvitationEvent
import app.dialog.ItemClickEvent
import app.invitation.GuestSelection
import app.invite.GuestInviteCache
import app.model.NavigationItem
import app.navigation.PlaceNavigator
import app.profile.adapter.MyInvitationListAdapter.MyInvitationAdapterItem.InvitationEntryItem
import app.store.SingleEventLiveData
import app.work.isPast
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import reservationanalytics.ListAction
import navigation.GuestListRepository
import remote.InviteApi
import viewmodelsupport.Refreshable

/**
 * The signed-in user's invitations (a profile tab): the list, and the options sheet of the tapped
 * invitation ([selected], null when the sheet is closed): edit, share, copy and remove it.
 */
class MyInvitationListViewModel(
    override val listRepository: GuestInviteCache,
    private val inviteApi: InviteApi,
    private val navigator: PlaceNavigator,
    private val inviteNavigator: GuestListRepository,
    override val firebaseAnalytics: FirebaseAnalytics
) : ViewModel(), ProgressViewModel, Refreshable {

    /**
     * Starts false. It is raised only for the duration of remove's server call; list loading
     * reaches the indicator through mergeProgress in init.
     */
    private val showProgress = MutableLiveData(false)
    override fun getProgressData(): MutableLiveData<Boolean> = showProgress

    override val viewStateEvent: SingleEventLiveData = SingleEventLiveData()
    override val eventCategory = InvitationEvent.Invitation
    override val screen: ScreenName = ScreenType.MyInvitations
    override val refreshAction = ListAction.Refresh
    override val loadMoreAction = ListAction.LoadMore

    /**
     * Kept private and mutable; views observe it through selection. Null means no invitation is
     * tapped and the sheet is closed.
     */
    private val selected = MutableLiveData<NavigationItem?>()
    val selection: LiveData<NavigationItem?> get() = selected

    /**
     * Hands the repository's loading state to ProgressViewModel's mergeProgress, so list loads
     * also count as progress.
     */
    init {
        mergeProgress(listRepository.loadingState)
    }

    fun selectedItem(): NavigationItem? = selected.value

    /**
     * Unwraps the clicked row back to its invitation. The value is only ever set by
     * onInvitationClick with an InvitationEntryItem, which this cast relies on.
     */
    private fun selectedInvitation(): GuestSelection? =
        (selected.value?.item as InvitationEntryItem?)?.invitationItem

    /** Whether the tapped invitation has started already; null when none is tapped. */
    fun isSelectedPast(): Boolean? = selectedInvitation()?.interval?.start?.let { isPast(it) }

    /** A tap on an invitation row opens its options; header rows have none. */
    fun onInvitationClick(item: Any) {
        // Any other row type is ignored and leaves the current selection as it was.
        if (item is InvitationEntryItem) selected.value = ItemClickEvent(item)
    }

    fun goBack() {
        inviteNavigator.navigateBack()
    }

    fun dismiss() {
        selected.value = null
    }

    /**
     * Opens the invitation from the still-set selection, and only then clears it. Swapping these
     * two lines would leave nothing to open.
     */
    fun edit() {
        selected.value?.let { navigator.openInvitation(it, false) }
        dismiss()
    }

    /**
     * The interval line is always a non-null string, so only a null text or description drops out.
     * For example, text "Lunch", an interval and no description give two lines: "Lunch" and then
     * "<start> - <end>".
     */
    private fun invitationText(): String? = selectedInvitation()?.let { invitation ->
        listOfNotNull(invitation.text, invitation.interval.let { "${it.start} - ${it.end}" }, invitation.description)
            .joinToString("\n")
    }

    /**
     * With no selection there is no text, so nothing is shared and the sheet simply closes.
     */
    fun share() {
        invitationText()?.let { text ->
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            // The chooser is started from App.instance rather than from an activity, and Android
            // requires FLAG_ACTIVITY_NEW_TASK for that.
            App.instance.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        dismiss()
    }

    fun copy() {
        invitationText()?.let { text ->
            val clipboard = App.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip gets no label; only the invitation text is copied.
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
        }
        dismiss()
    }

    /** Removes the tapped invitation on the server, then reloads the list. */
    fun remove() {
        // The invitation is read before dismiss clears the selection; without a selection nothing
        // happens.
        val invitation = selectedInvitation() ?: return
        dismiss()
        showProgress.value = true
        // Runs on the main thread so that both writes to showProgress, before and after the
        // request, happen there. Only the request itself moves to IO.
        GlobalScope.launch(Dispatchers.Main) {
            val removed = withContext(Dispatchers.IO) {
                // A thrown network error and a non-success HTTP status both end up as false.
                runCatching { inviteApi.deleteInvitation(invitation.id).execute().isSuccessful }.getOrDefault(false)
            }
            showProgress.value = false
            // A failed removal only drops the progress; the list is left as it was.
            if (removed) listRepository.retry()
        }
    }

    /**
     * Both interfaces define onResume, so each one is called explicitly: ProgressViewModel's
     * first, then Refreshable's.
     */
    override fun onResume(owner: LifecycleOwner) {
        super<ProgressViewModel>.onResume(owner)
        super<Refreshable>.onResume(owner)
    }
}
