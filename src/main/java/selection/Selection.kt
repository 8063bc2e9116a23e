package selection

import androidx.fragment.app.Fragment
import app.model.CustomLink
import helpers.AttachmentHelper

/** Shows the item's custom [links] in the container: a tap on a row calls [onAdd], a long tap [onRemove]. */
fun Fragment.observeSelection(containerId: Int, links: Any?, onAdd: (CustomLink) -> Unit, onRemove: (CustomLink) -> Unit) =
    AttachmentHelper.showAttachments(this, containerId, links, onAdd, onRemove)
