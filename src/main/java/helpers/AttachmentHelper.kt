/*
 * Builds plain text rows for a detail screen's links in a container of the fragment's view.
 */
package helpers

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.model.CustomLink

/** Fills a detail screen's attachment container with one row per link of the shown item. */
object AttachmentHelper {

    /** [links]: the item's list of links, as its repository holds it. A tap on a row opens its link; a long tap downloads it. No links leave the container empty and hidden. */
    fun showAttachments(
        fragment: Fragment,
        containerId: Int,
        links: Any?,
        open: (CustomLink) -> Unit,
        download: (CustomLink) -> Unit
    ) {
        // Does nothing when the fragment has no view or the id is not in it.
        val container = fragment.view?.findViewById<ViewGroup>(containerId) ?: return
        // Earlier rows are removed first, so calling again does not add them twice.
        container.removeAllViews()
        // A value that is not a list gives no rows, and entries that are not CustomLink are
        // dropped: two links and a string make two rows.
        val shown = (links as? List<*>).orEmpty().filterIsInstance<CustomLink>()
        shown.forEach { link ->
            container.addView(TextView(container.context).apply {
                text = link.label
                setOnClickListener { open(link) }
                // Returning true consumes the long tap.
                setOnLongClickListener { download(link); true }
            })
        }
        container.visibility = if (shown.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
    }
}
