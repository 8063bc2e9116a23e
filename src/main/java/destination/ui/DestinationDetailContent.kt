/*
 * Builds the destination detail screen from data that is already loaded, and reports every tap
 * back through the callbacks without loading or navigating itself. The chip row is derived first
 * from the destination's access, travel status and medical risk and from the risk list. The risk
 * cards, the getting-around buttons and the contact cards then follow in a single column. Null
 * inputs only hide their part of the screen.
 */
package destination.ui

import access.status.TravelState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mitanix.component_destination.data.json.response.Destination
import com.mitanix.component_destination.data.json.response.DestinationRisk
import com.mitanix.component_destination.data.json.response.DestinationSettings
import com.mitanix.swp.R
import model.RiskLevel

/**
 * The destination detail (written from the fragment's call; the decompiled body in
 * DestinationDetailFragmentKt.java waits): the status chips (access, travel status, a high or
 * extreme medical risk, the risk count), the risks, the getting-around actions (transport when the
 * destination has transportations, travel information, access) and the support contacts.
 */
@Composable
fun showDestinationDetailContent(
    destination: Destination?,
    transportations: List<Any?>?,
    risks: List<DestinationRisk>?,
    settings: DestinationSettings?,
    onRefresh: () -> Unit,
    onRiskClicked: (DestinationRisk) -> Unit,
    onTransportationsClicked: (TravelState) -> Unit,
    onViewAvoidClicked: () -> Unit,
    onViewCarefulClicked: () -> Unit,
    onViewPreparedClicked: () -> Unit,
    isOffline: Boolean?,
) {
    val status = destination?.travelStatus
    // Chip order is fixed: access, travel status, then the medical and risk-count chips, which
    // appear only when there is at least one risk and a status. Example: access set, status set,
    // three risks and riskMedical high give four chips, the last showing the count 3. With
    // riskMedical medium the medical chip is dropped, and with no risks only the first two remain.
    val states = buildList {
        destination?.access?.let { add(TravelState.Access(it)) }
        status?.let { add(TravelState.TravelStatus(it)) }
        if (!risks.isNullOrEmpty() && status != null) {
            destination?.riskMedical?.takeIf { it == RiskLevel.high || it == RiskLevel.extreme }?.let { add(TravelState.MedicalRisk(status, it)) }
            add(TravelState.RiskActions(status, risks.size))
        }
    }
    Column(Modifier.fillMaxWidth()) {
        LazyRow {
            // Every chip calls onTransportationsClicked with its own state, so the caller tells by
            // the state's type which chip was tapped.
            items(states) { state ->
                AssistChip(onClick = { onTransportationsClicked(state) }, modifier = Modifier.padding(end = 8.dp), label = {
                    Text(when (state) {
                        is TravelState.Access -> stringResource(R.string.destination_access)
                        is TravelState.TravelStatus -> stringResource(state.travelStatusType.labelRes)
                        is TravelState.MedicalRisk -> stringResource(R.string.risk_medical_high)
                        is TravelState.RiskActions -> stringResource(R.string.destination_risk_count, state.count)
                    })
                })
            }
        }
        if (!risks.isNullOrEmpty()) {
            Text(stringResource(R.string.risk_categories_title), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 16.dp))
            risks.forEach { risk ->
                Card(onClick = { onRiskClicked(risk) }, modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                    Text(risk.name.orEmpty(), modifier = Modifier.padding(16.dp))
                }
            }
        }
        Text(stringResource(R.string.getting_around), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 16.dp))
        // Only an explicit true counts as offline; null or false shows the buttons, and while
        // offline a spinner takes their place.
        if (isOffline == true) {
            CircularProgressIndicator(Modifier.padding(16.dp))
        } else {
            // Each button appears only when its data is there: transport needs a non-empty
            // transportations list, the travel-information button a status, and the access button
            // an access value.
            if (!transportations.isNullOrEmpty()) {
                OutlinedButton(onClick = onViewAvoidClicked, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.transport_title)) }
            }
            status?.let {
                OutlinedButton(onClick = onViewCarefulClicked, modifier = Modifier.fillMaxWidth()) { Text(stringResource(it.labelRes)) }
            }
            destination?.access?.let {
                OutlinedButton(onClick = onViewPreparedClicked, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.destination_access)) }
            }
        }
        // listOfNotNull drops missing contacts and keeps the order visa information, request
        // access, e-mail; with all three null no contact card is drawn.
        listOfNotNull(settings?.visaInformation, settings?.requestAccess, destination?.email).forEach { contact ->
            Card(Modifier.fillMaxWidth().padding(top = 8.dp)) { Text(contact, modifier = Modifier.padding(16.dp)) }
        }
    }
}
