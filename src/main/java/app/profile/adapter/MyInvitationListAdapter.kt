/*
 * Turns a list of guest selections into RecyclerView rows sorted by start date, split into past
 * and upcoming sections by two count headers. submitList wraps each selection as a
 * MyInvitationAdapterItem, inserts the headers and hands the result to BaseItemAdapter, which
 * diffs it with InvitationDiffCallback. getItemViewType maps each position to a layout resource
 * id. onCreateViewHolder uses that same id both to choose the holder and to inflate its view.
 * Holders cast their item back to the kind they expect, so a position's view type and item kind
 * must agree.
 */
package app.profile.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import app.work.isPast
import adapter.BaseItemAdapter
import adapter.BaseItemViewHolder
import app.App
import formatting.DateFormatter
import app.invitation.GuestSelection
import com.mitanix.swp.R

class MyInvitationListAdapter(private val onItemClick: (Any) -> Unit) :
    BaseItemAdapter<Any>(InvitationDiffCallback) {
    private val viewIds: List<Int> = listOf(R.id.subtitleView, R.id.titleView)

    override val clickHandler: (Any) -> Unit
        get() = onItemClick

    override val layoutIds: List<Int>
        get() = viewIds

    // --- View Types ---
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<Any> {
        return when (viewType) {
            // The view type is itself the layout resource id, so it is passed straight to inflate;
            // any id not listed here throws.
            R.layout.invitation_entry -> InvitationViewHolder(inflate(parent, viewType))
            R.layout.header -> InvitationHeaderViewHolder(inflate(parent, viewType))
            R.layout.other -> EmptyViewHolder<Any>(inflate(parent, viewType))
            else -> throw Throwable("unknown viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is always rendered with the trailing layout
        return if (itemCount == position + 1) R.layout.other
        else if (getItem(position) is MyInvitationAdapterItem.InvitationEntryItem) R.layout.invitation_entry
        else if (getItem(position) is MyInvitationAdapterItem.InvitationHeaderItem) R.layout.header
        else R.layout.other
    }

    // --- Adapter Methods ---
    override fun submitList(list: List<Any>?) {
        // The list must hold only GuestSelection values: the cast is unchecked, so a wrong element
        // type fails later, when an element is read. A null list is treated as empty, which
        // submits an empty list with no headers.
        var invitationList = (list ?: emptyList()) as List<GuestSelection>
        // Entries with no interval or no start are counted in neither total, so pastCount +
        // upcomingCount can be smaller than the list size.
        val pastCount = invitationList.count { it.interval?.start?.let { start -> isPast(start) } == true }
        val upcomingCount = invitationList.count { it.interval?.start?.let { start -> !isPast(start) } == true }
        val sortedList: MutableList<MyInvitationAdapterItem> =
            invitationList.sortedBy { it.interval?.start }.map { MyInvitationAdapterItem.InvitationEntryItem(it) }
                .toMutableList()
        // Section headers are only shown when both past and upcoming entries exist
        if (pastCount > 0 && upcomingCount > 0) {
            // Entries without a start sort first and stay ahead of both headers.
            val firstPastIndex = invitationList.size - pastCount - upcomingCount
            // Putting the past header at firstPastIndex and the upcoming header after the past
            // entries assumes the start-sorted order places every past entry before every upcoming
            // one.
            sortedList.add(firstPastIndex, MyInvitationAdapterItem.InvitationHeaderItem(pastCount.toLong() to App.instance.getString(R.string.past_header)))
            // The + 1 accounts for the past header already added: with 3 past and 2 upcoming
            // and no entries without a start, the second header lands at index 4, after the
            // three past entries.
            sortedList.add(firstPastIndex + pastCount + 1, MyInvitationAdapterItem.InvitationHeaderItem(upcomingCount.toLong() to App.instance.getString(R.string.upcoming_header)))
        }
        super.submitList(sortedList as List<Any>)
    }

    // --- ViewHolders ---
    inner class InvitationViewHolder(view: View) : BaseItemViewHolder<Any>(view) {
        private val subtitleView = view.findViewById<TextView>(R.id.subtitleView)
        private val dateView = view.findViewById<TextView>(R.id.dateView)

        override fun bind(item: Any) {
            // The cast succeeds only for entry items, which getItemViewType routes to this holder.
            bindInvitation(item as MyInvitationAdapterItem)
        }

        fun bindInvitation(data: MyInvitationAdapterItem) {
            val item = (data as MyInvitationAdapterItem.InvitationEntryItem).invitationItem
            subtitleView.text = item.text
            // With no interval the date text is set to null, which clears any date left over from
            // a recycled row.
            dateView.text = item.interval?.let { DateFormatter.formatRange(dateView.context, it.start, it.end) }
        }
    }

    inner class InvitationHeaderViewHolder(view: View) : BaseItemViewHolder<Any>(view) {
        private val countView = view.findViewById<TextView>(R.id.countView)
        private val labelView = view.findViewById<TextView>(R.id.labelView)

        override fun bind(item: Any) {
            bindHeader(item as MyInvitationAdapterItem)
        }

        fun bindHeader(data: MyInvitationAdapterItem) {
            val item = (data as MyInvitationAdapterItem.InvitationHeaderItem).headerItem
            // The first value of the pair is the count and the second is the label read from
            // resources in submitList.
            countView.text = item.first.toString()
            labelView.text = item.second
        }
    }

    object InvitationDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return areInvitationItemsSame(oldItem as MyInvitationAdapterItem, newItem as MyInvitationAdapterItem)
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return areInvitationContentsSame(oldItem as MyInvitationAdapterItem, newItem as MyInvitationAdapterItem)
        }

        fun areInvitationItemsSame(oldItem: MyInvitationAdapterItem, newItem: MyInvitationAdapterItem): Boolean {
            // Returning false means DiffUtil matches no old item to any new one. Each submission
            // is therefore dispatched as removals and insertions, and areContentsTheSame is never
            // reached through DiffUtil.
            return false
        }

        fun areInvitationContentsSame(oldItem: MyInvitationAdapterItem, newItem: MyInvitationAdapterItem): Boolean {
            // Headers are compared by count only, so a label change alone counts as unchanged.
            // Entries are compared by id. A header paired with an entry counts as equal.
            return if (oldItem is MyInvitationAdapterItem.InvitationHeaderItem && newItem is MyInvitationAdapterItem.InvitationHeaderItem) {
                oldItem.headerItem.first == newItem.headerItem.first
            } else if (oldItem is MyInvitationAdapterItem.InvitationEntryItem && newItem is MyInvitationAdapterItem.InvitationEntryItem) {
                oldItem.invitationItem.id == newItem.invitationItem.id
            } else {
                true
            }
        }
    }

    /**
     * Lets the adapter's Any-typed list carry both row kinds; headerItem pairs a count with its
     * label.
     */
    sealed class MyInvitationAdapterItem {
        class InvitationHeaderItem(val headerItem: Pair<Long, String>) : MyInvitationAdapterItem()
        class InvitationEntryItem(val invitationItem: GuestSelection) : MyInvitationAdapterItem()
    }
}
