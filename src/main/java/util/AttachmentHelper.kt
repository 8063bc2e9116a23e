/*
 * Rebuilds a fragment's attachment list from scratch on every call. It finds the container in the
 * fragment's view, empties it, sets its visibility from the list, then adds one plain TextView per
 * attachment in list order. Each row's callbacks receive that row's attachment.
 */
package util

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.dashboard2.ContentBlockAttachment

/**
 * Lists a screen's attachments in its attachments container, a row each with the file's name: a tap
 * opens the file, a long tap downloads it. The container hides while there are none.
 */
object AttachmentHelper {

    fun setup(
        fragment: Fragment,
        containerViewId: Int,
        files: List<ContentBlockAttachment>?,
        onAdd: (ContentBlockAttachment) -> Unit,
        onDelete: (ContentBlockAttachment) -> Unit
    ) {
        // Before the fragment has a view, or after it has lost it, nothing happens.
        val container = fragment.view?.findViewById<ViewGroup>(containerViewId) ?: return
        // Emptying first keeps a second call from doubling the rows.
        container.removeAllViews()
        container.visibility = if (files.isNullOrEmpty()) View.GONE else View.VISIBLE
        files?.forEach { file ->
            container.addView(TextView(container.context).apply {
                text = file.fileName
                setOnClickListener { onAdd(file) }
                // Returning true consumes the long press, so the tap callback does not also run.
                setOnLongClickListener { onDelete(file); true }
            })
        }
    }
}
