/*
 * Shows a dialog that lays out sample renders of the access card composables for a chosen card
 * format and card type. onCreateView hosts a Compose tree in which a read-only dropdown picks a
 * card format and a tab row and horizontal pager pick one subclass of the sealed AccessCardType.
 * The tab row and the pager share one PagerState, so swiping and tapping a tab move the same state
 * and stay in step. Each pager page calls renderCardList with the current format and its card
 * type. renderCardList builds sample user, SDK card and badge objects and draws one card per
 * listed state under a heading with the state's name.
 */
package access.pin.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import access.card.state.AccessProvider as CardFormatType
import cardstate.VirtualCardState
import cardstate.WalletCardState
import cardview.ParkingAccessCard
import cardview.PlasticAccessCard
import cardview.VirtualAccessCard
import cardview.WalletAccessCard
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.baseapp.domain.entity.User
import com.mitanix.baseapp.domain.entity.UserPermissions
import com.mitanix.component_access.domain.entity.AccessCardType
import com.mitanix.library_access.data.json.response.BadgeDataJson
import com.mitanix.library_access.data.json.response.CardDataJson
import com.mitanix.library_access.data.json.response.CardFormatJson
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import com.mitanix.library_access.data.json.response.DeviceJson
import com.mitanix.library_access.domain.entity.SdkAccessCard
import com.mitanix.library_access.domain.entity.WalletSdkAccessCard
import app.model2.AccessRole as AccessGroup
import app.model2.LicensePlate
import app.model2.DestinationSystem as LocationInfo
import java.util.UUID
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import app.model.ShareRequestStatus
import org.joda.time.DateTime
import app.ids2.DrawableIds
import app.res2.ThemeIds
import app.theme.SwpTheme
import app.theme.swpColors

/**
 * Keeps no fields of its own; all UI state lives in remembered Compose state inside the
 * ComposeView, so it lasts only as long as that composition.
 */
class AccessShowroomDialogFragment : AppCompatDialogFragment() {
    /**
     * DialogFragment reads getTheme when it builds its dialog, so the dialog picks up this style
     * instead of the default dialog theme.
     */
    override fun getTheme(): Int = ThemeIds.dialogTheme

    /**
     * The opt-in covers ExposedDropdownMenuBox and the foundation pager (rememberPagerState,
     * HorizontalPager), which carry these experimental markers.
     */
    @OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext throws if the fragment is not attached; onCreateView runs while it is
        // attached, so this call succeeds here.
        val context = requireContext()
        // The ComposeView becomes the fragment's root view, and its content is composed once the
        // view is attached to a window.
        return ComposeView(context).apply {
            setContent {
                // Everything that calls swpColors() or reads MaterialTheme must sit inside this
                // wrapper so those values come from the app theme.
                SwpTheme {
                    // Tab clicks launch the suspend animateScrollToPage in this scope, which is
                    // tied to the composition and cancelled when it leaves.
                    val scope = rememberCoroutineScope()
                    // sealedSubclasses lists the direct subclasses through Kotlin reflection, and
                    // sorting by simpleName descending sets the tab order; for example Wallet,
                    // Virtual, Plastic, Parking sort to exactly that order, because W > V > P and
                    // "Plastic" beats "Parking" on its second letter. The list is computed once
                    // per composition and never reassigned.
                    val cardTypes by remember {
                        mutableStateOf(
                            AccessCardType::class.sealedSubclasses.sortedByDescending { it.simpleName }
                        )
                    }
                    // The page count lambda reads cardTypes.size, so there is one page per
                    // subclass and page indices line up with tab indices.
                    val pagerState = rememberPagerState { cardTypes.size }

                    // Opens and closes the format menu; the anchor click toggles it, while a menu
                    // pick or a dismiss sets it back to false.
                    var expanded by remember { mutableStateOf(false) }
                    // The enum entries are copied once into an array that both the menu items and
                    // the initial selection read.
                    val cardFormats by remember {
                        mutableStateOf(CardFormatType.entries.toTypedArray())
                    }
                    // Starts on the first enum entry in declaration order. Changing this state
                    // recomposes the pager pages, which read it.
                    var selectedCardFormat by remember {
                        mutableStateOf(cardFormats.firstOrNull() ?: CardFormatType.hid)
                    }

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 16.dp)
                    ) {
                        // Clicking the anchor flips expanded through onExpandedChange, so a second
                        // click closes the menu again.
                        ExposedDropdownMenuBox(
                            expanded = expanded,
                            onExpandedChange = { expanded = !expanded }
                        ) {
                            // The field only displays the selected format's name. Because it is
                            // readOnly, onValueChange is never used. menuAnchor marks it as the
                            // anchor the menu is positioned against.
                            TextField(
                                value = selectedCardFormat.name,
                                onValueChange = {},
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .menuAnchor(),
                                readOnly = true,
                                label = { Text("Card format") },
                                trailingIcon = {
                                    ExposedDropdownMenuDefaults.TrailingIcon(
                                        expanded = expanded
                                    )
                                },
                                colors = TextFieldDefaults.colors(
                                    focusedTextColor = swpColors().accent,
                                    unfocusedTextColor = swpColors().primaryText
                                )
                            )
                            // ExposedDropdownMenu comes from the ExposedDropdownMenuBox scope,
                            // which is why it needs no import.
                            ExposedDropdownMenu(
                                expanded = expanded,
                                onDismissRequest = { expanded = false },
                                modifier = Modifier.background(MaterialTheme.colorScheme.surface)
                            ) {
                                // Picking an item stores the format and closes the menu. Every
                                // page then renders again with badges built from the new format.
                                cardFormats.forEach { cardFormat ->
                                    DropdownMenuItem(
                                        text = { Text(cardFormat.name, color = swpColors().menuText) },
                                        onClick = {
                                            selectedCardFormat = cardFormat
                                            expanded = false
                                        },
                                        modifier = Modifier.fillMaxWidth(),
                                        // the current selection cannot be picked again
                                        enabled = selectedCardFormat != cardFormat
                                    )
                                }
                            }
                        }

                        Spacer(modifier = Modifier.height(16.dp))

                        // The selected tab and the indicator both follow pagerState.currentPage.
                        // tabPositions holds one entry per tab, and the tabs match the pages one
                        // for one, so the index stays in range whenever there is at least one
                        // subclass.
                        TabRow(
                            selectedTabIndex = pagerState.currentPage,
                            containerColor = swpColors().tabBackground,
                            indicator = { tabPositions ->
                                TabRowDefaults.Indicator(
                                    modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                                    color = swpColors().accent
                                )
                            }
                        ) {
                            // Each tab's title is the subclass's simpleName. Clicking a tab
                            // animates the pager to that index, and the tab row then follows
                            // through currentPage.
                            cardTypes.forEachIndexed { index, cardType ->
                                Tab(
                                    selected = pagerState.currentPage == index,
                                    onClick = {
                                        scope.launch { pagerState.animateScrollToPage(index) }
                                    },
                                    text = {
                                        val title = cardType.simpleName!!
                                        Text(
                                            title,
                                            color = if (pagerState.currentPage == index) {
                                                // The current tab's title takes the accent color,
                                                // matching the indicator; the other tabs use the
                                                // primary text color.
                                                swpColors().accent
                                            } else {
                                                swpColors().primaryText
                                            }
                                        )
                                    }
                                )
                            }
                        }

                        // The pager composes a page lambda for each visible page and passes that
                        // page's KClass, so each page shows only its own card type.
                        HorizontalPager(
                            state = pagerState
                        ) { page ->
                            renderCardList(selectedCardFormat, cardTypes[page])
                        }
                    }
                }
            }
        }
    }

    // Lists every state of the given card type, filled with mock data
    @Composable
    private fun renderCardList(
        cardFormat: CardFormatType,
        cardType: KClass<out AccessCardType>
    ) {
        // The same sample image backs the user and the plastic card's image pair.
        val image = Image(url = "https://picsum.photos/seed/picsum/200/300")

        // A single sample user is shared by the virtual, plastic and parking cards.
        val user = User(
            id = 123456L,
            uuid = "ABCD1234",
            email = "john.doe@mail.example",
            name = "John",
            surname = "Doe",
            permissions = UserPermissions(),
            virtualCardRequestStatus = ShareRequestStatus.APPROVED,
            image = image
        )

        // Both timestamps are taken at composition time. Virtual states that carry an SDK card
        // receive this object.
        val sdkAccessCard = SdkAccessCard(
            "ABCD1234",
            true,
            DateTime.now(),
            DateTime.now()
        )

        // The first five characters of a random UUID give a fresh id on every call, for example
        // "3f2a9" from "3f2a9c1e-…". The id changes whenever renderCardList recomposes.
        val uuidText = UUID.randomUUID().toString().take(5)
        // Only the second field of the device is set; every other field is null.
        val deviceJson = DeviceJson(null, "ABCD1234", null, null, null, null, null, null, null, null, null)
        // This one card entry becomes the only element of the badge's card list, and uuidText sits
        // in its first field.
        val cardDataJson = CardDataJson(
            uuidText,
            "ABCD1234",
            null,
            "1234",
            deviceJson,
            null,
            null,
            "CardId",
            null,
            null,
            null,
            null
        )
        // Taking ten characters crosses the hyphen at index 8 of a UUID string, so a value such as
        // "3f2a9c1e-7" keeps that hyphen.
        val uuidTextLong = UUID.randomUUID().toString().take(10)
        // This is the base badge for the card states that carry data. It includes the single card
        // entry, the selected format's name, the "active" status and a CardFormatJson built from
        // the format. The arguments are positional, so their order must follow the constructor.
        val metaDataJson = BadgeDataJson(
            null,
            null,
            listOf(cardDataJson),
            null,
            null,
            null,
            null,
            uuidTextLong,
            "",
            null,
            cardFormat.name,
            "active",
            null,
            null,
            null,
            null,
            CardFormatJson(cardFormat),
            null,
            false
        )
        // The three copies differ only in _type and provider. Wallet states use google_wallet, the
        // virtual and plastic copies use default, and all other fields stay those of metaDataJson.
        val metaGoogle = metaDataJson.copy(_type = "virtual", provider = "google_wallet")
        val metaDefaultVirtual = metaDataJson.copy(_type = "virtual", provider = "default")
        val metaPlastic = metaDataJson.copy(_type = "plastic", provider = "default")

        // All cards sit inside a single item, so the column lays them out as one block rather than
        // lazily per card.
        LazyColumn {
            item {
                // The match compares KClass values for equality. Any subclass not listed below
                // falls to else and draws nothing on its page.
                when (cardType) {
                    // Each wallet state is drawn under its class's simpleName, which for an object
                    // is the object's own name. NotRegistered gets a separate badge with no card
                    // list, type or provider, so that state is shown without card data.
                    AccessCardType.Wallet::class -> {
                        listOf(
                            WalletCardState.Loading,
                            WalletCardState.NotAvailable,
                            WalletCardState.NotRegistered(
                                BadgeDataJson(
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    "ABCD1234",
                                    "",
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    CardFormatJson(cardFormat),
                                    null
                                )
                            ),
                            WalletCardState.Registering,
                            WalletCardState.RegistrationFailed,
                            WalletCardState.Error,
                            WalletCardState.WalletNotInstalled,
                            WalletCardState.Registered(metaGoogle),
                            WalletCardState.AddedToWallet(WalletSdkAccessCard("", ""), metaGoogle),
                            WalletCardState.Suspended(metaGoogle),
                            WalletCardState.Removing,
                            WalletCardState.Active(metaGoogle),
                            WalletCardState.Pending(metaGoogle),
                            WalletCardState.NoPermission,
                            WalletCardState.NoConnection,
                            WalletCardState.NoNfc,
                            WalletCardState.Activating(metaGoogle),
                            WalletCardState.Expired(metaGoogle),
                            WalletCardState.Removed,
                            WalletCardState.AccountLocked,
                            WalletCardState.DeviceNotSupported
                        ).forEach { walletState ->
                            Text(
                                walletState.javaClass.simpleName,
                                color = swpColors().primaryText,
                                style = MaterialTheme.typography.titleMedium
                            )
                            // The fixed 260 dp width gives every card in the gallery the same
                            // size, whatever its state.
                            Box(modifier = Modifier.width(260.dp)) {
                                // The callback with three parameters is a no-op, so taps on the
                                // cards have no effect here.
                                WalletAccessCard(
                                    emptyList(),
                                    walletState,
                                    null,
                                    CardFormatNewJson(cardFormat),
                                    null,
                                    null,
                                    { _, _, _ -> },
                                    null
                                )
                            }
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                    }

                    // States that hold card data get the shared SDK card together with the default
                    // virtual badge. The other states are objects with no data, and every state is
                    // passed the sample user.
                    AccessCardType.Virtual::class -> {
                        listOf(
                            VirtualCardState.Loading,
                            VirtualCardState.NotAvailable,
                            VirtualCardState.NoConnection,
                            VirtualCardState.NoPermission,
                            VirtualCardState.Active(sdkAccessCard, metaDefaultVirtual),
                            VirtualCardState.Error,
                            VirtualCardState.NotRegistered(metaDefaultVirtual),
                            VirtualCardState.Registering,
                            VirtualCardState.Suspended(sdkAccessCard, metaDefaultVirtual),
                            VirtualCardState.Expired(metaDefaultVirtual),
                            VirtualCardState.RegistrationFailed,
                            VirtualCardState.DeviceNotSupported,
                            VirtualCardState.AccountLocked,
                            VirtualCardState.BluetoothOff,
                            VirtualCardState.NfcOff,
                            VirtualCardState.LocationOff,
                            VirtualCardState.Pending(sdkAccessCard, metaDefaultVirtual),
                            VirtualCardState.Locked(sdkAccessCard, metaDefaultVirtual),
                            VirtualCardState.Inactive(sdkAccessCard, metaDefaultVirtual),
                            VirtualCardState.InUse(sdkAccessCard, metaDefaultVirtual),
                            VirtualCardState.Verified(sdkAccessCard, metaDefaultVirtual),
                            VirtualCardState.Blocked(sdkAccessCard, metaDefaultVirtual)
                        ).forEach { virtualState ->
                            Text(
                                virtualState.javaClass.simpleName,
                                color = swpColors().primaryText,
                                style = MaterialTheme.typography.titleMedium
                            )
                            Box(modifier = Modifier.width(260.dp)) {
                                VirtualAccessCard(
                                    emptyList(),
                                    virtualState,
                                    user,
                                    CardFormatNewJson(cardFormat),
                                    null,
                                    { _, _, _ -> }
                                )
                            }
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                    }

                    // The plastic type has a single render, using the plastic badge and the image
                    // paired with the placeholder drawable. It also gets one access group whose
                    // last argument is a LocationInfo, while its other fields are null or an empty
                    // list.
                    AccessCardType.Plastic::class -> {
                        Text(
                            "Plastic",
                            color = swpColors().primaryText,
                            style = MaterialTheme.typography.titleMedium
                        )
                        Box(modifier = Modifier.width(260.dp)) {
                            PlasticAccessCard(
                                metaPlastic,
                                false,
                                user,
                                image to DrawableIds.placeholder,
                                listOf(
                                    AccessGroup(null, null, emptyList(), null, null, LocationInfo("1234", "123"))
                                ),
                                true,
                                null,
                                {},
                                {}
                            )
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                    }

                    // A plate and a null are iterated so that both the with-plate and no-plate
                    // layouts appear. In the no-plate case the card receives null rather than an
                    // empty list.
                    AccessCardType.Parking::class -> {
                        listOf(LicensePlate("ABC123", false, "ABCD1234"), null).forEach { licensePlate ->
                            Text(
                                if (licensePlate != null) "License plate" else "No License plate",
                                color = swpColors().primaryText,
                                style = MaterialTheme.typography.titleMedium
                            )
                            // The same fixed width as the other types keeps the parking cards
                            // aligned with the rest of the gallery.
                            Box(modifier = Modifier.width(260.dp)) {
                                ParkingAccessCard(
                                    if (licensePlate != null) listOf(licensePlate) else null,
                                    user,
                                    {},
                                    {}
                                )
                            }
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
