/*
 * Backs the signed-in user's profile screen. The user comes from signedInUserStore, and
 * displayImage holds a locally picked photo until the upload is done. Removing the photo and
 * signing out each run in a coroutine. They block only on the server call and then update the
 * store: reload after a removal, clear and app-state reset after sign-out. Upload progress and
 * state are fed to the shared progress through mergeProgress in init.
 */
package com.mitanix.feature_profile.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import api.result.handleWithFailure
import app.auth.ResetAppState
import app.error.ErrorType
import app.network.api.MainApi
import app.profile.ProfileApi
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import app.util.ToastUtil
import app.work.CoroutineLauncher
import com.mitanix.baseapp.domain.entity.AppState
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.baseapp.domain.entity.User
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import profile.PhotoUploadViewModel

/**
 * The signed-in user's profile with its tabs: the user and photo, uploading a new photo (shown at
 * once from the picked file while the upload runs), removing it, and signing out.
 */
class MyProfileViewModel(
    private val signedInUserStore: SignedInUserStore,
    private val appStateRepository: AppStateRepository,
    private val photoUploadUseCase: PhotoUploadViewModel,
    private val profileApi: ProfileApi,
    private val mainApi: MainApi,
    private val resetAppState: ResetAppState
) : ViewModel(), ProgressViewModel {

    private val progressData = MutableLiveData(false)
    override fun getProgressData(): MutableLiveData<Boolean> = progressData

    val signedInUser: LiveData<User?> = signedInUserStore.user

    /**
     * Set to the picked file as soon as an upload starts, and set back to null after a successful
     * removal. getDisplayImage exposes it read-only.
     */
    private val displayImage = MutableLiveData<Image?>()

    /** The tab last selected. */
    var refreshCount = 0
        /**
         * Only setRefreshCount writes this value; it holds the last position passed there.
         */
        private set

    init {
        // Registers the upload's progress and its state with ProgressViewModel's mergeProgress.
        mergeProgress(photoUploadUseCase.progress(), photoUploadUseCase.uploadState)
    }

    fun isReady(): Boolean = signedInUser.value != null

    /**
     * Follows the stored user; a missing user and a user with no image both give null.
     */
    fun getUserImage(): LiveData<Image?> = signedInUser.map { it?.image }

    fun getDisplayImage(): LiveData<Image?> = displayImage

    @Suppress("UNCHECKED_CAST")
    fun getAppState(): LiveData<AppState> = appStateRepository.valueState as LiveData<AppState>

    fun setRefreshCount(position: Int) {
        refreshCount = position
    }

    /** Loads the signed-in user again. */
    fun reload() {
        signedInUserStore.retry()
    }

    fun uploadPhoto(imageFile: String) {
        // The picked file is shown at once, before the upload has finished.
        displayImage.value = Image(uri = imageFile)
        // The result callback is empty; nothing here reacts to how the upload ends.
        photoUploadUseCase.execute(PhotoUploadViewModel.Input(imageFile)) {}
    }

    /** Deletes the user's photo file; the user is loaded again afterwards. */
    fun removePhoto() {
        // Without a signed-in user or an image uuid there is nothing to delete, and the method
        // returns at once.
        val uuid = signedInUser.value?.image?.uuid ?: return
        CoroutineLauncher.launch {
            val removed = withContext(Dispatchers.IO) {
                var done = false
                // done turns true only when the first callback runs; the other two outcomes leave
                // it false.
                profileApi.deletePhoto(uuid).handleWithFailure({ done = true }, {}, {})
                done
            }
            if (removed) {
                displayImage.value = null
                // Reloading fetches the user again, so the image shown comes from the server.
                reload()
            } else {
                ToastUtil.INSTANCE.showRes(ErrorType.GENERIC, null)
            }
        }
    }

    /** Signs out: the token is given back, the user forgotten and the app state reset. */
    fun signOut() {
        CoroutineLauncher.launch {
            withContext(Dispatchers.IO) {
                // All three callbacks are empty, so the token call's outcome never stops the
                // sign-out that follows.
                mainApi.deleteToken().handleWithFailure({}, {}, {})
            }
            // The user is cleared and the app state reset only after the token call has returned.
            signedInUserStore.clear()
            resetAppState.execute(null) {}
        }
    }
}
