/*
 * Shows a card offering to request a virtual access card when the view model reports at least one
 * available, and a no-card message otherwise. The view model comes from Koin with the card format
 * as its parameter. Its openingEvent LiveData is observed as state, so the card recomposes on each
 * emission and switches texts, image and actions together.
 */
package solrobex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import android.bluetooth.BluetoothManager
import android.content.Context
import com.mitanix.component_access.ui.viewmodel.VirtualCardViewModel
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import access.card.state.CardProvisioningState
import app.model2.CardState
import app.model2.MessageAction
import app.res2.AppColors
import app.res2.DrawableIds
import app.res2.StringIds
import com.mitanix.baseapp.ui.viewmodel.ProgressViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

@Composable
fun RequestAccessCard(
    cardFormat: CardFormatNewJson
) {
    val viewModel: VirtualCardViewModel = koinInject(parameters = { parametersOf(cardFormat) })
    val context = LocalContext.current

    // Whether the device has a Bluetooth adapter at all.
    val isBluetoothEnable = remember {
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager)
            .adapter != null
    }

    val availableCards by viewModel.openingEvent.observeAsState()
    // Stays false until openingEvent has emitted. For example, availableVirtual = 0 gives false
    // and 1 gives true.
    val isAvailable = availableCards?.let { it.availableVirtual > 0 } == true
    val message = viewModel.cardFormat

    // The card image appears only when a card is available, while the color stays fixed.
    val cardSimulation = CardState.Custom(
        AppColors.primary,
        if (isAvailable) DrawableIds.cardAvailable else null
    )

    SimpleActionCardLayout(
        cardFormat = message,
        simulatedCard = cardSimulation,
        messageResId = if (isAvailable) StringIds.availableCardMessage else StringIds.noCardMessage,
        headerResId = if (isAvailable) StringIds.availableCardTitle else StringIds.noCardTitle,
        null,
        validate = false,
        actions = if (isAvailable)
            listOf(
                MessageAction(
                    actionMessageResId = StringIds.requestCardAction,
                    iconDrawableRes = null,
                    iconGravity = null,
                    action = {
                        if (viewModel.cardProvisioning.value != CardProvisioningState.Issuing &&
                            (isBluetoothEnable || viewModel.isAccessEnabled()) &&
                            ProgressViewModel.isLocationEnabled(context)
                        ) {
                            // Reached only when no card is being issued, a Bluetooth adapter
                            // exists or access is enabled, and location is enabled. Otherwise the
                            // click does nothing.
                            viewModel.checkAccessPinCamera()
                        }
                    }
                ),
            ) else emptyList(),
    )
}
