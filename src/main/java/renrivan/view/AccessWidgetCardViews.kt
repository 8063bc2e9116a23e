/*
 * Renders the access widget's card pages and the parking card in Jetpack Compose. The virtual,
 * wallet and plastic pages each observe a badge list from the access library as LiveData and pick
 * their badge by format id or card id. They draw it through AccessCardPage, which shows the card
 * kind, the user's name, the badge state and number, and an optional action button. Dependencies
 * come from Koin through koinInject during composition. Only the virtual page has actions, chosen
 * from the badge state and the user's permissions.
 */
package renrivan.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.FragmentNavigator
import access.card.state.AccessCommand
import access.card.state.CardState
import access.cards.AccessRoleListRepository
import access.cards.ParkingCardListRepository
import app.access.badge.GetUserUseCase
import app.licenseplate.LicensePlateView
import app.model.ShareRequestStatus
import app.model2.LicensePlate
import app.repository.SignedInUserStore
import app.theme.swpColors
import cardview.ParkingAccessCard
import com.mitanix.library_access.SharryAccess
import com.mitanix.library_access.data.json.response.BadgeDataJson
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import com.mitanix.swp.R
import org.koin.compose.koinInject

// The access widget's card pages (AccessCardWidgetPagerAdapter) and the licence-plate widget's parking
// card (LicensePlateCardViewHolder), written in Kotlin from their calls: the decompiled card composables
// (VirtualCardViewCompose.kt, WalletCardViewCompose.kt, RenriVanViewComposeKt, ParkingCardViewComposeKt)
// wait in pending/ on the solrobex Compose. Each page shows the card's kind, its holder and number, and a
// tap hands the badge on to open the card's dialog.

/**
 * The virtual card of [cardFormat]: the user's virtual badge of that format, once the access library
 * holds it, which opens the door while active (VirtualCardViewCompose's generated card). Without a
 * badge, a user not yet granted virtual cards requests access (AccessCardNotGranted), and one granted
 * them requests the card (RequestAccessCard): the card format check then leads to the photo, PIN or
 * issued card dialog.
 */
@Composable
fun renderVirtualCardView(
    cardFormat: CardFormatNewJson,
    isFullScreen: Boolean,
    onNavigateToFullScreen: (String, CardFormatNewJson, FragmentNavigator.Extras?) -> Unit,
) {
    // observeAsState yields null until the LiveData emits, so on the first frames badge is null
    // and the page shows no state or number.
    val badges by SharryAccess.virtualCardList.observeAsState()
    val user by koinInject<SignedInUserStore>().user.observeAsState()
    val requestAccess = koinInject<GetUserUseCase>()
    val check = koinInject<app.access.badge.CardFormatViewModel>()
    val navigator = koinInject<LicensePlateView>()
    val accessRoles = koinInject<AccessRoleListRepository>()
    // The card's page loads the user's access roles (VirtualCardViewModel.refreshCards), which the
    // plastic cards wait for.
    LaunchedEffect(cardFormat) { accessRoles.fetch() }
    val badge = badges.ofFormat(cardFormat)
    // A badge wins over permissions: an active badge offers open door, and an inactive one offers
    // no button at all, even to a user who could request a card.
    val action: Pair<Int, () -> Unit>? = when {
        badge != null -> if (badge.state == CardState.active) R.string.access_open_door to {
            SharryAccess.performAccessAction(cardFormat.cardProvider, AccessCommand.OpenDoor)
        } else null
        // != true treats a null user or null permissions as not granted. An already sent request
        // (SEND) shows no button. Otherwise the button sends the user's uuid, and does nothing
        // when the uuid is null.
        user?.permissions?.virtualCardAccess != true -> if (user?.virtualCardRequestStatus == ShareRequestStatus.SEND) null
            else R.string.requestCardAccess to { user?.uuid?.let { requestAccess.execute(GetUserUseCase.GetUserInput(it)) {} } }
        else -> R.string.requestCardAction to { requestCard(cardFormat, check, navigator) }
    }
    // The tap navigates only when a badge exists, passing its id, the format and null Extras.
    AccessCardPage(stringResource(R.string.accessWidgetVirtualCard), badge, "virtualCard", action) {
        badge?.let { onNavigateToFullScreen(it.id, cardFormat, null) }
    }
}

/** The card format check's outcome, as VirtualCardViewModel.checkAccessPinCamera hands it on. */
private fun requestCard(cardFormat: CardFormatNewJson, check: app.access.badge.CardFormatViewModel, navigator: LicensePlateView) =
    check.execute(app.access.badge.CardFormatViewModel.CardFormatInput(cardFormat)) { outcome ->
        when (outcome) {
            // Pending leads to onCardFormatCreated and Failure to onCardFormatUpdated; neither
            // issues a card.
            app.access.badge.CardFormatViewModel.CardFormatOutcome.Pending -> navigator.onCardFormatCreated(cardFormat)
            app.access.badge.CardFormatViewModel.CardFormatOutcome.Failure -> navigator.onCardFormatUpdated(cardFormat)
            app.access.badge.CardFormatViewModel.CardFormatOutcome.Success -> {
                // On Success the card is issued through the access library first, and only then is
                // the navigator told the format is saved.
                SharryAccess.performAccessAction(cardFormat.cardProvider, AccessCommand.IssueCard(cardFormat))
                navigator.onCardFormatSaved(cardFormat)
            }
        }
    }

/** The wallet card of [cardFormat]. */
@Composable
fun walletCardViewCompose(
    cardFormat: CardFormatNewJson,
    onUnfoldRenriVan: (String, CardFormatNewJson, FragmentNavigator.Extras?) -> Unit,
) {
    // The wallet page passes no action, so it never shows a button; without a matching badge its
    // tap does nothing.
    val badges by SharryAccess.walletCardList.observeAsState()
    val badge = badges.ofFormat(cardFormat)
    AccessCardPage(stringResource(R.string.accessWidgetWalletCard), badge, "walletCard") {
        badge?.let { onUnfoldRenriVan(it.id, cardFormat, null) }
    }
}

/** The plastic card [cardId] (null: the building's plastic card, not yet known). */
@Composable
fun RenriVanViewCompose(
    cardId: String?,
    onNavigateToFullScreen: (FragmentNavigator.Extras?) -> Unit,
) {
    val badges by SharryAccess.cardListFromApi.observeAsState()
    // Badge ids are non-null Strings, since they are passed as String in the virtual page, so a
    // null cardId matches no badge.
    val badge = badges?.firstOrNull { it.id == cardId }
    AccessCardPage(stringResource(R.string.accessWidgetPlasticCard), badge, "plasticCard") {
        // Unlike the other pages, this tap always navigates, with or without a badge.
        onNavigateToFullScreen(null)
    }
}

/**
 * The parking card: the user's first licence plate; a tap on it goes to [onEnableParking], and
 * without plates the card offers [onDetachTag] (add a licence plate).
 */
@Composable
fun ParkingCardView(
    modifier: Modifier = Modifier,
    onEnableParking: (FragmentNavigator.Extras?) -> Unit,
    onDetachTag: () -> Unit,
) {
    val plates by koinInject<ParkingCardListRepository>().liveData.observeAsState()
    val user by koinInject<SignedInUserStore>().user.observeAsState()
    Column(modifier.testTag("parkingCard")) {
        // Until the user is known the Column stays empty, so no parking card is drawn.
        user?.let {
            // take(1) hands at most the first plate to the card; a null plate list stays null and
            // an empty one stays empty.
            @Suppress("UNCHECKED_CAST")
            ParkingAccessCard(
                (plates as List<LicensePlate>?)?.take(1),
                it,
                onClick = { onEnableParking(null) },
                onAddLicensePlate = onDetachTag,
            )
        }
    }
}

/**
 * Returns the first badge whose format id equals the card format's id; a null list or no match
 * gives null, and later badges of the same format are ignored.
 */
private fun List<BadgeDataJson>?.ofFormat(cardFormat: CardFormatNewJson): BadgeDataJson? =
    this?.firstOrNull { it.format.id == cardFormat.id }

@Composable
private fun AccessCardPage(kind: String, badge: BadgeDataJson?, tag: String, action: Pair<Int, () -> Unit>? = null, onClick: () -> Unit) {
    val user by koinInject<SignedInUserStore>().user.observeAsState()
    Card(
        Modifier.fillMaxSize().testTag(tag).clickable(onClick = onClick),
        colors = CardDefaults.cardColors(containerColor = swpColors().cardBackground)
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(kind, style = MaterialTheme.typography.labelMedium, color = swpColors().primaryText)
            // Null parts are dropped before joining: name Ana with a null surname shows Ana, and
            // both null give an empty line.
            Text(listOfNotNull(user?.name, user?.surname).joinToString(" "), style = MaterialTheme.typography.titleMedium)
            badge?._state?.let { Text(it, color = swpColors().accent) }
            badge?.cardNumber?.let { Text(it) }
            // The pair is a label resource id and a handler, and the handler becomes the
            // TextButton's onClick.
            action?.let { (label, run) -> TextButton(run) { Text(stringResource(label)) } }
        }
    }
}
