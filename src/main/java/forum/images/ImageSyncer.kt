package forum.images

import androidx.work.WorkManager
import app.forum.ForumItemType
import app.network.api.PhotoUploadApi
import com.mitanix.baseapp.data.worker.PhotoUploadWorker
import com.mitanix.baseapp.domain.entity.Image

/** Uploads a forum item's new pictures (their local uris) to the item, one upload work each. */
object ImageSyncer {

    fun sync(workManager: WorkManager, itemId: Long, itemType: ForumItemType, images: List<String>) {
        val target = if (itemType == ForumItemType.MARKET) PhotoUploadApi.ReportTargetType.FORUM_MARKET
        else PhotoUploadApi.ReportTargetType.FORUM_POST
        images.forEach { workManager.enqueue(PhotoUploadWorker.buildRequest(it, itemId, target)) }
    }

    /** Only pictures not yet on the server (a local uri and no url) are uploaded. */
    fun syncImages(workManager: WorkManager, itemId: Long, itemType: ForumItemType, images: List<Image>) =
        sync(workManager, itemId, itemType, images.filter { it.url == null }.mapNotNull { it.uri })
}
