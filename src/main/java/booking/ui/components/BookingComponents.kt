/*
 * Two composables for the asset detail. ChipCompose hands its tag lists, with nulls made empty, to
 * TagFilter. timeSelector draws the chosen interval with controls that each build a new interval
 * and pass it to onSelectedTimeChanged. The caller owns the selection and must recompose with the
 * new interval for the display to move.
 */
package booking.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.swpColors
import app.work.DateTimeUtils
import com.mitanix.component_booking.data.json.entity.BookingAsset
import com.mitanix.component_booking.data.json.entity.Tag
import filters.TagFilter
import org.joda.time.MutableInterval

// The asset detail's pieces, written from its calls (the decompiled bodies in ChipComposeKt and
// SwpTimeSelectorComposeKt wait).

/** The instances' tag chips: a tap turns a tag on or off. */
@Composable
fun ChipCompose(items: List<Tag>?, selectedItems: Set<Tag>?, onChipStateChanged: (Tag) -> Unit) {
    // Null lists become empty lists, so TagFilter never receives null.
    TagFilter(items.orEmpty(), selectedItems.orEmpty(), onChipStateChanged)
}

/**
 * The chosen day and time: the day steps back or forward by one (the times kept), a tap on the
 * time moves its end by half an hour. Nothing is shown before a time is chosen.
 */
@Composable
fun timeSelector(asset: BookingAsset?, timeRange: MutableInterval?, onSelectedTimeChanged: (MutableInterval?) -> Unit) {
    // With no interval the function returns before emitting anything, so no control appears.
    val range = timeRange ?: return
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Both ends move by one day, keeping the length and keeping the end after the start, as
        // Joda's interval requires: 10:00–11:00 on Tuesday becomes 10:00–11:00 on Monday.
        TextButton(onClick = { onSelectedTimeChanged(MutableInterval(range.start.minusDays(1), range.end.minusDays(1))) }) {
            Text("‹", color = swpColors.primary)
        }
        // The date takes the free width, which pushes the two arrows to the Row's edges.
        Text(
            DateTimeUtils.formatShortDate(range.start),
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Center,
            color = swpColors.text
        )
        TextButton(onClick = { onSelectedTimeChanged(MutableInterval(range.start.plusDays(1), range.end.plusDays(1))) }) {
            Text("›", color = swpColors.primary)
        }
    }
    // Emitted after the Row, not inside it, so it lands in the caller's layout. Each tap adds 30
    // minutes to the end only: 10:00–11:00 becomes 10:00–11:30. The end can pass midnight while
    // the shown date stays the start's.
    TextButton(onClick = { onSelectedTimeChanged(MutableInterval(range.start, range.end.plusMinutes(30))) }, modifier = Modifier.padding(horizontal = 8.dp)) {
        Text(DateTimeUtils.formatTimeOfDay(range.start) + " – " + DateTimeUtils.formatTimeOfDay(range.end), color = swpColors.text)
    }
}
