/*
 * Starts card issuing and the profile photo upload for the camera dialog, and reports progress
 * through a loading flag. issueCard runs the card format check off the main thread and turns each
 * outcome into a navigator call. Only a success issues the card through SharryAccess.
 * uploadUserPhoto enqueues a WorkManager upload and watches its WorkInfo until the work finishes.
 * On success it sends the returned image id to the access API and asks the photo repository to
 * retry, and onFinished runs on the main thread once per upload whatever the result.
 */
package com.mitanix.component_access.ui.viewmodel

import android.net.Uri
import access.card.state.AccessCommand
import access.cards.UserPhotoRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.access.badge.CardFormatViewModel
import app.api.AccessApi
import app.licenseplate.LicensePlateView
import app.repository.SignedInUserStore
import app.work.CoroutineLauncher
import com.mitanix.baseapp.data.worker.PhotoUploadWorker
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import com.mitanix.component_access.data.json.request.UpdateUserAcsPhotoRequestJson
import com.mitanix.library_access.SharryAccess
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccessCameraDialogViewModel(
    private val cardFormat: CardFormatNewJson?,
    signedInUserRepository: SignedInUserStore,
    private val workManager: WorkManager,
    private val accessApi: AccessApi,
    private val acsUserPhotoRepository: UserPhotoRepository,
    private val accessNavigator: LicensePlateView,
    private val checkAccessPinCameraUseCase: CardFormatViewModel

) : ViewModel(), ProgressViewModel {

    private val loading = MutableLiveData(false)

    /**
     * Both values are read once, when the view model is built, so a later change in the store is
     * not seen here.
     */
    private val signedInUserId = signedInUserRepository.userId
    private val signedInUserName = signedInUserRepository.userName

    override fun getProgressData(): MutableLiveData<Boolean>
        = loading

    fun issueCard() {
        // The type check is also the null check: with a null format nothing runs and no navigator
        // call is made.
        if (cardFormat is CardFormatNewJson) {
            viewModelScope.launch(Dispatchers.IO) {
                checkAccessPinCameraUseCase.execute(
                    CardFormatViewModel.CardFormatInput(cardFormat)
                ) { outcome ->
                    when (outcome) {
                        is CardFormatViewModel.CardFormatOutcome.Pending -> {
                            accessNavigator.onCardFormatCreated(cardFormat)
                        }
                        is CardFormatViewModel.CardFormatOutcome.Failure -> {
                            accessNavigator.onCardFormatUpdated(cardFormat)
                        }
                        is CardFormatViewModel.CardFormatOutcome.Success -> {
                            // The card is issued first, so the navigator hears of the save only
                            // after the SharryAccess call returns.
                            SharryAccess.performAccessAction(cardFormat.cardProvider, AccessCommand.IssueCard(cardFormat))
                            accessNavigator.onCardFormatSaved(cardFormat)
                        }
                    }
                }
            }
        }
    }

    fun uploadUserPhoto(imageUri: Uri?, onFinished: () -> Unit) {
        progressData.value = true
        // A null Uri throws here, before any work is enqueued, though the progress flag is already
        // set.
        val userImageStr = imageUri!!.toString()
        val userId = signedInUserId ?: throw Exception("Signed in user ID is required")

        val photoUploadDataResult = PhotoUploadWorker.buildRequest(userImageStr, userId, null)
        workManager.enqueue(photoUploadDataResult)
        val workInfoLiveData = workManager.getWorkInfoByIdLiveData(photoUploadDataResult.id)
        // Declared before it is assigned so the observer lambda can remove itself once the work
        // finishes.
        lateinit var workInfoObserver: Observer<WorkInfo?>
        workInfoObserver = Observer { workInfo ->
            workInfo ?: return@Observer
            // Enqueued, blocked and running states are ignored. The observer detaches on the first
            // finished state, so its branch runs only once.
            if (workInfo.state.isFinished) {
                workInfoLiveData.removeObserver(workInfoObserver)

                when (workInfo.state) {
                    WorkInfo.State.SUCCEEDED -> {
                        val imageId = workInfo.outputData.getString("imageId")
                        viewModelScope.launch(Dispatchers.IO) {
                            try {
                                // The call is made synchronously with execute() on the IO
                                // dispatcher. A null image id or user name throws inside the try
                                // and ends the same way as a failed call.
                                accessApi.updateUserAcsPhoto(signedInUserName!!, UpdateUserAcsPhotoRequestJson(imageId!!)).execute()
                                CoroutineLauncher.launch {
                                    acsUserPhotoRepository.retry()
                                }
                            } catch (e: Exception) {
                            }
                            // Progress and the callback fire only after the photo update call
                            // returns or fails.
                            progressData.postValue(false)
                            // onFinished is moved to the main thread to match the other branch,
                            // which already runs there as a LiveData observer.
                            withContext(Dispatchers.Main) {
                                onFinished()
                            }
                        }
                    }
                    else -> {
                        // Failed and cancelled work lands here. The observer runs on the main
                        // thread, so the flag can be set directly.
                        progressData.value = false
                        onFinished()
                    }
                }
            }
        }
        // observeForever is used because a ViewModel has no lifecycle owner, and the observer is
        // removed only in the finished branch above.
        workInfoLiveData.observeForever(workInfoObserver)
    }
}
