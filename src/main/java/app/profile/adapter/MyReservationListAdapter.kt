/*
 * Builds the reservation rows for a profile list. Reservations are sorted by from date and wrapped
 * as entry rows. When both past and upcoming reservations exist, a past header goes at the top and
 * an upcoming header follows the past block. An optional total set through setTotalCount replaces
 * the counted number of upcoming reservations in the second header. View types are layout resource
 * ids: getItemViewType picks them and onCreateViewHolder reuses them for inflation. Holders cast
 * items back to the kind they expect, and ReservationDiffCallback supplies the diff rules.
 */
package app.profile.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import app.reservation2.Reservation
import app.ui.animation.loadImage as load
import com.mitanix.baseapp.domain.entity.Image
import app.work.formatDate
import app.work.isPast
import adapter.BaseItemAdapter
import adapter.BaseItemViewHolder
import app.App
import kotlin.text.format
import com.mitanix.swp.R

class MyReservationListAdapter(private val onItemClick: (Any) -> Unit) :
    BaseItemAdapter<Any>(ReservationDiffCallback) {
    /**
     * These ids are exposed to BaseItemAdapter through layoutIds.
     */
    private val viewIds: List<Int> = listOf(R.id.subtitleView, R.id.titleView, R.id.dateView, R.id.imageView)

    override val clickHandler: (Any) -> Unit
        get() = onItemClick

    override val layoutIds: List<Int>
        get() = viewIds

    /**
     * Null means the upcoming header counts the upcoming reservations in the submitted list
     * itself.
     */
    private var totalCount: Int? = null

    fun setTotalCount(count: Int?) {
        // Only the stored value changes here, and header counts are computed in submitList. A new
        // total therefore reaches the headers only on the next submitList, so set it first.
        totalCount = count
        // Rebinds every row with the items already submitted; no headers are rebuilt.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<Any> {
        // The view type doubles as the layout to inflate; an id not listed here throws.
        return when (viewType) {
            R.layout.reservation_entry -> ReservationViewHolder(inflate(parent, viewType))
            R.layout.header -> ReservationHeaderViewHolder(inflate(parent, viewType))
            R.layout.other -> EmptyViewHolder<Any>(inflate(parent, viewType))
            else -> throw Throwable("unknown viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is always rendered with the trailing layout
        return if (itemCount == position + 1) R.layout.other
        else if (getItem(position) is MyReservationAdapterItem.ReservationEntryItem) R.layout.reservation_entry
        else if (getItem(position) is MyReservationAdapterItem.ReservationHeaderItem) R.layout.header
        else R.layout.other
    }

    // --- Adapter Methods ---
    override fun submitList(list: List<Any>?) {
        // The unchecked cast requires every element to be a Reservation, and a null list becomes
        // an empty one.
        var reservationList = (list ?: emptyList()) as List<Reservation>
        // Every reservation has a from date, so each one is counted as past or not past. With a
        // total set, the upcoming count is the total minus this. For example, a total of 10 with 3
        // past gives 7, even if fewer upcoming rows were submitted. A total at or below pastCount
        // yields no headers.
        val pastCount: Int = reservationList.count { isPast(it.from) }
        // When a total has been set, the upcoming count is derived from it
        val upcomingCount: Int = (totalCount?.let { it - pastCount } ?: reservationList.count { !isPast(it.from) })
        val sortedList: MutableList<MyReservationAdapterItem> =
            reservationList.sortedBy { it.from }.map { MyReservationAdapterItem.ReservationEntryItem(it) }.toMutableList()
        // Section headers are only shown when both past and upcoming entries exist
        if (pastCount > 0 && upcomingCount > 0) {
            // Sorting by from date puts the past block at index 0. The upcoming header skips the
            // past header and the past entries: with 2 past entries it lands at index 3.
            sortedList.add(0, MyReservationAdapterItem.ReservationHeaderItem(pastCount.toLong() to App.instance.getString(R.string.past_header)))
            sortedList.add(pastCount + 1, MyReservationAdapterItem.ReservationHeaderItem(upcomingCount.toLong() to App.instance.getString(R.string.upcoming_header)))
        }
        super.submitList(sortedList as List<Any>)
    }

    // --- ViewHolders ---
    inner class ReservationViewHolder(view: View) : BaseItemViewHolder<Any>(view) {
        private val titleView = view.findViewById<TextView>(R.id.titleView)
        private val subtitleView = view.findViewById<TextView>(R.id.subtitleView)
        private val dateView = view.findViewById<TextView>(R.id.dateView)
        private val imgPhoto = view.findViewById<ImageView>(R.id.imageView)

        override fun bind(item: Any) {
            bindReservation(item as MyReservationAdapterItem)
        }

        fun bindReservation(data: MyReservationAdapterItem) {
            // Only entry items reach this holder, so the cast holds for positions routed here by
            // getItemViewType.
            val item = (data as MyReservationAdapterItem.ReservationEntryItem).reservationItem
            // With no reservationsProduct, both title and subtitle are set to null, which clears
            // text from a recycled row.
            titleView.text = item.reservationsProduct?.location
            subtitleView.text = item.reservationsProduct?.name
            val fromDate = item.from.formatDate()
            val toDate = item.to.formatDate()
            // Both ends use the same formatDate helper and are joined with a dash.
            dateView.text = "$fromDate - $toDate".format()

            // Only the first product image is shown; with no product or no images, null is passed
            // to load.
            val image = item.reservationsProduct?.images?.firstOrNull()
            // 16 / 9f is float division, about 1.78, passed as the height ratio.
            imgPhoto.load(
                image as Image?,
                heightRatio = 16 / 9f,
            )
        }
    }

    inner class ReservationHeaderViewHolder(view: View) : BaseItemViewHolder<Any>(view) {
        private val countView = view.findViewById<TextView>(R.id.countView)
        private val labelView = view.findViewById<TextView>(R.id.labelView)
        override fun bind(item: Any) {
            bindHeader(item as MyReservationAdapterItem)
        }

        fun bindHeader(data: MyReservationAdapterItem) {
            val item = (data as MyReservationAdapterItem.ReservationHeaderItem).headerItem
            // The pair's first value is the count set in submitList, which may come from
            // totalCount.
            countView.text = item.first.toString()
            labelView.text = item.second
        }
    }


    object ReservationDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return areReservationItemsSame(oldItem as MyReservationAdapterItem, newItem as MyReservationAdapterItem)
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return areReservationContentsSame(oldItem as MyReservationAdapterItem, newItem as MyReservationAdapterItem)
        }

        fun areReservationItemsSame(oldItem: MyReservationAdapterItem, newItem: MyReservationAdapterItem): Boolean {
            // With false here, DiffUtil pairs no old row with a new one, so each submission is
            // applied as removals and insertions.
            return false
        }

        fun areReservationContentsSame(oldItem: MyReservationAdapterItem, newItem: MyReservationAdapterItem): Boolean {
            // Headers match on count alone, entries on reservation id, and mixed kinds count as
            // equal.
            return if (oldItem is MyReservationAdapterItem.ReservationHeaderItem && newItem is MyReservationAdapterItem.ReservationHeaderItem) {
                oldItem.headerItem.first == newItem.headerItem.first
            } else if (oldItem is MyReservationAdapterItem.ReservationEntryItem && newItem is MyReservationAdapterItem.ReservationEntryItem) {
                oldItem.reservationItem.id == newItem.reservationItem.id
            } else {
                true
            }
        }
    }

    /**
     * Wraps header and entry rows so both fit the adapter's Any-typed list.
     */
    sealed class MyReservationAdapterItem {
        class ReservationHeaderItem(val headerItem: Pair<Long, String>) : MyReservationAdapterItem()
        class ReservationEntryItem(val reservationItem: Reservation) : MyReservationAdapterItem()
    }
}
