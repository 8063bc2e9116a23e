package profile

import F8.BaseViewModel
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.network.api.PhotoUploadApi
import app.repository.SignedInUserRepository
import app.work.CoroutineLauncher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.mitanix.baseapp.data.worker.PhotoUploadWorker

/**
 * Fails with an exception before enqueueing anything when no user is signed in.
 */
class PhotoUploadViewModel(
    private val signedInUserRepository: SignedInUserRepository,
    private val workManager: WorkManager
) : BaseViewModel<PhotoUploadViewModel.Input, PhotoUploadViewModel.PhotoUploadResult>() {

    // True while the upload work is enqueued or running
    val uploadState = MutableLiveData<Boolean>()

    data class Input(
        val photoUri: String
    )

    sealed class PhotoUploadResult {
        // Carries no data; reaching this result means only that the upload was enqueued.
        data class Success(val nothing: Void? = null) : PhotoUploadResult()
    }

    /**
     * Enqueues the photo upload work for the signed-in user.
     */
    override val action: (Input, (PhotoUploadResult) -> Unit) -> Unit = { input, onComplete ->
        val userId = signedInUserRepository.userId ?: throw Exception("Signed in user ID is required")
        
        val request = PhotoUploadWorker.buildRequest(
            photoUri = input.photoUri,
            imageableId = userId,
            imageableType = PhotoUploadApi.ReportTargetType.USER
        )

        workManager.enqueue(request)

        // Observe the work status to update the upload state
        CoroutineLauncher.launch {
            // The work is observed by its request id, so the state follows only this upload.
            val liveData = workManager.getWorkInfoByIdLiveData(request.id)
            // Every state reported for this work overwrites the last value, so the flag turns
            // false once the work succeeds, fails or is cancelled; then the observer is removed.
            liveData.observeForever(object : Observer<WorkInfo> {
                override fun onChanged(workInfo: WorkInfo) {
                    uploadState.postValue(workInfo.state == WorkInfo.State.ENQUEUED || workInfo.state == WorkInfo.State.RUNNING)
                    if (workInfo.state.isFinished) liveData.removeObserver(this)
                }
            })
        }

        // Success is reported as soon as the work is enqueued
        onComplete(PhotoUploadResult.Success())
    }
}
