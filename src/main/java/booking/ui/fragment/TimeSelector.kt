/*
 * Draws a one-day timeline from 00:00 to 24:00 with hour labels, the occupied slots and one
 * selected slot that the user can drag to move or resize. Minutes from midnight are the shared
 * unit: times become minutes through toTotalMinutes, minutes become dp by dividing by 60 and
 * scaling by the hour height, and drag pixels are turned back into minutes. Each drag step builds
 * a new interval through notifySlotChanged, passes it to the callback and then updates the local
 * minute values. The selected slot is tinted with the error colour while it overlaps any occupied
 * slot.
 */
package booking.ui.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import app.theme.swpColors
import app.util.toLabel
import org.joda.time.LocalTime
import org.joda.time.MutableInterval

/**
 * Occupied slots are times of day with an optional end. The selected interval is not changed here;
 * each change goes out as a new interval through onSelectedSlotChanged.
 */
@Composable
fun TimeslotManager(
    selectedSlot: MutableInterval,
    occupiedSlots: List<Pair<LocalTime, LocalTime?>>,
    onSelectedSlotChanged: (MutableInterval) -> Unit,
) {
    // With 60.dp per hour, one minute is one dp, so 09:30 is drawn 570dp from the top.
    val hourHeight = 60.dp
    // Only the time of day is used; the dates of the interval are ignored.
    var offsetFromMidnightMins = selectedSlot.start.toLocalTime().toTotalMinutes()
    var heightInMins =
        selectedSlot.end.toLocalTime().toTotalMinutes() - selectedSlot.start.toLocalTime().toTotalMinutes()
    val selectedSlotEnd = offsetFromMidnightMins + heightInMins
    // The overlap test is strict on both sides, so a slot that only touches an occupied one is not
    // an error. An occupied slot with no end counts as one hour long here, as it is drawn.
    val isError = occupiedSlots.any {
        // Example: a selected slot of 10:00 to 11:00 against an occupied slot of 11:00 to 12:00
        // gives 600 < 720 but not 660 > 660, so there is no error.
        offsetFromMidnightMins < (it.second?.toTotalMinutes() ?: (it.first.toTotalMinutes() + 60f)) &&
            selectedSlotEnd > it.first.toTotalMinutes()
    }
    val colors = swpColors
    val normalColor = colors.selected
    val errorColor = colors.selectedError
    val occupiedColor = colors.occupied
    Row(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Column(
            modifier = Modifier.width(60.dp).padding(end = 8.dp),
        ) {
            // Each label box has the same height as a grid row, so label h lines up with row h,
            // for example 7 shows as "07:00".
            repeat(24) { h ->
                Box(
                    modifier = Modifier
                        .height(hourHeight)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopCenter,
                ) {
                    Text(
                        text = String.format("%02d:00", h),
                        color = colors.text,
                        fontSize = 12.sp,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }
        // The constraints give maxWidth, which puts the resize handle at the right edge. Children
        // are stacked in order, so the grid is drawn first and the handle last, on top.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .height(hourHeight * 24),
        ) {
            Column {
                repeat(24) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(hourHeight)
                            .background(colors.divider)
                            .border(1.dp, colors.border),
                    )
                }
            }
            occupiedSlots.forEach { (start, end) ->
                val startMins = start.toTotalMinutes()
                // Slots without an end are drawn one hour long
                val endMins = end?.toTotalMinutes() ?: (startMins + 60f)
                // Example: 13:00 to 14:30 gives 90 minutes, drawn 90dp tall at 780dp from the top.
                val height = endMins - startMins
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height / 60f * hourHeight)
                        .offset(y = startMins / 60f * hourHeight)
                        .background(occupiedColor, MaterialTheme.shapes.small),
                ) {
                    Text(
                        text = "${start.toLabel()}${end?.toLabel()}",
                        modifier = Modifier.padding(8.dp),
                        color = colors.text,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
            // This holds the drag position in pixels. It is set from the slot's start when a drag
            // begins and is kept across recompositions.
            var slotOffset by remember { mutableFloatStateOf(0f) }
            val iconSize = 24.dp
            val errorColorAlpha = 0.8f
            // Alpha 0.8 lets occupied slots under an overlapping selection show through.
            val selectedColor =
                if (isError) errorColor.copy(alpha = errorColorAlpha) else normalColor

            // Dragging the slot moves its start while keeping its length
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(heightInMins / 60f * hourHeight)
                    .offset(y = offsetFromMidnightMins / 60f * hourHeight)
                    .background(selectedColor, MaterialTheme.shapes.small)
                    .pointerInput(Unit) {
                        // Seeding the offset on drag start lets every later step add dragAmount.y
                        // to the slot's current drawn position.
                        detectDragGestures(
                            onDragStart = { slotOffset = offsetFromMidnightMins / 60f * hourHeight.toPx() },
                        ) { change, dragAmount ->
                            change.consume()
                            // The offset is clamped so the slot never runs past 23:59. A 90-minute
                            // slot can start at 22:29 at the latest.
                            val newOffset = (slotOffset + dragAmount.y).coerceIn(
                                0f,
                                (24 * 60f - 1f - heightInMins) / 60f * hourHeight.toPx(),
                            )
                            slotOffset = newOffset
                            // Pixels back to minutes: at 150 px per hour, an offset of 300 px is
                            // minute 120, which is 02:00.
                            val newStart = newOffset / hourHeight.toPx() * 60f
                            // The fourth argument is the unchanged length, so the new interval
                            // keeps its duration.
                            notifySlotChanged(
                                onSelectedSlotChanged,
                                selectedSlot,
                                newStart,
                                heightInMins,
                            )
                            // Truncating to whole minutes matches what notifySlotChanged puts into
                            // the interval.
                            offsetFromMidnightMins = newStart.toInt().toFloat()
                        }
                    },
            ) {
                // The end shown is the one computed at composition, start plus length.
                Text(
                    text = "${offsetFromMidnightMins.toInt().toLocalTime().toLabel()} - ${selectedSlotEnd.toInt().toLocalTime().toLabel()}",
                    modifier = Modifier.padding(8.dp),
                    color = colors.text,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // Handle at the slot's bottom edge; dragging it changes the slot's length
            Icon(
                Icons.Default.KeyboardArrowDown,
                "",
                modifier = Modifier
                    .size(iconSize)
                    .offset(
                        x = maxWidth - iconSize,
                        y = (offsetFromMidnightMins / 60f + heightInMins / 60f) * hourHeight - iconSize,
                    )
                    .pointerInput(Unit) {
                        // Each step adds the drag, in hours, to the current length. At 150 px per
                        // hour, a 60-minute slot dragged 75 px becomes 1.5 hours, so 90 minutes.
                        // The 30-minute floor is applied before the cap, so the cap wins near
                        // midnight: a slot starting at 23:45 can be at most 14 minutes long.
                        detectDragGestures { change, dragAmount ->
                            change.consume()
                            // The length stays between 30 minutes and the time left until
                            // 23:59. A slot starting at 22:00 can grow to at most 119 minutes.
                            // The result is converted from hours to minutes.
                            val newEnd = ((heightInMins / 60f + dragAmount.y / hourHeight.toPx())
                                .coerceAtLeast(0.5f) * 60f)
                                .coerceAtMost(24 * 60f - 1f - offsetFromMidnightMins)
                            // Here the start is kept and only the length changes.
                            notifySlotChanged(
                                onSelectedSlotChanged,
                                selectedSlot,
                                offsetFromMidnightMins,
                                newEnd,
                            )
                            // Stored as whole minutes, as in the interval built by
                            // notifySlotChanged.
                            heightInMins = newEnd.toInt().toFloat()
                        }
                    },
            )
        }
    }
}

/**
 * Turns minutes from midnight into a time, for example 570 into 09:30. Joda rejects an hour of 24,
 * so the value must stay between 0 and 1439.
 */
fun Int.toLocalTime(): LocalTime = LocalTime(this / 60, this % 60)

/**
 * Seconds are dropped, so 22:29:45 gives 1349.
 */
fun LocalTime.toTotalMinutes(): Float = this.hourOfDay * 60f + this.minuteOfHour

/**
 * Builds a new interval from a start in minutes and a length in minutes, and hands it to the
 * callback.
 */
fun notifySlotChanged(
    onSelectedSlotChanged: (MutableInterval) -> Unit,
    selectedSlot: MutableInterval,
    newStart: Float,
    newEnd: Float,
) {
    // Fractional minutes are cut off, so a start of 570.4 becomes hour 9 and minute 30.
    val newStartH = (newStart / 60).toInt()
    val newStartM = (newStart % 60).toInt()
    // The start keeps the date and lower fields of the old start. The end takes the old end's
    // date, moves to the new start time and adds the length, so a length of 90 from 09:30 ends at
    // 11:00.
    onSelectedSlotChanged(
        MutableInterval(
            selectedSlot.start.withHourOfDay(newStartH).withMinuteOfHour(newStartM),
            selectedSlot.end.withHourOfDay(newStartH).withMinuteOfHour(newStartM)
                .plusMinutes(newEnd.toInt()),
        ),
    )
}
