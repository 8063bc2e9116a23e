package renrivan.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.FragmentNavigator
import access.cards.ParkingCardListRepository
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

/** The virtual card of [cardFormat]: the user's virtual badge of that format, once the access library holds it. */
@Composable
fun renderVirtualCardView(
    cardFormat: CardFormatNewJson,
    isFullScreen: Boolean,
    onNavigateToFullScreen: (String, CardFormatNewJson, FragmentNavigator.Extras?) -> Unit,
) {
    val badges by SharryAccess.virtualCardList.observeAsState()
    val badge = badges.ofFormat(cardFormat)
    AccessCardPage(stringResource(R.string.accessWidgetVirtualCard), badge, "virtualCard") {
        badge?.let { onNavigateToFullScreen(it.id, cardFormat, null) }
    }
}

/** The wallet card of [cardFormat]. */
@Composable
fun walletCardViewCompose(
    cardFormat: CardFormatNewJson,
    onUnfoldRenriVan: (String, CardFormatNewJson, FragmentNavigator.Extras?) -> Unit,
) {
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
    val badge = badges?.firstOrNull { it.id == cardId }
    AccessCardPage(stringResource(R.string.accessWidgetPlasticCard), badge, "plasticCard") {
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
        user?.let {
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

private fun List<BadgeDataJson>?.ofFormat(cardFormat: CardFormatNewJson): BadgeDataJson? =
    this?.firstOrNull { it.format.id == cardFormat.id } ?: this?.firstOrNull()

@Composable
private fun AccessCardPage(kind: String, badge: BadgeDataJson?, tag: String, onClick: () -> Unit) {
    val user by koinInject<SignedInUserStore>().user.observeAsState()
    Card(
        Modifier.fillMaxSize().testTag(tag).clickable(onClick = onClick),
        colors = CardDefaults.cardColors(containerColor = swpColors().cardBackground)
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(kind, style = MaterialTheme.typography.labelMedium, color = swpColors().primaryText)
            Text(listOfNotNull(user?.name, user?.surname).joinToString(" "), style = MaterialTheme.typography.titleMedium)
            badge?._state?.let { Text(it, color = swpColors().accent) }
            badge?.cardNumber?.let { Text(it) }
        }
    }
}
