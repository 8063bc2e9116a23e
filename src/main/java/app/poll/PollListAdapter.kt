/*
 * Shows polls in a RecyclerView as two sections, each under a header row with a count and a
 * localized title. submitList sorts the polls, wraps them and inserts the two headers before
 * passing the list to the base adapter. getItemViewType then maps each row to a PollBR view type,
 * onCreateViewHolder builds the matching holder, and each holder casts its data back to its own
 * item class. Clicks reach onItemClick only for poll rows.
 */
package app.poll

import app.App
import pollresources.FragmentBindingBase
import pollresources.PollBR
import pollresources.ViewIds
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import app.poll2.Poll
import adapter.BaseItemAdapter
import adapter.BaseItemViewHolder

class PollListAdapter(
    val onItemClick: (Poll) -> Unit
) : BaseItemAdapter<PollListAdapter.PollAdapterItem>(PollDiffCallback) {

    /**
     * Header rows fail the safe cast and are ignored, so only poll rows reach onItemClick.
     */
    override val clickHandler: ((PollAdapterItem) -> Unit) = { (it as? PollAdapterItem.PollItem)?.let { item -> onItemClick(item.pollItem) } }

    override val layoutIds: List<Int> = listOf(ViewIds.question)

    @Suppress("UNCHECKED_CAST")
    override fun submitList(list: List<PollAdapterItem>?) {
        val polls = (list as List<Poll>? ?: emptyList())
        // Counts only explicit false and true values. A poll whose isVoted is null falls in
        // neither count.
        val notAnsweredCount = polls.count { it.isVoted == false }
        val answeredCount = polls.count { it.isVoted == true }

        // Unanswered polls come first, so the answered header goes right after them
        polls
            .sortedWith(PollComparator())
            .map { PollAdapterItem.PollItem(it) }
            .toMutableList<PollAdapterItem>()
            .apply {
                // The header pair holds the section count as a Long and a title read from
                // App.instance resources when the list is submitted.
                add(
                    0, PollAdapterItem.HeaderItem(
                        (notAnsweredCount.toLong() to App.instance.getString(FragmentBindingBase.notAnsweredHeader))
                    )
                )
                // The index counts the first header. With 3 unanswered and 2 answered polls, the
                // rows are header 0, polls 1 to 3, this header at 4, then polls 5 and 6.
                add(
                    notAnsweredCount + 1, PollAdapterItem.HeaderItem(
                        (answeredCount.toLong() to App.instance.getString(FragmentBindingBase.answeredHeader))
                    )
                )
            }
            .also { super.submitList(it) }
    }

    /**
     * Picks the type by position first, then by item class. Anything that is neither a PollItem
     * nor a HeaderItem also maps to placeholderItem.
     */
    override fun getItemViewType(position: Int): Int =
        when {
            // The last position is the placeholder row
            (itemCount == position + 1) -> PollBR.placeholderItem

            (getItem(position) is PollAdapterItem.PollItem) -> PollBR.pollItem

            (getItem(position) is PollAdapterItem.HeaderItem) -> PollBR.headerItem

            else -> PollBR.placeholderItem
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<PollAdapterItem> =
        when (viewType) {
            PollBR.pollItem -> {
                PollViewHolder(
                    view = createItemView(parent, viewType)
                )
            }

            PollBR.headerItem -> {
                HeaderViewHolder(
                    view = createItemView(parent, viewType)
                )
            }

            PollBR.placeholderItem -> {
                PlaceholderViewHolder(
                    view = createItemView(parent, viewType)
                )
            }

            else -> {
                // Only the three PollBR types above have holders, so any other viewType throws.
                throw Throwable("unknown viewType")
            }
        }

    /**
     * Looks its views up once when created. bind assumes a PollItem, which holds because this
     * holder is only built for pollItem.
     */
    inner class PollViewHolder(view: View) : BaseItemViewHolder<PollAdapterItem>(view) {
        private val rootView: View = view
        private val questionTextView: TextView = view.findViewById(ViewIds.question)
        private val statusTextView: TextView = view.findViewById(ViewIds.status)

        override fun bind(data: PollAdapterItem) {
            with((data as PollAdapterItem.PollItem).pollItem) {
                questionTextView.text = question

                // Shows voted only when isVoted is true. Both false and null show notVoted.
                statusTextView.text = rootView.context.getString(
                    if (this.isVoted == true) FragmentBindingBase.voted else FragmentBindingBase.notVoted
                )
            }
        }
    }

    inner class HeaderViewHolder(view: View) : BaseItemViewHolder<PollAdapterItem>(view) {
        private val titleTextView: TextView = view.findViewById(ViewIds.title)
        private val countTextView: TextView = view.findViewById(ViewIds.count)

        override fun bind(data: PollAdapterItem) {
            with((data as PollAdapterItem.HeaderItem).headerItem) {
                countTextView.text = first.toString()
                titleTextView.text = second
            }
        }
    }

    sealed class PollAdapterItem {
        class PollItem(val pollItem: Poll) : PollAdapterItem()
        class HeaderItem(val headerItem: Pair<Long, String>) : PollAdapterItem()
    }

    /**
     * areItemsTheSame returns false for every pair, so DiffUtil matches no old row to a new one.
     */
    object PollDiffCallback : DiffUtil.ItemCallback<PollAdapterItem>() {
        override fun areItemsTheSame(
            oldItem: PollAdapterItem,
            newItem: PollAdapterItem
        ): Boolean = false

        override fun areContentsTheSame(
            oldItem: PollAdapterItem,
            newItem: PollAdapterItem
        ): Boolean {
            // Headers compare by count only, so a changed title alone is not treated as a content
            // change. Poll rows compare by id only.
            if (oldItem is PollAdapterItem.HeaderItem && newItem is PollAdapterItem.HeaderItem) {
                return oldItem.headerItem.first == newItem.headerItem.first
            }
            if (oldItem is PollAdapterItem.PollItem && newItem is PollAdapterItem.PollItem) {
                return oldItem.pollItem.id == newItem.pollItem.id
            }
            // Pairs of different kinds are reported as having the same content.
            return true
        }
    }
}
