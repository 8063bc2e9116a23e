/*
 * Bridges AttachmentSupport for this screen: its attachment views are its section views, and
 * screenAttachmentButtonId is false. initFragment, setupView and bindSavedState forward unchanged
 * to attachLifecycle, attachHeader and restoreState.
 */
package sections

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import attachments.AttachmentSupport

/**
 * An about tab screen (the building) that opens like a detail screen ([AttachmentSupport]): its
 * [sectionViews] fade in once its view is about to draw.
 */
interface BuildingTabFragment : AttachmentSupport {

    val sectionViews: List<View>?

    override val attachmentViews: List<View>? get() = sectionViews

    override val screenAttachmentButtonId: Boolean get() = false

    fun Fragment.initFragment() = attachLifecycle()

    fun Fragment.setupView(view: View) = attachHeader(view)

    fun bindSavedState(savedInstanceState: Bundle?) = restoreState(savedInstanceState)
}
