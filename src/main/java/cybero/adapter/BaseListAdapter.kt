/*
 * Base RecyclerView adapter for lists of Serializable items, where each row reports clicks as an
 * ItemClickEvent. Binding stores the row position in the item view's tag, prepares transitions on
 * the listed child views and attaches one shared click listener. That listener reads the tag back
 * to find the item. Recycling detaches the listener. Subclasses call super.onBindViewHolder before
 * their own binding so the tag and listener are in place.
 */
package cybero.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ItemClickEvent
import app.dialog.ItemViewHelper
import java.io.Serializable
import org.koin.core.component.KoinComponent

abstract class BaseListAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    /**
     * Any assignment, null included, calls notifyDataSetChanged, so every visible row rebinds. The
     * click listener reads this list by index.
     */
    var items: List<Serializable>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Null label, click handler and child ids by default. Subclasses override them to set the
     * event's widgetName, receive clicks and choose the views used for extras and transitions.
     */
    open val label: String? = null

    open val onItemClick: ((ItemClickEvent) -> Unit)? = null
    
    open val childViewIds: List<Int>? = null

    val bindings: MutableMap<Any, () -> Unit> = mutableMapOf()

    // The bound position is stored in the item view's tag
    open val clickListener: View.OnClickListener? = View.OnClickListener { view ->
        try {
            // A tag that is not an Int makes this cast throw, and the catch below absorbs it.
            val position = view.tag as Int
            // A null list ends the click quietly. A stale index, such as 5 in a list of 3, makes
            // get throw, and the catch absorbs that too.
            val item = items?.get(position) ?: return@OnClickListener
            onItemClick?.invoke(
                ItemClickEvent(
                    item = item,
                    widgetName = label,
                    position = position,
                    viewExtras = childViewIds?.let { viewIds ->
                        ItemViewHelper.createExtras(viewIds, view)
                    }
                )
            )
        } catch (e: Exception) {
            // Any failure while building or dispatching the event is only printed, so that click
            // has no effect.
            e.printStackTrace()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.apply {
            // The shared listener depends on this tag. It holds the position at bind time, so a
            // row that is not rebound after an insert keeps its old index.
            tag = position
            // Ids that are not found in this item view are skipped.
            childViewIds?.forEach { id ->
                findViewById<View>(id)?.let { view ->
                    ItemViewHelper.prepareTransition(view, label, position)
                }
            }
            clickListener?.let { setOnClickListener(it) }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        holder.itemView.apply {
            // Without a listener, a view waiting in the pool cannot dispatch clicks with an
            // out-of-date tag.
            setOnClickListener(null)
        }
    }
}
