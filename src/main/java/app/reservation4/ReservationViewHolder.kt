/*
 * Binds one reservation time frame to a list row, showing its start and end times, a status icon
 * with tint and row background, and a status line. bind reads everything from the adapter frame
 * and an optional product. With no duration, the status line describes who holds the frame;
 * otherwise it renders the duration in minutes and hours. The signed-in user from the injected
 * repository decides whether a reservation's name may be shown.
 */
package app.reservation4

import adapter.ReservationFrameAdapter.AdapterReservationFrame as ReservationFrame
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.reservation2.FrameStatus
import app.reservation2.ReservationProduct
import app.reservation2.ReservationType
import org.joda.time.Hours
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.repository.SignedInUserRepository
import resources.StatusColors
import resources.StatusIcons
import resources.StringIds
import resources.ViewIds
import app.work.DateTimeUtils

class ReservationViewHolder(private val item: View) : RecyclerView.ViewHolder(item), KoinComponent {

    /**
     * Koin resolves this on first access, so it is only touched when the name check runs.
     */
    private val session: SignedInUserRepository by inject()
    private val dateText = item.findViewById<TextView>(ViewIds.reservationDateText)
    private val statusText = item.findViewById<TextView>(ViewIds.reservationStatusText)
    private val iconView = item.findViewById<ImageView>(ViewIds.reservationStatusIcon)

    /**
     * Holds 60, the minutes in one hour; bind splits the duration by it into hours and leftover
     * minutes.
     */
    private val hmsMillis = Hours.ONE.toStandardMinutes().minutes.toLong()
    /**
     * Background resource for clickable items, resolved from the theme's [android.R.attr.selectableItemBackground]
     */
    private val selectableBackground by lazy {
        val typedValue = TypedValue()
        item.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        typedValue.resourceId
    }

    private fun formatString(id: Int, vararg args: Any?): String {
        return item.context.getString(id, *args)
    }

    fun bind(adapterReservationFrame: ReservationFrame, product: ReservationProduct?) {
        val frame = adapterReservationFrame.frame
        val reservationId = adapterReservationFrame.duration
        val reservations = frame.reservations

        val from = DateTimeUtils.formatTimeOfDay(frame.start)
        val to = DateTimeUtils.formatTimeOfDay(frame.end)
        dateText.text = "$from - $to"

        // Any non-free frame gets the occupied icon in error color. A frame with a duration shows
        // the approved icon when approved is true, the occupied icon in success color when false,
        // and the free icon when approval is null. The occupied icon also switches the row to the
        // error surface, and the row view must be a LinearLayout or the cast throws.
        val (statusIcon, statusIconColor) = when {
            frame.status != FrameStatus.FREE -> StatusIcons.occupied to StatusColors.error
            reservationId != null && adapterReservationFrame.approved == true -> StatusIcons.ownApproved to StatusColors.success
            reservationId != null && adapterReservationFrame.approved == false -> StatusIcons.occupied to StatusColors.success
            else -> StatusIcons.free to StatusColors.success
        }

        (item as LinearLayout).setBackgroundResource(if (statusIcon == StatusIcons.occupied) {
            StatusColors.errorSurface
        } else {
            selectableBackground
        })

        iconView.setImageResource(statusIcon)
        iconView.imageTintList = ColorStateList.valueOf(iconView.context.getColor(statusIconColor))

        // Reset to regular before modifying
        statusText.setTypeface(statusText.typeface, Typeface.NORMAL)

        // A null duration means the text describes the frame; otherwise it states the duration.
        val statusTextValue = when (reservationId) {
            null -> when {
                // For an asset with reservations on a free frame, shows remaining units over
                // capacity; for example, a count of 5 with 2 reservations gives "3 / 5".
                product?.type == ReservationType.ASSET && frame.status == FrameStatus.FREE && reservations?.isNotEmpty() == true -> formatString(StringIds.reservation_product_count, "${(product.count?.minus(reservations.size) ?: 0)} / ${product.count}")
                frame.status == FrameStatus.BLOCKED -> formatString(StringIds.reservation_item_frame_blocked)
                frame.status == FrameStatus.SYSTEM_BUFFER_BEFORE -> formatString(StringIds.reservation_reservation_preparation)
                frame.status == FrameStatus.SYSTEM_BUFFER_AFTER -> formatString(StringIds.reservation_reservation_cleanup)
                frame.status == FrameStatus.PROTECTED -> formatString(StringIds.reservation_reservation_protected)
                else -> {
                    val company = reservations?.firstOrNull()?.company
                    // Unless the product is marked non-sensitive, the name is only shown when the current user is among the reservations
                    val searchNeeded = product?.sensitive != false
                    // The first reservation must carry a company. A non-sensitive product then
                    // shows the name directly; otherwise some reservation's user uuid must equal
                    // the session's userName.
                    val mySearchResult = company != null && (!searchNeeded || reservations.orEmpty().any { it.user?.uuid == session.userName })


                    val nameText = if (mySearchResult) {
                        statusText.setTypeface(statusText.typeface, Typeface.ITALIC)
                        val customer = reservations?.firstOrNull()
                        // The user name wins over the company name; if both are blank the text is
                        // cleared, though italic is still set.
                        if (customer?.user?.name?.isNotBlank() == true) {
                            formatString(StringIds.reservation_reservation_own, customer.user!!.name!!)
                        } else if (customer?.company?.name?.isNotBlank() == true) {
                            formatString(StringIds.reservation_reservation_own, customer.company!!.name!!)
                        } else {
                            null
                        }
                    } else {
                        // With no reservations, only an occupied frame is labelled, reusing the
                        // protected text; frames with other people's reservations show as busy.
                        if (reservations.isNullOrEmpty()) {
                            if (frame.status == FrameStatus.OCCUPIED) {
                                formatString(StringIds.reservation_reservation_protected)
                            } else {
                                null
                            }
                        } else {
                            formatString(StringIds.reservation_reservation_busy)
                        }
                    }
                    nameText
                }
            }
            else -> if (reservationId in 0L until hmsMillis) {
                // Durations of 0 to 59 are printed as plain minutes.
                formatString(StringIds.reservation_reservation_minutes, reservationId)
            } else {
                when {
                    // Exactly 60 uses the singular hour text, and 120 gives hours "2". A value of
                    // 90 is not a whole hour and becomes 1 hour and 30 minutes.
                    reservationId == hmsMillis -> formatString(StringIds.reservation_reservation_hour)
                    reservationId % hmsMillis == 0L -> formatString(StringIds.reservation_reservation_hours, (reservationId / hmsMillis).toString())
                    else -> formatString(StringIds.reservation_reservation_hours_minutes, (reservationId / hmsMillis).toInt(), reservationId % hmsMillis)
                }
            }
        }

        // A null result clears the status line.
        statusText.text = statusTextValue
    }
}
