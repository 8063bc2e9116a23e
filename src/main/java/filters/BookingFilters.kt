/*
 * Compose filters for the booking asset list: tag chips and a time interval button. Both only
 * report taps, and the caller holds the selection.
 */
package filters

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.work.DateTimeUtils
import com.mitanix.component_booking.data.json.entity.Tag
import org.joda.time.MutableInterval

/** The asset list's tag chips: a tap turns a tag on or off in the filter. */
@Composable
fun TagFilter(tags: List<Tag>, selected: Set<Tag>, onToggle: (Tag) -> Unit) {
    // Scrolls sideways, so chips wider than the screen stay reachable.
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A chip is selected when its tag is in the set, so Tag equality decides; the label falls
        // back to name when there is no translated name.
        tags.forEach { tag ->
            FilterChip(
                selected = tag in selected,
                onClick = { onToggle(tag) },
                label = { Text(tag.translatedName ?: tag.name) }
            )
        }
    }
}

/**
 * The asset list's time filter: the chosen interval (or [label] before one is chosen); a tap sets
 * it again, which with none chosen yet takes the default interval from now.
 */
@Composable
fun TimeIntervalFilter(label: String?, selected: MutableInterval?, onChange: (MutableInterval?) -> Unit) {
    // The tap hands back the current interval, or null when none is chosen.
    TextButton(onClick = { onChange(selected) }, modifier = Modifier.padding(horizontal = 8.dp)) {
        // Shows the start's date and time, then the end's time of day only; with no interval and
        // no label the text is empty.
        Text(selected?.let { DateTimeUtils.formatDateAndTime(it.start) + " – " + DateTimeUtils.formatTimeOfDay(it.end) } ?: label.orEmpty())
    }
}
