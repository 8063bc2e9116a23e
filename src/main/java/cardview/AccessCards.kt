/*
 * Four public card composables turn a card's kind and state into the arguments of one private
 * frame. The frame takes a kind label, a state text, the holder, an optional number and roles, a
 * message and an optional tap, plus buttons drawn last. Wallet and virtual cards derive their
 * number and buttons from their sealed state; plastic and parking cards take plain values. Buttons
 * report back through callbacks carrying the state, badge and card format, so the caller decides
 * what happens.
 */
package cardview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model2.AccessRole
import app.model2.LicensePlate
import app.theme.swpColors
import cardstate.VirtualCardState
import cardstate.WalletCardState
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.baseapp.domain.entity.User
import com.mitanix.library_access.data.json.response.BadgeDataJson
import com.mitanix.library_access.data.json.response.CardFormatNewJson

// The access cards as the card list and the showroom show them: the card's kind and format, its state,
// the holder, the card number and the access roles, on a card that reacts to a tap.

@Composable
fun WalletAccessCard(
    accessRoles: List<AccessRole>,
    state: WalletCardState,
    user: User?,
    cardFormat: CardFormatNewJson,
    message: String?,
    onClick: (() -> Unit)?,
    onAction: (WalletCardState, BadgeDataJson?, CardFormatNewJson) -> Unit,
    onRemove: (() -> Unit)?
) {
    // Only Registered and Active contribute a badge here, so only they show a card number; every
    // other wallet state shows none, even one that carries a badge.
    val badge = (state as? WalletCardState.Registered)?.badge ?: (state as? WalletCardState.Active)?.badge
    // The state text is the state class's simple name, such as Active. onClick passes straight
    // through, so a null one leaves the card untappable.
    AccessCardFrame("Wallet · ${cardFormat.cardProvider.name}", state.javaClass.simpleName, user, badge?.cardNumber, accessRoles, message, onClick) {
        // Add to wallet appears only for NotRegistered and hands over that state's own badge.
        if (state is WalletCardState.NotRegistered) TextButton({ onAction(state, state.badge, cardFormat) }) { Text("Add to wallet") }
        // Remove needs both a callback and the AddedToWallet state.
        if (onRemove != null && state is WalletCardState.AddedToWallet) TextButton(onRemove) { Text("Remove") }
    }
}

@Composable
fun VirtualAccessCard(
    accessRoles: List<AccessRole>,
    state: VirtualCardState,
    user: User?,
    cardFormat: CardFormatNewJson,
    message: String?,
    onAction: (VirtualCardState, BadgeDataJson?, CardFormatNewJson) -> Unit
) {
    // The number comes from the SDK card only for Active, InUse and Verified; Suspended, Locked
    // and the rest show none, although they carry a card.
    val cardNumber = when (state) {
        is VirtualCardState.Active -> state.sdkCard.cardNumber
        is VirtualCardState.InUse -> state.sdkCard.cardNumber
        is VirtualCardState.Verified -> state.sdkCard.cardNumber
        else -> null
    }
    // A null onClick means the virtual card never responds to taps.
    AccessCardFrame("Virtual · ${cardFormat.cardProvider.name}", state.javaClass.simpleName, user, cardNumber, accessRoles, message, null) {
        if (state is VirtualCardState.NotRegistered) TextButton({ onAction(state, state.badge, cardFormat) }) { Text("Register") }
    }
}

@Composable
fun PlasticAccessCard(
    badge: BadgeDataJson,
    isSuspended: Boolean,
    user: User,
    photo: Pair<Image?, Int>,
    accessRoles: List<AccessRole>,
    showAccessRoles: Boolean,
    message: String?,
    onClick: () -> Unit,
    onPhotoClick: () -> Unit
) {
    // Suspension overrides the badge's own state text, and a null _state gives an empty string,
    // which hides the state line. Hidden roles are passed as an empty list.
    AccessCardFrame(
        "Plastic · ${badge.format.cardProvider.name}", if (isSuspended) "Suspended" else badge._state ?: "",
        user, badge.cardNumber, if (showAccessRoles) accessRoles else emptyList(), message, onClick
    ) {
        // The label depends only on whether the current image has a URL.
        TextButton(onPhotoClick) { Text(if (photo.first?.url != null) "Change photo" else "Add photo") }
    }
}

@Composable
fun ParkingAccessCard(
    licensePlates: List<LicensePlate>?,
    user: User,
    onClick: () -> Unit,
    onAddLicensePlate: () -> Unit
) {
    // Plates fill the state line, joined by a comma and a space ("AB 1, CD 2"); null plates give
    // an empty state, so no line shows. Parking shows no number and no roles.
    AccessCardFrame("Parking", licensePlates?.joinToString { it.licensePlate } ?: "", user, null, emptyList(), null, onClick) {
        // The add button appears for a null list and an empty list alike.
        if (licensePlates.isNullOrEmpty()) TextButton(onAddLicensePlate) { Text("Add licence plate") }
    }
}

@Composable
private fun AccessCardFrame(
    kind: String,
    state: String,
    user: User?,
    cardNumber: String?,
    accessRoles: List<AccessRole>,
    message: String?,
    onClick: (() -> Unit)?,
    actions: @Composable () -> Unit
) {
    // The card is clickable only while onClick is set.
    Card(
        Modifier.fillMaxWidth().clickable(enabled = onClick != null) { onClick?.invoke() },
        colors = CardDefaults.cardColors(containerColor = swpColors().cardBackground)
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(kind, style = MaterialTheme.typography.labelMedium, color = swpColors().primaryText)
            // The name and surname that exist are joined with a space: a missing surname leaves
            // just the name, and a null user leaves an empty line.
            Text(listOfNotNull(user?.name, user?.surname).joinToString(" "), style = MaterialTheme.typography.titleMedium)
            // An empty state skips the line.
            if (state.isNotEmpty()) Text(state, color = swpColors().accent)
            cardNumber?.let { Text(it) }
            // Roles without a name are dropped; if none remain no line is drawn, otherwise the
            // names are joined with ", ".
            accessRoles.mapNotNull { it.name }.takeIf { it.isNotEmpty() }?.let { Text(it.joinToString()) }
            message?.let { Text(it) }
            // Each card's buttons come last, under the texts.
            actions()
        }
    }
}
