/*
 * Binds one event to a dashboard row: its title, a date label formatted with the row's context,
 * its place name and its image.
 */
package holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.dashboard2.WidgetContent
import app.dashboard2.WidgetItem
import app.ui.animation.ImageLoader
import app.ui.holder.BaseViewHolder
import com.mitanix.swp.R
import cybero.adapter.HeaderClickEvent

/**
 * An event row of the dashboard's events widget: the event's first photo, name, date label and
 * place (the views of the events list's row).
 */
class EventViewHolder(item: View) : BaseViewHolder(item) {
    /**
     * Each view is nullable, so a layout lacking one of these ids just leaves that part out.
     */
    private val titleView: TextView? = item.findViewById(R.id.txtTitle)
    private val dateView: TextView? = item.findViewById(R.id.txtSubtitle)
    private val placeView: TextView? = item.findViewById(R.id.txtAddress)
    private val photoView: ImageView? = item.findViewById(R.id.imgPhoto)

    override fun bind(widget: WidgetItem, data: List<WidgetContent>, onHeaderClickListener: (HeaderClickEvent) -> Unit) {
        // Only the first entry is used; an empty list or another item type throws.
        val event = (data.first() as WidgetContent.EventItem).value
        titleView?.text = event.title
        dateView?.text = event.formatLabel(itemView.context)
        placeView?.text = event.locationName
        photoView?.let { ImageLoader.load(it, event.image) }
    }
}
