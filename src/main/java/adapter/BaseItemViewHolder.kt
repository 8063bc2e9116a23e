/*
 * BaseItemAdapter calls bind for each item position, and again whenever a recycled holder is
 * reused.
 */
package adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of a [BaseItemAdapter]: shows one item. */
abstract class BaseItemViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(data: T)
}
