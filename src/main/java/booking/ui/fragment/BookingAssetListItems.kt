/*
 * Composables for the booking asset list. One is a header naming the list and the time zone its
 * times use. The other is a card per asset that reports the asset's id through onSelect when
 * tapped.
 */
package booking.ui.fragment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.swpColors
import com.mitanix.component_booking.data.json.entity.BookingAsset
import com.mitanix.swp.R
import common.ListHeaderModel

// The asset list's pieces, written from the screen's calls (the decompiled bodies in
// BookingAssetListFragmentKt.java wait).

/** The list's header: its title and the time zone of the times shown. */
@Composable
fun ListHeader(model: ListHeaderModel) {
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(stringResource(model.titleRes), style = MaterialTheme.typography.titleMedium, color = swpColors().onSurface)
        // model.timeZone.id is the Joda zone id, such as Europe/Berlin, passed as the format
        // argument of timezone_offset.
        Text(stringResource(R.string.timezone_offset, model.timeZone.id), color = swpColors().onSurfaceVariant)
    }
}

/** One asset: its name, its location and, when more than one is free, how many; a tap selects it. */
@Composable
fun showBookingAssetListItem(asset: BookingAsset, onSelect: (String) -> Unit) {
    // The whole card is the tap target, and only asset.id is passed on.
    Card(onClick = { onSelect(asset.id) }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Column(modifier = Modifier.padding(8.dp)) {
            Text(asset.name, style = MaterialTheme.typography.titleMedium, color = swpColors().onSurface)
            // A missing location gives an empty text rather than no line.
            Text(asset.location?.name.orEmpty(), color = swpColors().onSurfaceVariant)
            // The count line appears only when free exceeds one: free 3 shows it; free 1 or 0, or
            // a null instanceCounts, shows nothing.
            asset.instanceCounts?.free?.takeIf { it > 1 }?.let { free ->
                Text(stringResource(R.string.instances_free, free), color = swpColors().primary())
            }
        }
    }
}
