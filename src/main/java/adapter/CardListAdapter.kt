/*
 * setItems replaces the whole list and redraws every row; a null list shows no pages, and
 * subclasses bind from items.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import com.mitanix.component_access.domain.entity.AccessCardType

/** An adapter of a card pager: the access cards it shows. */
abstract class CardListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<AccessCardType>? = null
        private set

    fun setItems(cards: List<AccessCardType>?) {
        items = cards
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items?.size ?: 0
}
