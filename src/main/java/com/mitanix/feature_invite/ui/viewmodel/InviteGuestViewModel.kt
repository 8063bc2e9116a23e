/*
 * Backs the screen that creates or edits a guest invitation. It exposes form state kept in
 * invitationRepository as LiveData, and the setters write checkbox and guest changes straight back
 * into that same object. onCreate resets the form, applies the invitation matching invitationId
 * from the cached list if one is found, and starts loading form data and company settings.
 * onInviteClicked checks the guests and start time, builds an input from invitationRepository's
 * current values, and runs the create or edit use case; each result either navigates back or shows
 * a toast. Progress from invitationRepository and both use cases is merged into one busy flag.
 */
package com.mitanix.feature_invite.ui.viewmodel

import analytics.logAction
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.navigation.fragment.FragmentNavigator
import app.App
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import app.config.FeatureFlags
import app.work.DateTimeUtils
import entity.GuestEntity
import app.invite.GuestInviteCache
import app.invite.InvitationViewModel
import app.invite.InviteSettingsViewModel
import app.store.SingleEventLiveData
import app.model.FeatureFlag
import app.model.NavigationItem
import app.model.UserStatus
import navigation.GuestListRepository
import refresh.Refreshable
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import app.invite.ids.InviteGuestStrings
import app.settings.SettingsRepository
import app.util.ToastUtil
import app.analytics6.ContentEvent
import app.analytics6.InvitationStep
import app.analytics6.TapEvent
import app.invite2.CreateInvite
import app.invite2.CreateInvite.Input as CreateInput
import app.invite2.CreateInvite.CreateInviteResult.ConnectionFailed
import app.invite2.CreateInvite.CreateInviteResult.Error as CreateInviteError
import app.invite2.CreateInvite.CreateInviteResult.Success as CreateInviteSuccess
import app.invite2.CreateInvite.CreateLanguage
import app.invite2.EditInvite
import app.invite2.EditInvite.Input as EditInput
import app.invite2.EditInvite.EditInviteResult
import app.invite2.EditInvite.EditLanguage

/**
 * Implements both Refreshable and ProgressViewModel, so each lifecycle callback must name which
 * parent's default it forwards to.
 */
class InviteGuestViewModel(
    showOnlyMode: Boolean,
    private val invitationId: Long,
    settingsRepository: SettingsRepository,
    signedInUserRepository: SignedInUserStore,
    private val inviteNavigator: GuestListRepository,
    private val createInvitationUseCase: CreateInvite,
    private val editInvitationUseCase: EditInvite,
    private val invitationRepository: InvitationViewModel,
    private val appStateRepository: AppStateRepository,
    private val myInvitationListRepository: GuestInviteCache,
    private val companySettingsAllAsVipsRepository: InviteSettingsViewModel,
    private val firebaseAnalytics: FirebaseAnalytics
) : ViewModel(), Refreshable, ProgressViewModel {

    /**
     * Both parent observers run first, then the form is reset before any edited invitation is
     * applied, so a screen reopened for editing never keeps input left over from an earlier
     * session. Done once, when the screen is created: coming back from the add-guest screen keeps
     * the guests added there.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super<ProgressViewModel>.onCreate(owner)
        super<Refreshable>.onCreate(owner)

        invitationRepository.resetInput()
        invitationRepository.resetDefaults()

        // In show-only mode the pending flag is cleared after the reset, so that state is never
        // shown as pending.
        if (isShowOnly) {
            invitationRepository.pending.value = false
        }

        // Ids of zero or below mean a new invitation. For a positive id, nothing is applied if the
        // cached list is not loaded yet or holds no invitation with that id, and the form then
        // stays blank.
        if (invitationId > 0) {
            myInvitationListRepository.liveData.value?.let { invitations ->
                val invitation = invitations.firstOrNull { it.id == invitationId }
                invitation?.let { invitationRepository.setEditedInvitation(it) }
            }
        }

        // Loading starts only after the reset and the edited invitation are applied.
        invitationRepository.load()
        companySettingsAllAsVipsRepository.load()
    }

    override fun onResume(owner: LifecycleOwner) {
        // Both parents get the callback, in the same order as in onCreate.
        super<ProgressViewModel>.onResume(owner)
        super<Refreshable>.onResume(owner)
    }

    /**
     * Set through setPendingPrompt and read by openGuestOptions. It stays until it is overwritten,
     * so the sheet opens for the last value stored.
     */
    private var pendingPrompt: NavigationItem? = null

    val isShowOnly = showOnlyMode

    private val progressData = MutableLiveData(false)
    override fun getProgressData(): MutableLiveData<Boolean> = progressData

    /**
     * Handed out through eventData.
     */
    private val events = SingleEventLiveData()

    val hasGuests: MutableLiveData<Boolean> = MutableLiveData(false)
    val isEnglishLocale: LiveData<Boolean> = invitationRepository.englishOnly
    val guestTotals: LiveData<Boolean> = invitationRepository.guestFlag
    val invitationsDraft: LiveData<Boolean> = invitationRepository.confirmed
    /**
     * The map side effect keeps hasGuests in step with the guest list. LiveData.map only runs
     * while guestList has an active observer, so hasGuests keeps its initial false until the list
     * is observed.
     */
    val guestList = invitationRepository.guests.map {
        hasGuests.value = it?.isNotEmpty() ?: false
        it!!
    }

    val invitationPeriod = invitationRepository.interval

    @Suppress("UNCHECKED_CAST")
    val appState = appStateRepository.valueState as MutableLiveData<com.mitanix.baseapp.domain.entity.AppState>
    val selectedInvitation = invitationRepository.editedInvitation
    /**
     * smallestScreenWidthDp is measured once, when the view model is built. For example, 411 gives
     * true and 600 gives false.
     */
    val isPhoneLayout = App.instance.resources.configuration.smallestScreenWidthDp < 600
    /**
     * The company name is read once, at construction. A user value that arrives later does not
     * change the header.
     */
    val headerText =
        App.instance.getString(InviteGuestStrings.headerFormat, signedInUserRepository.user.value?.company?.name)
    val guestsSummary = invitationRepository.receptionId
    val vipSettings = companySettingsAllAsVipsRepository.allAsVips
    val invitationStatus: LiveData<Boolean> = invitationRepository.pending
    /**
     * Read once, at construction, and false when there is no user, no permissions object or no
     * flag.
     */
    val canManageGuests = signedInUserRepository.user.value
        ?.permissions?.inviteVisitorsAccess ?: false
    /**
     * True only when the auth state is SIGNED_IN or VERIFIED and the user may manage guests. Every
     * other state disables the button.
     */
    val inviteButtonEnabled = appState.map {
        when (it.authState) {
            UserStatus.SIGNED_IN, UserStatus.VERIFIED -> canManageGuests
            else -> false
        }
    }
    val descriptionRead = MutableLiveData(true)
    /**
     * Starts from the stored flag. markDialogSeen updates it and the stored flag together.
     */
    val dialogSeen = MutableLiveData(
        appStateRepository.isEnabled(FeatureFlag.COMPANY_SETTINGS_ALL_AS_VIPS_DIALOG_SEEN)
    )
    val hasMultipleCompanies = FeatureFlags.companies.size > 1
    val editAllowed = signedInUserRepository.user.value?.permissions?.appGuestbookTrusted
    /**
     * Every one of the three conditions must be exactly true; any null along the way makes the
     * result false.
     */
    val isAllAsVipsEnabled =
        signedInUserRepository.user.value?.permissions?.parkingVisitorsAccess == true &&
                settingsRepository.valueState.value?.isParkingEnabled == true &&
                settingsRepository.valueState.value?.isParkingGuestInvitation == true
    val selectedCompany = invitationRepository.selectedCompany
    val receptions = invitationRepository.receptions
    /** The invited guest whose options sheet is open; null closes it. */
    val guestOptions = MutableLiveData<NavigationItem?>()

    init {
        val liveDataList: List<LiveData<*>> = listOf(
            invitationRepository.progress,
            createInvitationUseCase.progress(),
            editInvitationUseCase.progress()
        )
        // All three progress sources go to mergeProgress, so a running load, create or edit each
        // counts toward the busy state.
        mergeProgress(*liveDataList.toTypedArray())
    }

    /**
     * Callers must have checked that guests exist, and the invitation period must be set, because
     * both are read with a non-null assertion.
     */
    private fun createInvitation() {
        val startDate = invitationPeriod.value!!.start.toDateTime(DateTimeUtils.deviceTimeZone())
        val endDate = invitationPeriod.value!!.end.toDateTime(DateTimeUtils.deviceTimeZone())
        val guests = guestList.value!!
        // Only an explicit true selects EN; false or null falls back to DEFAULT.
        val language = when (isEnglishLocale.value) {
            true -> CreateLanguage.EN
            else -> CreateLanguage.DEFAULT
        }
        // Unset flags are sent as false, while a missing reception id is passed as null.
        val getAllAsVIPs = invitationRepository.guestFlag.value ?: false
        val notificationDisabled = invitationRepository.confirmed.value ?: false
        val receptionId = invitationRepository.receptionId.value
        val createInput = CreateInput(
            startDate, endDate, guests, language, getAllAsVIPs,
            notificationDisabled, receptionId
        )

        // Success leaves the screen. A connection failure shows the generic error. Any other error
        // shows the exception message, and shows nothing when that message is null.
        createInvitationUseCase.execute(createInput) {
            when (it) {
                is CreateInviteSuccess -> inviteNavigator.navigateBack()
                is ConnectionFailed ->
                    ToastUtil.INSTANCE.showRes(InviteGuestStrings.genericError, null)
                is CreateInviteError -> it.exception.message?.let { message -> ToastUtil.INSTANCE.show(message, null) }
            }
        }
    }

    /**
     * Mirrors createInvitation field for field, but sends the id so the existing invitation is
     * updated rather than duplicated.
     */
    private fun editInvitation(id: Long) {
        val startDate = invitationPeriod.value!!.start.toDateTime(DateTimeUtils.deviceTimeZone())
        val endDate = invitationPeriod.value!!.end.toDateTime(DateTimeUtils.deviceTimeZone())
        val guests = guestList.value!!
        val language = when (isEnglishLocale.value) {
            true -> EditLanguage.EN
            else -> EditLanguage.DEFAULT
        }
        val getAllAsVips = invitationRepository.guestFlag.value ?: false
        val notificationDisabled = invitationRepository.confirmed.value ?: false
        val receptionId = invitationRepository.receptionId.value
        val editInput = EditInput(
            id, startDate, endDate, guests, language, getAllAsVips,
            notificationDisabled, receptionId
        )

        // Results are handled exactly as in createInvitation.
        editInvitationUseCase.execute(editInput) {
            when (it) {
                is EditInviteResult.Success -> inviteNavigator.navigateBack()
                is EditInviteResult.ConnectionFailed ->
                    ToastUtil.INSTANCE.showRes(InviteGuestStrings.genericError, null)
                is EditInviteResult.Error -> it.exception.message?.let { message -> ToastUtil.INSTANCE.show(message, null) }
            }
        }
    }

    fun updateGuestName(editedGuestId: String?, newFirstName: String?, newSecondName: String?) {
        invitationRepository.updateGuest(editedGuestId, newFirstName, newSecondName)
    }

    fun getPendingPromptValue() = pendingPrompt

    /** Opens the options sheet for the guest last tapped. */
    fun openGuestOptions() {
        // A null pendingPrompt closes the sheet instead of opening it.
        guestOptions.value = pendingPrompt
    }

    fun setEditAllowed(checked: Boolean) {
        // Despite the name, this writes the confirmed flag, which the create and edit requests
        // send as notificationDisabled.
        invitationRepository.confirmed.value = checked
    }

    fun setAllAsVipsChecked(checked: Boolean) {
        invitationRepository.guestFlag.value = checked
    }

    fun setNotifyChecked(checked: Boolean) {
        // This writes englishOnly, the flag that picks EN as the invitation language.
        invitationRepository.englishOnly.value = checked
    }

    fun markDialogSeen() {
        // The flag is persisted first, and then the LiveData is updated so the UI reacts without
        // reading the store again.
        appStateRepository.setEnabled(FeatureFlag.COMPANY_SETTINGS_ALL_AS_VIPS_DIALOG_SEEN, true)
        dialogSeen.value = true
    }

    fun markDescriptionRead() {
        // descriptionRead starts as true whatever is stored, so this mainly persists the flag for
        // later sessions.
        appStateRepository.setEnabled(FeatureFlag.INVITATION_DESCRIPTION_READ, true)
        descriptionRead.value = true
    }

    override fun eventData() = events

    fun logAndNavigateToInvite() {
        // The tap is logged before navigation starts, so it is recorded even if the screen changes
        // at once.
        logAction(
            firebaseAnalytics, circuitStep = InvitationStep.DetailStep,
            tapEvent = TapEvent.LoginTap, contentEvent = ContentEvent.Content
        )
        inviteNavigator.navigateToInvite()
    }

    fun logAndNavigateToGuests() {
        logAction(
            firebaseAnalytics, circuitStep = InvitationStep.DetailStep,
            tapEvent = TapEvent.VerifyTap, contentEvent = ContentEvent.Content
        )
        inviteNavigator.navigateToGuests()
    }

    fun onInviteClicked() {
        val guestList = guestList.value
        // The invitation has to start at least 15 minutes from now.
        if (!guestList.isNullOrEmpty() &&
            invitationPeriod.value?.start?.toDateTime(DateTimeUtils.deviceTimeZone())?.isBefore(
                org.joda.time.DateTime.now().minuteOfHour().roundFloorCopy().plusMinutes(15)
            ) != true
        ) {
            // If an invitation is being edited, its id sends the request to editInvitation;
            // otherwise a new invitation is created.
            val invitationToEdit = selectedInvitation.value?.id
            invitationToEdit?.let { editInvitation(invitationToEdit) } ?: createInvitation()
        } else {
            // An empty guest list takes priority, so the date message only shows when guests
            // exist.
            if (guestList.isNullOrEmpty()) {
                ToastUtil.INSTANCE.showRes(InviteGuestStrings.noGuests, null)
            } else {
                ToastUtil.INSTANCE.showRes(InviteGuestStrings.invalidDate, null)
            }
        }
    }

    fun navigateWithSharedElements(sharedElementsList: List<View>) {
        // Each view is added under its transition name, or an empty name if it has none. An empty
        // list builds extras with no shared elements.
        val extras = sharedElementsList.fold(
            FragmentNavigator.Extras.Builder()
        ) { acc, view ->
            acc.addSharedElement(view, ViewCompat.getTransitionName(view) ?: "")
        }.build()

        inviteNavigator.navigateWithExtras(extras)
    }

    fun removeGuest(removedGuest: GuestEntity) {
        invitationRepository.removeGuest(removedGuest)
    }

    fun setPendingPrompt(value: NavigationItem?) {
        // Any non-null value also triggers refresh; null only clears the stored prompt.
        pendingPrompt = value
        value?.let { this.refresh() }
    }
}
