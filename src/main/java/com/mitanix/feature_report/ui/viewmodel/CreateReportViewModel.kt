/*
 * Drives the report form, keeping title, reference, description and attached images in LiveData.
 * canCreateReport combines the app's auth state with the user's report permission. Site locations
 * come from the location repository, are flattened into one list and are fetched again on each
 * resume. submit packs the current field values into a use case input and sends each result to a
 * validation message, a toast or the success screen, while user actions log analytics first.
 */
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
import com.mitanix.swp.R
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

    private val progressData = MutableLiveData(false)
    override fun getProgressData(): MutableLiveData<Boolean> = progressData
    override val cameraEvents: SingleEventLiveData = SingleEventLiveData()
    /**
     * Gallery events reuse the camera event stream, so observers of either one receive events sent
     * through both.
     */
    override val galleryEvents: SingleEventLiveData = cameraEvents
    override val sites = MutableLiveData<List<Image>>(ArrayList())
    /**
     * True while the image list is empty, which holds at start because sites begins as an empty
     * list.
     */
    override val siteListEmpty: LiveData<Boolean> = sites.map { it.isEmpty() }
    /**
     * Holds a string resource id for a validation message; null means none, and submit resets it
     * before each attempt.
     */
    val resultState = MutableLiveData<Int?>()
    val title = MutableLiveData<String>()
    val reference = MutableLiveData<String>()
    val description = MutableLiveData<String?>(null)
    @Suppress("UNCHECKED_CAST")
    val appState: MutableLiveData<AppState> = appStateRepository.valueState as MutableLiveData<AppState>

    // All locations of all sites in one list
    @Suppress("UNCHECKED_CAST")
    val allbuildings = (sitesLocationRepository.liveData as LiveData<List<NewLocation>?>).map { sites: List<NewLocation>? ->
        sites?.flatMap { building -> building.locations ?: emptyList() }
    }

    override val submitButtonEnabled = MutableLiveData(false)

    /**
     * Read once at construction from the current user; a missing user or missing permissions give
     * false, and later user changes are not picked up.
     */
    private val permitted =
        signedInUserRepository.user.value?.permissions?.appReportsFillEnable
            ?: false

    override var photo: Image? = null

    /**
     * Recomputed on each app state change: true only for signed-in or verified users who had the
     * permission at construction, and false for every other status.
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
        // Passes both the ticket use case progress and the location loading state to
        // mergeProgress, then logs that report creation started.
        mergeProgress(createReportUseCase.progress(), sitesLocationRepository.loadingState)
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

        resultState.postValue(null)

        // Title and reference are passed as they stand and may be null, a missing description
        // becomes an empty string, and sites supplies the attached images.
        val ticketInput = CreateServiceTicketUseCase.Input(
            title.value,
            reference.value,
            description.value ?: "",
            sites.value
        )

        // Only an empty description is reported through resultState; the other failures show a
        // toast, and success opens the success screen.
        createReportUseCase.execute(ticketInput) { result ->
            when (result) {
                is CreateServiceTicketUseCase.Result.EmptyDescription ->
                    resultState.value = R.string.report_description_empty

                is CreateServiceTicketUseCase.Result.ErrorMessage ->
                    ToastUtil.INSTANCE.show(result.errorMessage, null)

                is CreateServiceTicketUseCase.Result.BuildingNotSelected ->
                    ToastUtil.INSTANCE.showRes(R.string.report_building_not_selected, null)

                is CreateServiceTicketUseCase.Result.LocationNotSelected ->
                    ToastUtil.INSTANCE.showRes(R.string.report_location_not_selected, null)

                is CreateServiceTicketUseCase.Result.Success ->
                    reportNavigator.showReportSuccess()

                is CreateServiceTicketUseCase.Result.Failed ->
                    ToastUtil.INSTANCE.showRes(R.string.report_create_failed, null)
            }
        }
    }


    /**
     * Only the new text is used; any edit, even one that clears the field, turns the submit button
     * on, and the use case's empty-description result covers blank text.
     */
    fun onDescriptionChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        description.value = s.toString()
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
        // ProgressViewModel and Refreshable both supply onResume, so each is called through a
        // qualified super before locations are fetched again on every resume.
        super<ProgressViewModel>.onResume(owner)

        super<Refreshable>.onResume(owner)

        sitesLocationRepository.fetch()
    }
}
