/*
 * Shows the signed-in user's virtual card for one format in its registering state, for use while a
 * card is being issued.
 */
package renrivan.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.fragment.FragmentNavigator
import app.repository.SignedInUserStore
import cardstate.VirtualCardState
import cardview.VirtualAccessCard
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import org.koin.compose.koinInject

/**
 * The virtual card of a card format as the issue-card dialog shows it while the card is issued
 * (written from the dialog's call; the card list's own virtual card composable, VirtualCardViewCompose.kt,
 * waits in pending/ on the decompiled solrobex Compose).
 */
object VirtualCardViewCompose {

    /**
     * The signed-in user's card of [format], being issued; the card's action, if it offers one, goes
     * to [actionCallback] with the badge id and the format. [saltoCardNowAccessible] is taken as the
     * dialog passes it; this rendering shows every provider's card the same way.
     */
    @Composable
    fun renderVirtualCardView(
        format: CardFormatNewJson,
        saltoCardNowAccessible: Boolean,
        actionCallback: (String, CardFormatNewJson, FragmentNavigator.Extras?) -> Unit,
    ) {
        // observeAsState gives a null user until the store emits, and that null is passed straight
        // to VirtualAccessCard.
        val user by koinInject<SignedInUserStore>().user.observeAsState()
        // The state is always Registering, with no access roles and no message. onAction ignores
        // its first argument and forwards only when the badge is non-null, passing the badge id,
        // its card format and null Extras.
        VirtualAccessCard(
            accessRoles = emptyList(),
            state = VirtualCardState.Registering,
            user = user,
            cardFormat = format,
            message = null,
            onAction = { _, badge, cardFormat -> badge?.id?.let { actionCallback(it, cardFormat, null) } }
        )
    }
}
