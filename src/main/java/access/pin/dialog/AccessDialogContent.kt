/*
 * Compose screens of the access PIN flow and the alerts list: a notice with back and continue
 * buttons, the PIN entry, and the empty alerts state. Callers pass string resource ids and click
 * lambdas, and the only state these screens read is the view model's card formats and pin. The PIN
 * screen draws one cell per required digit over an invisible text field. On continue it calls
 * saveCardPin before onNextCtaClick.
 */
package access.pin.dialog

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.res2.AppDimens
import app.res2.StringIds
import app.theme.appColors
import app.theme.appShapes
import com.mitanix.component_access.ui.viewmodel.AccessPinDialogViewModel
import com.mitanix.swp.R

// The content of the access PIN, camera and alerts dialogs, as AccessPinDialogKt, AlertListContentKt
// (pending: decompiled Compose that javac can't point at the real API) lay them out.

/** The notice before a step: icon, two texts, and a back and a continue button side by side. */
@Composable
fun accessAssetRequired(title: Int, description: Int, onCtaClick: () -> Unit, onCtaClickContinue: () -> Unit) {
    // The Box lets the text column sit centred on the whole screen while the button row is pinned
    // to the bottom edge.
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.align(Alignment.Center).padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(painterResource(AppDimens.alertListIcon), null, Modifier.size(48.dp), tint = appColors.primary)
            Text(stringResource(title), Modifier.padding(top = 16.dp), style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
            Text(stringResource(description), Modifier.padding(16.dp), color = appColors.text, textAlign = TextAlign.Center)
        }
        // Equal weights split the row between back and continue, 8 dp apart; back runs onCtaClick
        // and continue runs onCtaClickContinue.
        Row(Modifier.align(Alignment.BottomCenter).padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onCtaClick, Modifier.weight(1f)) { Text(stringResource(R.string.access_back)) }
            Button(onCtaClickContinue, Modifier.weight(1f)) { Text(stringResource(R.string.access_continue)) }
        }
    }
}

/**
 * PIN entry: one cell per digit of the card format's PIN length over a numeric field that takes no more
 * digits than that; the save button is enabled once the PIN has exactly that length.
 */
@Composable
fun setUpYourPinLayout(
    viewModel: AccessPinDialogViewModel,
    statusBarNote: Int,
    title: Int,
    headerIcon: AnnotatedString,
    onCtaClick: () -> Unit,
    onNextCtaClick: () -> Unit
) {
    // Collected as Compose state, so the screen recomposes when the user's formats arrive or
    // change.
    val formats by viewModel.cardFormatState.collectAsState()
    // The format the dialog was opened for, else the first of the user's formats.
    val format = viewModel.cardFormat.takeIf { it.meta?.pin?.length != null } ?: formats?.firstOrNull()
    // With no usable format, requiredLength is 0: no cells are drawn, and the save button is
    // enabled only while pin is empty.
    val requiredLength = format?.meta?.pin?.length ?: 0
    val pin = viewModel.pin
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(statusBarNote), style = MaterialTheme.typography.titleMedium)
        Text(headerIcon, Modifier.padding(top = 8.dp), style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        Box(Modifier.padding(vertical = 56.dp), contentAlignment = Alignment.Center) {
            Row {
                // Each cell shows the digit at its index or stays blank; with length 4 and pin
                // "12" the cells read 1, 2, blank, blank.
                repeat(requiredLength) { index ->
                    Box(
                        Modifier.padding(horizontal = 4.dp).size(40.dp)
                            .border(1.dp, appColors.primary, appShapes.default),
                        contentAlignment = Alignment.Center
                    ) { Text(pin.getOrNull(index)?.toString() ?: "", color = appColors.text) }
                }
            }
            // The actual input is 1 dp wide and fully transparent, so the numeric keyboard types
            // into it while only the cells show the digits. Every change passes through
            // PinLengthGuard with the chosen format.
            OutlinedTextField(
                value = pin,
                onValueChange = PinLengthGuard(format, viewModel),
                modifier = Modifier.width(1.dp).alpha(0f),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                singleLine = true
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onCtaClick, Modifier.weight(1f)) { Text(stringResource(R.string.access_back)) }
            // saveCardPin runs before onNextCtaClick, so the next step starts only after the save
            // call was made.
            Button(
                { viewModel.saveCardPin(); onNextCtaClick() },
                Modifier.weight(1f),
                enabled = pin.length == requiredLength
            ) { Text(stringResource(title)) }
        }
    }
}

/** The alerts list while it is empty: icon, title and message, centred. */
@Composable
fun showAlertListContent() {
    // Arrangement.Center centres the three views vertically in the whole available space.
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        // The same icon as the notice screen, tinted with the text colour instead of the primary
        // colour; both texts use that colour as well.
        Icon(painterResource(AppDimens.alertListIcon), null, Modifier.size(48.dp), tint = appColors.textColor())
        Text(stringResource(StringIds.alertListTitle), Modifier.padding(top = 8.dp), style = MaterialTheme.typography.titleMedium, color = appColors.textColor())
        Text(stringResource(StringIds.alertListMessage), Modifier.padding(top = 8.dp), style = MaterialTheme.typography.bodyMedium, color = appColors.textColor())
    }
}
