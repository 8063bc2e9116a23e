/*
 * Exposes one content block from the detail repository as LiveData, with everything the screen
 * shows mapped from it: the photo list, the body rendered through the user session, whether each
 * contact card shows, and the attachments. Every value follows the repository, so a fetch on each
 * resume refreshes them all at once. Attachment taps go through AttachmentController, which works
 * on the application instance and holds no view model state. Analytics events are logged with the
 * id of whichever block is loaded.
 */
package com.mitanix.feature_dashboard.ui.viewmodel

import analytics.logAction
import android.app.DownloadManager
import android.net.Uri
import android.text.Spanned
import access.timing.UtilsKt.ensureHttpPrefix
import app.App
import app.dashboard2.ContentBlockAttachment
import app.ui.animation.openUrl
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.analytics.events2.ActionEvent
import app.analytics.events2.BlockEvent
import app.analytics.events2.ContentBlockScreen
import app.analytics.events2.ContentEvent
import app.dashboard.ContentBlockDetailRepository
import app.dashboard2.ContentBlock
import app.session.UserSession
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel

/**
 * One content block: the block as its list had it, then as fetched by id; its body is rendered
 * from markdown, its photos feed the gallery, a contact card shows for each link it has, and each
 * contact link tapped is logged; its attachments open or download.
 */
class ContentBlockDetailViewModel(
    private val contentBlockDetailRepository: ContentBlockDetailRepository,
    private val analytics: FirebaseAnalytics,
    userSession: UserSession
) : ViewModel(), ProgressViewModel {

    private val progressData = MutableLiveData(false)
    override fun getProgressData() = progressData

    /**
     * The repository's LiveData is only cast, so its values must be ContentBlock or null; any
     * other value fails where it is read.
     */
    @Suppress("UNCHECKED_CAST")
    val contentBlock2: LiveData<ContentBlock?> = contentBlockDetailRepository.liveData as LiveData<ContentBlock?>

    @Suppress("UNCHECKED_CAST")
    val images: LiveData<List<Image>?> = contentBlock2.map { it?.photos as List<Image>? }

    val detailData: LiveData<ContentBlock?> = contentBlock2
    /**
     * A null block or a block without a body gives null, which leaves the description empty.
     */
    val descriptionData: LiveData<Spanned?> = contentBlock2.map { it?.body?.let(userSession::render) }

    // The contact cards in the order of their handlers: email, facebook, phone, website.
    val actionFirstVisible: LiveData<Boolean> = contentBlock2.map { it?.email != null }
    val actionSecondVisible: LiveData<Boolean> = contentBlock2.map { it?.facebook != null }
    val actionThirdVisible: LiveData<Boolean> = contentBlock2.map { it?.phoneNumber != null }
    val actionFourthVisible: LiveData<Boolean> = contentBlock2.map { it?.website != null }

    @Suppress("UNCHECKED_CAST")
    val attachments: LiveData<List<ContentBlockAttachment>?> = contentBlock2.map { it?.attachments as List<ContentBlockAttachment>? }

    /** A tapped attachment opens in the browser; a long-tapped one is downloaded. */
    val attachmentController = AttachmentController()

    class AttachmentController {
        fun addAttachment(attachment: ContentBlockAttachment) {
            // An attachment with no URL is ignored. Any other URL goes through ensureHttpPrefix
            // before it is opened.
            App.instance.openUrl(ensureHttpPrefix(attachment.url ?: return))
        }

        fun removeAttachment(attachment: ContentBlockAttachment) {
            // The download takes the attachment's file name as its title, and its notification
            // shows while it runs and after it ends. An attachment with no URL downloads nothing.
            val request = DownloadManager.Request(Uri.parse(ensureHttpPrefix(attachment.url ?: return)))
                .setTitle(attachment.fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // The request is queued with the system DownloadManager, which carries on outside the
            // app.
            App.instance.getSystemService(DownloadManager::class.java).enqueue(request)
        }
    }

    fun logEvent(action: ActionEvent) {
        // Before the block has loaded, the item id is null, and the action is logged without one.
        analytics.logAction(
            itemId = contentBlock2.value?.id?.toString(),
            action = action,
            context = BlockEvent.BlockContent,
            event = ContentEvent.Content,
            screen = ContentBlockScreen.ContentBlockDetail
        )
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Fetching on each resume refreshes every LiveData mapped from the block.
        contentBlockDetailRepository.fetch()
    }
}
