/*
 * Shows the destination's travel information: the guardrail description when present, then one
 * card for each access status that has guardrails. Guardrails arrive already grouped by status in
 * the caller's map, and this code only decides their order and presentation. A status's title and
 * colour come from its resource ids, and its guardrails keep their list order.
 */
package destination.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import access.status.AccessStatus
import com.mitanix.component_destination.data.json.response.Destination
import com.mitanix.component_destination.data.json.response.DestinationGuardrail
import com.mitanix.swp.R

/**
 * The travel information (written from the fragment's call; the decompiled body in
 * DestinationTravelFragmentKt.java waits): the guardrail description card, then one card per
 * access status with its guardrails' names.
 */
@Composable
fun DestinationTravelDetails(destination: Destination?, guardrails: Map<AccessStatus, List<DestinationGuardrail>>?) {
    Column(Modifier.fillMaxWidth()) {
        destination?.guardrailDescription?.let { description ->
            Card(Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
                Column(Modifier.padding(16.dp)) {
                    Text(stringResource(R.string.guardrail_title), style = MaterialTheme.typography.titleSmall)
                    Text(description, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
        // A null or empty map hides the title and all status cards, while the description card
        // above can still show.
        if (!guardrails.isNullOrEmpty()) {
            Text(stringResource(R.string.travel_title), style = MaterialTheme.typography.titleMedium)
            // Cards follow the order of AccessStatus.values(), not the map's order. Statuses
            // absent from the map are skipped, which is why getValue below cannot throw.
            AccessStatus.values().filter { guardrails.containsKey(it) }.forEach { status ->
                guardrailCard(stringResource(status.titleResId), status.iconResId, status.colorResId, guardrails.getValue(status))
            }
        }
    }
}

/** One access status: its tinted icon and title, and the names of its guardrails one per line. */
@Composable
private fun guardrailCard(title: String, iconRes: Int, colorRes: Int, guardrails: List<DestinationGuardrail>) {
    // One card per status: a header row with the dot and title, then each guardrail's name on its
    // own line, with a missing name shown as an empty line.
    Card(Modifier.fillMaxWidth().padding(top = 8.dp)) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The status icons are plain coloured dots (shape drawables, which painterResource cannot load).
                Box(Modifier.padding(end = 8.dp).size(16.dp).background(colorResource(colorRes), CircleShape))
                Text(title, style = MaterialTheme.typography.titleSmall)
            }
            guardrails.forEach { Text(it.name.orEmpty(), style = MaterialTheme.typography.bodyMedium) }
        }
    }
}
