/*
 * Lays out a destination's risk actions in one column: optional summary cards built from the
 * destination, the country heading, and a collapsible card for every non-null category of
 * itemList. Each risk inside an expanded category is passed to onClick when tapped. Expansion is
 * local UI state held per category, not data from the caller.
 */
package destination.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mitanix.component_destination.data.json.response.Destination
import com.mitanix.component_destination.data.json.response.DestinationRisk
import com.mitanix.swp.R
import model.RiskLevel

/**
 * The risk actions of a destination (written from the fragment's call; the decompiled body in
 * DestinationRiskActionListKt.java waits): the transportation note, the travel risk, a high or
 * extreme medical risk, the country, then one expandable card per named risk category whose risks
 * open on a tap.
 */
@Composable
fun showDestinationRiskActionContent(itemList: Map<String?, List<DestinationRisk>>?, destination: Destination?, onClick: (DestinationRisk) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        destination?.transportationDescription?.let { riskInfoCard(stringResource(R.string.risk_transportation_title), it) }
        // The when has no else branch, so it covers every RiskLevel value, each with its own
        // travel-risk string; the card carries a title and no body.
        destination?.riskTravel?.let { level ->
            riskInfoCard(stringResource(when (level) {
                RiskLevel.low -> R.string.risk_travel_low
                RiskLevel.medium -> R.string.risk_travel_medium
                RiskLevel.high -> R.string.risk_travel_high
                RiskLevel.extreme -> R.string.risk_travel_extreme
            }), null)
        }
        // Low and medium medical risks show nothing; extreme gets its own string and high the
        // other.
        destination?.riskMedical?.takeIf { it == RiskLevel.high || it == RiskLevel.extreme }?.let { level ->
            riskInfoCard(stringResource(if (level == RiskLevel.extreme) R.string.risk_medical_extreme else R.string.risk_medical_high), null)
        }
        destination?.countryName?.let {
            Text(stringResource(R.string.risk_country_title, it), style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(top = 8.dp, bottom = 24.dp))
        }
        Text(stringResource(R.string.risk_categories_title), style = MaterialTheme.typography.titleMedium)
        // Entries with a null key are removed first, so category!! cannot throw; categories keep
        // the map's iteration order.
        itemList.orEmpty().filterKeys { it != null }.forEach { (category, risks) -> riskCategory(category!!, risks, onClick) }
    }
}

/**
 * A card with a title and, only when text is non-null, a body line.
 */
@Composable
private fun riskInfoCard(title: String, text: String?) {
    Card(Modifier.fillMaxWidth().padding(bottom = 12.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text(title, style = MaterialTheme.typography.titleSmall)
            text?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        }
    }
}

/** One category: its name, and its risks once expanded by a tap on the name. */
@Composable
private fun riskCategory(category: String, risks: List<DestinationRisk>, onClick: (DestinationRisk) -> Unit) {
    // Keyed on the category so the expanded flag belongs to that name; every category starts
    // collapsed, and a tap on its title flips it.
    var expanded by remember(category) { mutableStateOf(false) }
    Card(Modifier.fillMaxWidth().padding(top = 8.dp)) {
        Text(category, style = MaterialTheme.typography.titleSmall, modifier = Modifier.fillMaxWidth().clickable { expanded = !expanded }.padding(16.dp))
        if (expanded) {
            risks.forEach { risk ->
                Text(risk.name.orEmpty(), modifier = Modifier.fillMaxWidth().clickable { onClick(risk) }.padding(horizontal = 16.dp, vertical = 12.dp))
            }
            // The spacer is added only when expanded, giving the last risk some room before the
            // card's edge.
            Spacer(Modifier.height(8.dp))
        }
    }
}
