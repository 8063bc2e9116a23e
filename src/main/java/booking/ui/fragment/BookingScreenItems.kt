/*
 * Composables for the booking flow: a time zone label, the free instances with one highlighted,
 * loading placeholders, the success screen, booking list rows, section headers and the long-term
 * note. The success screen and the list rows both word the time through the private bookingTime.
 * bookingTime uses DateFormatter.formatRange when the booking has an end. Without one, it falls
 * back to DateTimeUtils.formatDateAndTime of the start.
 */
package booking.ui.fragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.appColors
import app.theme.swpColors
import app.work.DateTimeUtils
import com.mitanix.component_booking.data.json.entity.AssetInstance
import com.mitanix.component_booking.data.json.entity.BookingAsset
import com.mitanix.component_booking.data.json.response.Booking
import com.mitanix.swp.R
import formatting.DateFormatter
import org.joda.time.DateTimeZone

// The booking screens' pieces, written from the fragments' calls (the decompiled bodies in
// BookingAssetDetailFragmentKt, BookingSuccessFragmentKt and BookingListKt wait).

/** The time zone the screen's times are given in. */
@Composable
fun timezoneLabel(timezone: DateTimeZone = DateTimeUtils.deviceTimeZone()) {
    // Called without an argument, the device's zone names the times; the default is read on each
    // composition.
    Text(
        stringResource(R.string.timezone_offset, timezone.id),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        color = swpColors.onSurfaceVariant
    )
}

/** The asset's instances free in the chosen time; a tap selects one (or clears the selection). */
@Composable
fun showAssetItemList(assets: List<AssetInstance>, selectedItems: AssetInstance?, onSelect: (AssetInstance) -> Unit) {
    // Items sit 8 dp apart; an empty list draws an empty column.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(vertical = 8.dp)) {
        // Every item receives the same selection and callback, and each decides for itself whether
        // it is the highlighted one.
        assets.forEach { asset -> showAssetItem(asset, selectedItems, onSelect) }
    }
}

@Composable
private fun showAssetItem(asset: AssetInstance, selectedAsset: AssetInstance?, onSelect: (AssetInstance) -> Unit) {
    // The match uses equals: a null selection highlights nothing, and any item equal to the
    // selection is highlighted.
    val selected = asset == selectedAsset
    Card(
        onClick = { onSelect(asset) },
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = if (selected) swpColors.selected else swpColors.cardBackground)
    ) {
        Text(asset.name, modifier = Modifier.padding(16.dp), color = swpColors.text)
    }
}

/** Placeholders while the instances load. */
@Composable
fun showLoadingAssetItemList() {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(vertical = 8.dp)) {
        // Three fixed placeholder cards, 48 dp tall, in the divider colour and with no content;
        // their number does not follow the real list.
        repeat(3) {
            Card(modifier = Modifier.fillMaxWidth().height(48.dp), colors = CardDefaults.cardColors(containerColor = swpColors.divider)) {}
        }
    }
}

/** The booking just made: a check mark, the instance (where the asset has several), the asset and the time. */
@Composable
fun BookingSuccessScreen(booking: Booking, asset: BookingAsset?) {
    // Read from the composition so that bookingTime can format with the current resources.
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // The content description "Checkmark" is fixed text for accessibility services, not a
        // string resource.
        Icon(Icons.Default.Check, "Checkmark", modifier = Modifier.size(50.dp), tint = swpColors.primary)
        Spacer(modifier = Modifier.height(24.dp))
        // The instance name shows only when the asset is known and has several instances. With a
        // null asset, neither the instance name nor an asset name shows, and the asset line stays
        // empty.
        if (asset != null && !asset.isSingleInstance) {
            Text(booking.assetInstance?.name.orEmpty(), color = swpColors.text, fontSize = 18.sp, style = MaterialTheme.typography.titleMedium)
        }
        Text(asset?.name.orEmpty(), color = swpColors.text, fontSize = 18.sp, style = MaterialTheme.typography.titleMedium)
        // The 48 dp bottom padding leaves space under the time line.
        Text(bookingTime(context, booking), color = swpColors.text, fontSize = 16.sp, modifier = Modifier.padding(bottom = 48.dp))
    }
}

/** One of my bookings: the instance, the asset and the time; a tap opens it by id. */
@Composable
fun drawBookingListItem(booking: Booking, onClick: (String) -> Unit) {
    val context = LocalContext.current
    // A tap passes only booking.id.
    Card(onClick = { onClick(booking.id) }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Column(modifier = Modifier.padding(16.dp)) {
            // Without an instance name there is no first line, so the row starts with the asset.
            booking.assetInstance?.name?.let { Text(it, style = MaterialTheme.typography.titleMedium, color = appColors.text) }
            // A missing asset gives an empty text, keeping the line.
            Text(booking.bookingAsset?.name.orEmpty(), color = appColors.textSecondary)
            Text(bookingTime(context, booking), color = appColors.text)
        }
    }
}

/** A section of the booking list: its title and how many bookings it holds. */
@Composable
fun BookingSectionHeader(titleRes: Int, count: Int) {
    // Title and count in brackets: a title T with 3 bookings reads "T (3)".
    Text(
        "${stringResource(titleRes)} ($count)",
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        style = MaterialTheme.typography.titleMedium,
        color = appColors.headerText
    )
}

/** The note that a long-term booking is changed at the desk's booking office, not here. */
object LongTermBookingInfo {
    /**
     * Each call returns a new composable lambda; the string is read only when that lambda
     * composes, so it follows the locale at that time.
     */
    fun create(): @Composable () -> Unit = {
        Text(stringResource(R.string.booking_long_term_info), color = appColors.textSecondary, modifier = Modifier.padding(bottom = 8.dp))
    }
}

/** The booking's time: start to end (the day written once), or the start alone when open-ended. */
private fun bookingTime(context: android.content.Context, booking: Booking): String =
    booking.toDate?.let { DateFormatter.formatRange(context, booking.fromDate, it) }
        ?: DateTimeUtils.formatDateAndTime(booking.fromDate)
