package app.auth2

import androidx.lifecycle.MutableLiveData
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkContinuation
import androidx.work.WorkManager
import app.network.api.PhotoUploadApi
import com.mitanix.baseapp.data.worker.PhotoUploadWorker
import com.mitanix.baseapp.domain.entity.Image
import app.work.CoroutineLauncher
import java.util.UUID
import F8.BaseViewModel

class PhotoUploadViewModel(private val workManager: WorkManager) :
    BaseViewModel<PhotoUploadViewModel.Input, PhotoUploadViewModel.UploadEvent>() {

    data class Input(
        val id: Long,
        val images: List<Image>,
        val target: PhotoUploadApi.ReportTargetType,
        val workManager: WorkManager,
    )

    abstract class UploadEvent

    val uploads = MutableLiveData<Map<Long, MutableMap<UUID, String>>>()

    override val action: (Input, (UploadEvent) -> Unit) -> Unit = { input, _ ->
        val tasks = mutableListOf<OneTimeWorkRequest>()
        val imagesMap = mutableMapOf<UUID, String>()
        val outerImagesMap = mutableMapOf<Long, MutableMap<UUID, String>>()

        uploads.value?.let {
            // Starts from the map already published so uploads for other ids survive this call;
            // the copy is shallow, so inner maps are shared.
            outerImagesMap.putAll(it)
        }

        outerImagesMap[input.id]?.let {
            // Keeps pending uploads of this id from earlier calls and adds the new ones alongside
            // them.
            imagesMap.putAll(it)
        }

        input.images.forEach { image ->
            val uri = image.uri
            // Images without a uri get no work request and no entry in the map.
            if (uri != null) {
                val task = PhotoUploadWorker.buildRequest(uri, input.id, input.target)
                tasks.add(task)

                // Keyed by the work request id so a finished request can later remove exactly its
                // own entry.
                imagesMap[task.id] = uri
            }
        }

        outerImagesMap[input.id] = imagesMap

        // Uploads run one after another in a single chain
        var chain: WorkContinuation? = null
        tasks.forEach { work ->
            chain = if (chain == null) {
                // The chain starts on input.workManager, while progress is observed through the
                // constructor's workManager.
                input.workManager.beginWith(work)
            } else {
                chain!!.then(work)
            }
        }

        chain?.enqueue()

        CoroutineLauncher.launch {
            // Each request is watched with observeForever, so the observer stays registered after
            // its work finishes; every update for any request republishes the whole map.
            tasks.forEach {
                workManager.getWorkInfoByIdLiveData(it.id).observeForever { info ->
                    // A finished upload is no longer pending
                    if (info.state.isFinished) {
                        outerImagesMap[input.id]?.let { imagesMap ->
                            if (imagesMap.containsKey(it.id)) {
                                outerImagesMap[input.id]?.remove(it.id)
                            }
                        }
                    }
                    uploads.value = outerImagesMap
                }
            }
        }
    }
}
