/*
 * loadFrames fetches the frames for date on an IO coroutine and sets them on frames on the main
 * thread. availableDates recomputes from frames on each change.
 */
package info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import api.result.ApiResponseHandler
import app.reservation.mapping.ReservationFrameMapper
import app.reservation2.FrameStatus
import app.reservation2.ReservationFrameEntity
import app.work.DateTimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import reservation.ReservationApi

/**
 * A product's time frames on one day ([date]): [loadFrames] fetches them; [availableDates] holds
 * the days among them that still have a free frame.
 */
class IdentifiedItem(
    private val productId: Long,
    private val reservationApi: ReservationApi
) {
    /**
     * Must be set before loadFrames, which does nothing while it is null.
     */
    var date: DateTime? = null
    val frames = MutableLiveData<List<ReservationFrameEntity>?>()
    /**
     * Free frames at 9:00 and 14:00 on one day plus a booked one on the next give one date: the
     * first day at midnight. Null frames give an empty set.
     */
    val availableDates = frames.map { frames ->
        frames.orEmpty().filter { it.status == FrameStatus.FREE }.map { it.start.withTimeAtStartOfDay() }.toSet()
    }

    fun loadFrames() {
        // The day is copied, so the later check compares against the day that was requested.
        val day = date ?: return
        GlobalScope.launch(Dispatchers.IO) {
            ApiResponseHandler.handleSuccessOnly(
                reservationApi.getReservationFrames(productId, DateTimeUtils.formatIsoDate(day), FRAME_LIMIT)
            ) { response ->
                val loaded = response.reservations_frames?.map { ReservationFrameMapper.INSTANCE.mapFrameToEntity(it) }
                // Shown only while its day is still the chosen one: the answer for a day left while it
                // loaded would replace that day's frames and selection, and so move the day back.
                launch(Dispatchers.Main) { if (date == day) frames.value = loaded }
            }
        }
    }

    private companion object {
        /**
         * Sent with each frame request.
         */
        const val FRAME_LIMIT = 100
    }
}
