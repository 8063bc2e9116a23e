/*
 * Base ListAdapter where the view type is a layout id: createItemView inflates viewType as given,
 * so subclasses must return layout ids from getItemViewType. The count holds one extra footer slot
 * after the items. Binding skips that slot, and setLoading rebinds it when the loading flag flips.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * A list adapter whose view types are layout ids: [createItemView] inflates the layout of the type,
 * the holder binds its item, and a tap on the item (or on one of the views in [layoutIds]) goes to
 * [clickHandler] with that item.
 */
abstract class BaseItemAdapter<T : Any>(
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, BaseItemViewHolder<T>>(diffCallback) {

    /** Receives the tapped item; null leaves the items without a click action. */
    open val clickHandler: ((T) -> Unit)? get() = null

    /** Views inside an item that also forward their taps to [clickHandler]. */
    open val layoutIds: List<Int> get() = emptyList()

    fun createItemView(parent: ViewGroup, viewType: Int): View =
        LayoutInflater.from(parent.context).inflate(viewType, parent, false)

    fun inflate(parent: ViewGroup, viewType: Int): View = createItemView(parent, viewType)

    /** Whether the list's next page is loading (list screens show it at the list's end). */
    var isLoading: Boolean = false
        private set

    /**
     * The cast is unchecked, so elements that are not T fail later, when they are read as T.
     */
    @Suppress("UNCHECKED_CAST")
    fun setItems(items: List<*>) = submitList(items as List<T>)

    /**
     * Returns early when the flag is unchanged; otherwise it rebinds the last position, the
     * footer. With three items, itemCount is 4 and position 3 changes.
     */
    fun setLoading(loading: Boolean) {
        if (isLoading == loading) return
        isLoading = loading
        if (itemCount > 0) notifyItemChanged(itemCount - 1)
    }

    /** The items and, after them, the footer row (the adapters give the last position the footer type). */
    override fun getItemCount(): Int = currentList.size + 1

    override fun onBindViewHolder(holder: BaseItemViewHolder<T>, position: Int) {
        // The footer position has no item, and getItem would throw there.
        if (position >= currentList.size) return
        val item = getItem(position)
        holder.bind(item)
        val handler = clickHandler ?: return
        // One listener per bind captures this position's item; the row and every view in layoutIds
        // share it.
        val listener = View.OnClickListener { handler(item) }
        holder.itemView.setOnClickListener(listener)
        // Ids not found in the item's view are skipped.
        layoutIds.forEach { id -> holder.itemView.findViewById<View>(id)?.setOnClickListener(listener) }
    }

    /** A holder for rows that show nothing of their item (spacers, empty states). */
    open class EmptyViewHolder<T>(view: View) : BaseItemViewHolder<T>(view) {
        override fun bind(data: T) = Unit
    }

    /** The row at the end of a list (a "more" hint, the list's padding). */
    open class FooterViewHolder<T>(view: View) : EmptyViewHolder<T>(view)

    /** A row shown while the list loads. */
    open class PlaceholderViewHolder<T>(view: View) : EmptyViewHolder<T>(view)

    /** A row of a type the adapter has no own holder for. */
    open class DefaultViewHolder<T>(view: View) : EmptyViewHolder<T>(view)
}
