/*
 * Queues one upload work request per local picture of a forum item and tracks, per item id,
 * whether the uploads are still running. syncImages stores the pictures as pending and calls sync.
 * sync enqueues the work and waits on the main thread, then drops the pending pictures and clears
 * the flag.
 */
package forum.images

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.WorkManager
import app.forum.ForumItemType
import app.network.api.PhotoUploadApi
import com.mitanix.baseapp.data.worker.PhotoUploadWorker
import com.mitanix.baseapp.domain.entity.Image
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Uploads a forum item's new pictures (their local uris) to the item, one upload work each. */
object ImageSyncer {

    // Per item id: whether its pictures are still uploading, and the pictures waiting to be there.
    private val states = MutableLiveData<Map<Long, Boolean>>(emptyMap())
    /**
     * All access locks on the map itself, because both the caller's thread and the main thread
     * touch it.
     */
    private val pendingImages = mutableMapOf<Long, List<Image>>()

    /** Per item id, whether its pictures are uploading (the forum rows show a progress bar). */
    val syncStates: LiveData<Map<Long, Boolean>> get() = states

    fun isSyncing(itemId: Long): Boolean = states.value?.get(itemId) == true

    /** The pictures of an item that are uploading still, shown in its row until the item has them. */
    fun getPendingImages(itemId: Long?): List<Image>? = synchronized(pendingImages) { pendingImages[itemId] }

    fun sync(workManager: WorkManager, itemId: Long, itemType: ForumItemType, images: List<String>) {
        val target = if (itemType == ForumItemType.MARKET) PhotoUploadApi.ReportTargetType.FORUM_MARKET
        else PhotoUploadApi.ReportTargetType.FORUM_POST
        val requests = images.map { PhotoUploadWorker.buildRequest(it, itemId, target) }
        requests.forEach { workManager.enqueue(it) }
        // An empty list enqueues nothing and leaves the item's state as it was.
        if (requests.isEmpty()) return
        setSyncing(itemId, true)
        // The item counts as syncing until every one of its uploads has finished.
        GlobalScope.launch(Dispatchers.Main) {
            // Waits for the requests one by one; a null info or any finished state, including
            // failed or cancelled, ends the wait.
            requests.forEach { request -> workManager.getWorkInfoByIdFlow(request.id).first { it == null || it.state.isFinished } }
            synchronized(pendingImages) { pendingImages.remove(itemId) }
            setSyncing(itemId, false)
        }
    }

    /** Only pictures not yet on the server (a local uri and no url) are uploaded. */
    fun syncImages(workManager: WorkManager, itemId: Long, itemType: ForumItemType, images: List<Image>) {
        val local = images.filter { it.url == null && it.uri != null }
        // An empty list keeps any earlier pending pictures for the item.
        if (local.isNotEmpty()) synchronized(pendingImages) { pendingImages[itemId] = local }
        sync(workManager, itemId, itemType, local.mapNotNull { it.uri })
    }

    private fun setSyncing(itemId: Long, syncing: Boolean) {
        // Sets this id's entry in a new map; for example, {5=true} plus 7 to false gives {5=true,
        // 7=false}. postValue lets any thread call this.
        states.postValue((states.value.orEmpty()) + (itemId to syncing))
    }
}
