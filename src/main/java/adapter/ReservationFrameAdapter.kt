package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.reservation2.FrameStatus
import app.reservation2.ReservationFrameEntity
import app.reservation2.ReservationProduct
import app.work.DateTimeUtils
import com.mitanix.swp.R

/**
 * The product detail's list of the day's time frames: each row shows the frame's time and whether
 * it is free, taken or chosen; a tap on a row goes to [onFrameClicked].
 */
class ReservationFrameAdapter(
    private val onFrameClicked: (AdapterReservationFrame) -> Unit
) : RecyclerView.Adapter<ReservationFrameAdapter.FrameViewHolder>() {

    /**
     * One frame as the list shows it: [duration] is the running total in minutes of the selected
     * run it ends (null when not selected); [isSelectionEdge] marks either end of a run.
     */
    class AdapterReservationFrame(val frame: ReservationFrameEntity, val duration: Long?) {
        var isSelectionEdge: Boolean? = null
    }

    class FrameViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val timeText: TextView = view.findViewById(R.id.frame_time)
        val statusText: TextView = view.findViewById(R.id.frame_status)
    }

    private var product: ReservationProduct? = null
    private var frames: List<AdapterReservationFrame> = emptyList()

    fun setProduct(product: ReservationProduct?) {
        this.product = product
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitFrames(frames: List<AdapterReservationFrame>) {
        this.frames = frames
        notifyDataSetChanged()
    }

    override fun getItemCount() = frames.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FrameViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_reservation_frame, parent, false))

    override fun onBindViewHolder(holder: FrameViewHolder, position: Int) {
        val item = frames[position]
        holder.timeText.text = DateTimeUtils.formatTimeOfDay(item.frame.start) + " - " + DateTimeUtils.formatTimeOfDay(item.frame.end)
        holder.statusText.setText(
            when {
                item.duration != null -> R.string.frame_selected
                item.frame.status == FrameStatus.FREE -> R.string.frame_free
                else -> R.string.frame_occupied
            }
        )
        holder.itemView.isSelected = item.duration != null
        holder.itemView.setOnClickListener { onFrameClicked(item) }
    }
}
