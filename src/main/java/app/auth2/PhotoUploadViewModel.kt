/*
 * Turns a batch of images into WorkManager upload requests that run one after another, and
 * publishes which requests are still pending for each input id. The action builds one request per
 * image that has a uri and chains the requests in list order before enqueuing them. In the
 * launched block, it merges this batch into `uploads` and observes each request's WorkInfo. Each
 * finished request is dropped from the map. Repeated calls with the same id add to the same inner
 * map.
 */
package app.auth2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkContinuation
import androidx.work.WorkInfo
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

    /**
     * The outer key is Input.id, and the inner map goes from request UUID to image uri. For
     * example, two images for id 5 give {5: {A: uriA, B: uriB}}, and after A finishes the map
     * becomes {5: {B: uriB}}. An empty inner map means nothing is pending.
     */
    val uploads = MutableLiveData<Map<Long, MutableMap<UUID, String>>>()

    override val action: (Input, (UploadEvent) -> Unit) -> Unit = { input, _ ->
        val tasks = mutableListOf<OneTimeWorkRequest>()
        val imagesMap = mutableMapOf<UUID, String>()

        input.images.forEach { image ->
            val uri = image.uri
            // An image without a uri gets no request and no map entry, so if every uri is null,
            // `chain` stays null and nothing is enqueued.
            if (uri != null) {
                val task = PhotoUploadWorker.buildRequest(uri, input.id, input.target)
                tasks.add(task)

                // The map is keyed by request id so the observer can later remove exactly this
                // image.
                imagesMap[task.id] = uri
            }
        }

        // Uploads run one after another in a single chain
        var chain: WorkContinuation? = null
        tasks.forEach { work ->
            chain = if (chain == null) {
                // The first request starts the chain.
                input.workManager.beginWith(work)
            } else {
                // Each later request is appended with then, so it waits for the previous one to
                // finish.
                chain!!.then(work)
            }
        }

        chain?.enqueue()

        CoroutineLauncher.launch {
            // Adds this call's requests to the map published now
            val published = uploads.value.orEmpty().toMutableMap()
            // The inner map is copied rather than changed in place, so earlier published values
            // stay as they were.
            val pending = published[input.id]?.toMutableMap() ?: mutableMapOf()
            pending.putAll(imagesMap)
            published[input.id] = pending
            uploads.value = published

            // Each request is watched with observeForever until its work finishes; every update
            // republishes the latest map.
            tasks.forEach {
                val workInfo = workManager.getWorkInfoByIdLiveData(it.id)
                // observeForever has no lifecycle owner, so the observer stays attached until it
                // is removed when the work finishes.
                workInfo.observeForever(object : Observer<WorkInfo> {
                    override fun onChanged(info: WorkInfo) {
                        val current = uploads.value.orEmpty().toMutableMap()
                        // A finished upload is no longer pending
                        if (info.state.isFinished) {
                            current[input.id]?.let { imagesMap ->
                                if (imagesMap.containsKey(it.id)) {
                                    current[input.id] = imagesMap.toMutableMap().apply { remove(it.id) }
                                }
                            }
                            workInfo.removeObserver(this)
                        }
                        // The map is republished on every update, including states that are not
                        // finished.
                        uploads.value = current
                    }
                })
            }
        }
    }
}
