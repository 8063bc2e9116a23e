package com.mitanix.feature_report.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.store.SingleEventLiveData
import app.repository.AppStateRepository
import app.repository.LocationRepository
import app.repository.SignedInUserRepository
import app.util.ToastUtil
import app.model.UserStatus
import app.report.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.domain.entity.AppState
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.baseapp.domain.entity.NewLocation
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import events.ContentEvent
import events.EventNameHolder
import events.UserAction
import events.ReportStep
import navigation.ReportNavigator
import report.ticket.CreateServiceTicketUseCase
import analytics.logAction
import refresh.Refreshable
import photo.PhotoViewModel

class CreateReportViewModel(
    appStateRepository: AppStateRepository,
    signedInUserRepository: SignedInUserRepository,
    private val reportNavigator: ReportNavigator,
    private val createReportUseCase: CreateServiceTicketUseCase,
    private val firebaseAnalytics: FirebaseAnalytics,
    val sitesLocationRepository: LocationRepository
) : ViewModel(), ProgressViewModel, PhotoViewModel,
    Refreshable {

    override val progressData = MutableLiveData(false)
    override val cameraEvents: SingleEventLiveData<Unit> = SingleEventLiveData()
    /**
     * Gallery and camera share one event stream, so a gallery request reaches camera observers and
     * the reverse.
     */
    override val galleryEvents: SingleEventLiveData<Unit> = cameraEvents
    override val sites = MutableLiveData<List<Image>>(ArrayList())
    override val siteListEmpty: LiveData<Boolean> = sites.map { it.isEmpty() }
    val resultState = MutableLiveData<Int?>()
    val title = MutableLiveData<String>()
    val reference = MutableLiveData<String>()
    val description = MutableLiveData<String?>(null)
    val appState: MutableLiveData<AppState> = appStateRepository.appState

    // All locations of all sites in one list
    val allbuildings = sitesLocationRepository.sites.map { sites: List<NewLocation>? ->
        sites?.flatMap { building -> building.locations ?: emptyList() }
    }

    override val submitButtonEnabled = MutableLiveData(false)

    /**
     * Read once at construction from the current user value; a user loaded or changed later does
     * not update it, and a missing user counts as not permitted.
     */
    private val permitted =
        signedInUserRepository.user.value?.availableApps?.appReportsFillEnable
            ?: false

    override var photo: Image? = null

    /**
     * Only signed-in or verified users with the report permission may create reports; every other
     * auth state yields false.
     */
    val canCreateReport: LiveData<Boolean> = appState.map { state ->
        when (state.authState) {
            UserStatus.SIGNED_IN, UserStatus.VERIFIED ->
                permitted

            else ->
                false
        }
    }

    init {
        observeAll(createReportUseCase.progress, sitesLocationRepository.progress)
        firebaseAnalytics.logAction(
            activityName = ReportStep.Create,
            userAction = UserAction.ReportInitiate,
            contentEvent = ContentEvent.Content
        )
    }

    fun onCancel() {
        firebaseAnalytics.logAction(
            activityName = ReportStep.Create,
            userAction = UserAction.LoginTap,
            contentEvent = ContentEvent.Content
        )

        reportNavigator.closeCreateReport()
    }

    fun onGalleryClicked() {
        firebaseAnalytics.logAction(
            activityName = ReportStep.Create,
            userAction = UserAction.VerifyTap,
            contentEvent = ContentEvent.Content
        )

        reportNavigator.openGallery()
    }

    fun submit() {

        // Clears any earlier validation message before the new attempt, so a stale error is not
        // shown.
        resultState.postValue(null)

        val ticketInput = CreateServiceTicketUseCase.ServiceTicketInput(
            title.value,
            reference.value,
            description.value ?: "",
            sites.value
        )

        // Only the empty-description result goes to resultState for inline display; the other
        // errors are shown as toasts.
        createReportUseCase.createReport(ticketInput) { result ->
            when (result) {
                is CreateServiceTicketUseCase.Result.EmptyDescription ->
                    resultState.value = R.string.report_description_empty

                is CreateServiceTicketUseCase.Result.ErrorMessage ->
                    ToastUtil.show(result.errorMessage)

                is CreateServiceTicketUseCase.Result.BuildingNotSelected ->
                    ToastUtil.showRes(R.string.report_building_not_selected)

                is CreateServiceTicketUseCase.Result.LocationNotSelected ->
                    ToastUtil.showRes(R.string.report_location_not_selected)

                is CreateServiceTicketUseCase.Result.Success ->
                    reportNavigator.showReportSuccess()

                is CreateServiceTicketUseCase.Result.Failed ->
                    ToastUtil.showRes(R.string.report_create_failed)
            }
        }
    }


    fun onDescriptionChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        description.value = s.toString()
        // Any edit enables submit, even one that leaves the text empty; emptiness is checked on
        // submit.
        submitButtonEnabled.value = true
    }

    override fun onPhotoCaptured(photoUri: String) {
        firebaseAnalytics.logAction(
            activityName = ReportStep.Create,
            userAction = UserAction.AddPhotoTap,
            contentEvent = ContentEvent.Content,
            eventName = EventNameHolder.ok
        )
        super.onPhotoCaptured(photoUri)
    }

    override fun onPhotoAdded(image: Image?) {
        firebaseAnalytics.logAction(
            activityName = ReportStep.Create,
            userAction = UserAction.RemovePhotoTap,
            contentEvent = ContentEvent.Content,
            eventName = EventNameHolder.ok
        )
        super.onPhotoAdded(image)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Both supertypes define onResume, so each must be called explicitly; Kotlin rejects an
        // unqualified super call here.
        super<ProgressViewModel>.onResume(owner)

        super<Refreshable>.onResume(owner)

        // Site locations are reloaded on every resume so building choices stay current after
        // returning to the screen.
        sitesLocationRepository.refresh()
    }
}
