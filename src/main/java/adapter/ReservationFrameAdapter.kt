/*
 * Adapter over a prepared list of frame rows: the caller sets the product and the frames, and
 * every bind hands the row and the current product to ReservationViewHolder. Selection is not
 * computed here. A row counts as selected exactly when its duration is non-null, and taps go back
 * through onFrameClicked.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.reservation2.ReservationFrameEntity
import app.reservation2.ReservationProduct
import app.reservation4.ReservationViewHolder
import com.mitanix.swp.R

/**
 * The product detail's list of the day's time frames, a row each (the first commit's
 * ReservationViewHolder: the frame's time and state); a tap on a row goes to [onFrameClicked].
 */
class ReservationFrameAdapter(
    private val onFrameClicked: (AdapterReservationFrame) -> Unit
) : RecyclerView.Adapter<ReservationViewHolder>() {

    /**
     * One frame as the list shows it: [duration] is the running total in minutes of the selected
     * run it ends (null when not selected); [isSelectionEdge] marks either end of a run.
     */
    class AdapterReservationFrame(val frame: ReservationFrameEntity, val duration: Long?) {
        var isSelectionEdge: Boolean? = null
        /** Whether the user's own reservation in the frame is approved (null: none here). */
        var approved: Boolean? = null
    }

    private var product: ReservationProduct? = null
    private var frames: List<AdapterReservationFrame> = emptyList()

    /**
     * Does not redraw: the new product reaches rows only on their next bind, such as after
     * submitFrames.
     */
    fun setProduct(product: ReservationProduct?) {
        this.product = product
    }

    /**
     * Rebinds every row on each submit, since the list is not diffed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitFrames(frames: List<AdapterReservationFrame>) {
        this.frames = frames
        notifyDataSetChanged()
    }

    override fun getItemCount() = frames.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ReservationViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_reservation_frame, parent, false))

    override fun onBindViewHolder(holder: ReservationViewHolder, position: Int) {
        val item = frames[position]
        holder.bind(item, product)
        holder.itemView.isSelected = item.duration != null
        // The listener captures this bind's item, so a tap reports the frame the row was last
        // bound to.
        holder.itemView.setOnClickListener { onFrameClicked(item) }
    }
}
