/*
 * Binds one content block to a dashboard row: its first photo goes to ImageLoader, and its title
 * and perex go to text views.
 */
package holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.dashboard2.WidgetContent
import app.dashboard2.WidgetItem
import app.ui.animation.ImageLoader
import app.ui.holder.BaseViewHolder
import com.mitanix.baseapp.domain.entity.Image
import cybero.adapter.HeaderClickEvent
import resources.ViewIds

/**
 * A content block row of a dashboard widget: the block's first photo, its title and perex (the
 * list screen's row, ItemAdapter.ItemViewHolder, shows the same).
 */
class ContentBlockViewHolder(item: View) : BaseViewHolder(item) {
    /**
     * Each view is nullable, so a layout without one of these ids just skips that part.
     */
    private val imageView: ImageView? = item.findViewById(ViewIds.itemImage)
    private val titleView: TextView? = item.findViewById(ViewIds.itemTitle)
    private val perexView: TextView? = item.findViewById(ViewIds.itemDescription)

    override fun bind(widget: WidgetItem, data: List<WidgetContent>, onHeaderClickListener: (HeaderClickEvent) -> Unit) {
        // Only the first entry is used; an empty list or another item type throws.
        val block = (data.first() as WidgetContent.ContentBlockItem).value
        // With no photos, null goes to the loader.
        imageView?.let { ImageLoader.load(it, block.photos?.firstOrNull() as Image?, null, 0f, 1.7777778f) }
        titleView?.text = block.title
        perexView?.text = block.perex
    }
}
