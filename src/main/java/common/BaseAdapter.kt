/*
 * Lets a RecyclerView list adapter hold rows of any type. The casts to Any? mean the diff callback
 * passed in must handle every item type submitted, or comparing fails at runtime.
 */
package common

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter of any rows, diffed with the given callback; [setItems] shows a new list and
 * [itemClickListener], when set, makes the rows clickable.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseAdapter(diffCallback: DiffUtil.ItemCallback<*>) :
    ListAdapter<Any?, RecyclerView.ViewHolder>(diffCallback as DiffUtil.ItemCallback<Any?>) {

    /**
     * Nothing in this class calls it; subclasses' view holders have to invoke it.
     */
    var itemClickListener: ((Any?) -> Unit)? = null

    /**
     * ListAdapter diffs against the previous list before showing the new one; null empties the
     * list.
     */
    fun setItems(items: List<*>?) = submitList(items as List<Any?>?)
}
