package cybero.adapter

import res.ColorIds
import resources.DashboardBindingIds
import res.StringIds
import res.ViewIds
import views.ProgressUtils
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import org.joda.time.DateTime
import org.joda.time.Minutes
import transport.PublicTransport

/**
 * Shows at most limit departures, plus one extra footer row while any of the shown departures
 * leaves within the next minute.
 */
class DepartureAdapter(private val limit: Int) : RecyclerView.Adapter<DepartureAdapter.DepartureHolder>() {

    private var items: MutableList<PublicTransport>? = null

    private var soonCount = 0


    fun setItems(value: List<PublicTransport>?) {
        items = value?.toMutableList()
        updateSoonCount()
        notifyDataSetChanged()
    }

    // Forced or every 20 seconds: drop all departed items and refresh; otherwise drop only a departed first item
    fun removeDeparted(force: Boolean) {
        // Seconds 20 and 40 trigger the full sweep; second 0 never does, so a call at the top of a
        // minute takes the single-item path.
        if (force || (DateTime.now().secondOfMinute != 0 && DateTime.now().secondOfMinute % 20 == 0)) {
            items?.let { list ->
                val iterator = list.iterator()
                // Removal stops at the first departure not yet past, so only a leading run of
                // departed items is dropped.
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if (next.departureTime?.isBeforeNow == true) {
                        iterator.remove()
                        // Each removed item was at the head of the list when removed, so position
                        // 0 is reported every time.
                        notifyItemRemoved(0)
                    } else {
                        break
                    }
                }
            }
            updateSoonCount()
            notifyDataSetChanged()
        } else if (!items.isNullOrEmpty() && items?.first()?.departureTime?.isBeforeNow == true) {
            // The count is taken before the head is removed, so it still includes the departed
            // item until the next recount.
            updateSoonCount()
            items?.removeAt(0)
            notifyItemRemoved(0)
        }
    }

    // Counts the departures leaving within the next minute
    private fun updateSoonCount() {
        val now = DateTime.now()
        // Only the first limit items, the ones shown, are counted; with 10 items and limit 8, the
        // last 2 are skipped.
        soonCount =
            items?.take(limit)?.count { it.departureTime?.isBefore(now.plusMinutes(1)) == true }
                ?: 0
    }


    companion object {

        const val MAX_VISIBLE_ITEMS = 8

    }


    /**
     * With limit 8, 12 items and a nonzero soonCount this gives 9 rows; with 5 items it gives 6.
     */
    override fun getItemCount(): Int = minOf(items?.size ?: 0, limit) + if (soonCount > 0) 1 else 0

    // The last row becomes the footer while some departures are leaving soon
    override fun getItemViewType(position: Int): Int =
        if (soonCount > 0 && position == itemCount - 1) 2 else 1


    override fun onBindViewHolder(holder: DepartureHolder, position: Int) {
        // The footer row also receives the item at its position, if any; FooterHolder ignores it.
        holder.bind(items?.getOrNull(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepartureHolder {
        return if (viewType == 2) {
            FooterHolder(
                LayoutInflater.from(parent.context)
                    .inflate(DashboardBindingIds.departureFooter, parent, false)
            )
        } else {
            DepartureItemHolder(
                LayoutInflater.from(parent.context)
                    .inflate(DashboardBindingIds.departureItem, parent, false)
            )
        }
    }


    abstract class DepartureHolder(view: View) : RecyclerView.ViewHolder(view) {

        abstract fun bind(item: PublicTransport?)

    }

    inner class DepartureItemHolder(view: View) : DepartureHolder(view) {

        private val card: MaterialCardView = view.findViewById(ViewIds.cardDeparture)
        private val imgTransportIcon: ImageView = view.findViewById(ViewIds.imgTransportIcon)
        private val titleView: TextView = view.findViewById(ViewIds.txtLineName)
        private val subtitleView: TextView = view.findViewById(ViewIds.txtDestination)
        private val platformView: TextView = view.findViewById(ViewIds.txtDepartureStation)
        private val minutesView: TextView = view.findViewById(ViewIds.txtMinutes)


        override fun bind(item: PublicTransport?) {
            with(card) {
                setCardBackgroundColor(
                    item?.backgroundColor ?: itemView.context.getColor(ColorIds.departureCardBackground)
                )
            }

            val foregroundColor = item?.textColor
                ?: itemView.context.getColor(ColorIds.departureText)

            with(titleView) {
                setTextColor(foregroundColor)
            }

            with(imgTransportIcon) {
                imageTintList = ColorStateList.valueOf(foregroundColor)
                // Without a type, the icon keeps its previous image and is hidden, so recycled
                // rows show no stale icon.
                item?.type?.let {
                    setImageResource(it.code)
                    ProgressUtils.show(this)
                } ?: ProgressUtils.hide(this)
            }

            with(titleView) {
                text = item?.lineName
            }

            with(subtitleView) {
                text = item?.destinationStation
            }

            with(platformView) {
                text = item?.departureStation
            }

            // Whole minutes truncate, so a departure 90 seconds away shows 1; past times give zero
            // or less and read as departing now, as does a departure without a time (joda's null
            // instant is now; minutesBetween alone refuses it).
            val minutes = Minutes.minutesBetween(DateTime.now(), item?.departureTime ?: DateTime.now()).minutes

            minutesView.text = if (minutes <= 0)
                itemView.context.getString(StringIds.departingNow) else itemView.context.getString(
                StringIds.departingInMinutes,
                minutes
            )
        }

    }

    inner class FooterHolder(view: View) : DepartureHolder(view) {

        private val footerText: TextView = view.findViewById(ViewIds.txtFooter)


        override fun bind(item: PublicTransport?) {
            footerText.text = footerText.context.getString(
                StringIds.departuresSoonCount, soonCount
            )
        }

    }

}
