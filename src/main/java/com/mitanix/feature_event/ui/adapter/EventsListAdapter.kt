package com.mitanix.feature_event.ui.adapter

import adapter.BaseItemAdapter
import adapter.BaseItemViewHolder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import app.dialog.ItemClickEvent
import app.event.model.Event
import app.model.NavigationItem
import app.res.constants.EventBindingIds
import app.ui.animation.ImageLoader
import com.mitanix.swp.R

/**
 * The events of one list, with the footer row at the end; a tapped event goes on as a
 * navigation item labelled with the list's name.
 */
class EventsListAdapter(
    private val listName: String,
    private val onItemClick: (NavigationItem) -> Unit
) : BaseItemAdapter<Event>(EventDiff) {

    override val clickHandler: ((Event) -> Unit) = { onItemClick(ItemClickEvent(it, listName)) }

    override fun getItemViewType(position: Int) =
        if (itemCount == position + 1) EventBindingIds.itemFooter else EventBindingIds.itemEvent

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<Event> =
        if (viewType == EventBindingIds.itemEvent) EventViewHolder(inflate(parent, viewType))
        else FooterViewHolder(inflate(parent, viewType))

    class EventViewHolder(view: View) : BaseItemViewHolder<Event>(view) {
        private val title = view.findViewById<TextView>(R.id.txtTitle)
        private val date = view.findViewById<TextView>(R.id.txtSubtitle)
        private val place = view.findViewById<TextView>(R.id.txtAddress)
        private val photo = view.findViewById<ImageView>(R.id.imgPhoto)

        override fun bind(data: Event) {
            title.text = data.title
            date.text = data.dateHumanized
            place.text = data.locationName
            ImageLoader.load(photo, data.images.firstOrNull())
        }
    }

    private object EventDiff : DiffUtil.ItemCallback<Event>() {
        override fun areItemsTheSame(oldItem: Event, newItem: Event) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Event, newItem: Event) = oldItem == newItem
    }
}
