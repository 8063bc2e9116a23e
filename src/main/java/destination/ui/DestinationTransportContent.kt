/*
 * Shows how to get around a destination: the selected destination's transport description, then
 * each transportation with a card for every contact it has. Each contact card starts an activity:
 * the phone opens the dialer, and the website and app link open their address with a view intent.
 */
package destination.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.swpColors
import com.mitanix.component_destination.data.json.response.Destination
import com.mitanix.component_destination.data.json.response.DestinationTransportation
import com.mitanix.swp.R

/**
 * The transport section (written from the fragment's call; the decompiled body in
 * DestinationTransportFragmentKt.java waits): the destination's transport description, then per
 * transportation its name and a contact card for each of its phone, website and app link.
 */
@Composable
fun destinationTransportContent(selected: Destination?, destinations: List<DestinationTransportation>?) {
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth()) {
        selected?.transportationDescription?.let { description ->
            Text(stringResource(R.string.transport_description_title), style = MaterialTheme.typography.titleMedium)
            Card(Modifier.fillMaxWidth().padding(top = 8.dp)) { Text(description, Modifier.padding(16.dp)) }
        }
        // The spacer and the options heading are always drawn, even when the description is
        // missing or the list is null or empty.
        Spacer(Modifier.height(16.dp))
        Text(stringResource(R.string.transport_options_title), style = MaterialTheme.typography.titleMedium)
        destinations.orEmpty().forEach { transportation ->
            Text(transportation.name.orEmpty(), style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(top = 16.dp))
            // The label and number are joined with a space. ACTION_DIAL with a tel: URI only fills
            // in the dialer and places no call.
            transportation.phone?.let { phone ->
                contactCard(stringResource(R.string.transport_phone_label) + " " + phone) {
                    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
                }
            }
            // Absent fields add no card, so a transportation with no phone, website or app link
            // shows only its name.
            transportation.website?.let { website ->
                contactCard(stringResource(R.string.transport_website_label)) { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(website))) }
            }
            transportation.appLink?.let { appLink ->
                contactCard(stringResource(R.string.transport_app_label)) {
                    // When no installed activity can handle the app link, the exception is caught
                    // and the tap does nothing.
                    try { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appLink))) } catch (e: ActivityNotFoundException) { }
                }
            }
        }
        Spacer(Modifier.height(24.dp))
    }
}

/** One tappable contact row of a transportation. */
@Composable
private fun contactCard(text: String, onCardClicked: () -> Unit) {
    // The whole card is the tap target, and its text uses the action tint.
    Card(onClick = onCardClicked, modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
        Text(text, color = swpColors.actionTint, modifier = Modifier.padding(16.dp))
    }
}
