/*
 * Renders a wallet access card in Jetpack Compose and picks its layout from the current
 * AccessCardState. WalletCardViewCompose resolves a CardAccessViewModel from Koin using the card
 * format as its parameter. It refreshes the view model, resets it on lifecycle resume, and
 * observes its LiveData for the state, the user and the card type names. ShowWalletCardByState
 * turns those values into one of the private card composables, most of which share
 * constraint-layout helpers for the header, body, user and status labels. Clicks pass the badge id
 * and navigator extras back to the caller, or start wallet actions through SharryAccess. Error and
 * warning texts come from cardMessage.
 */
package renrivan.view

import access.card.state.AccessCardState
import access.card.state.WalletCardAction
import access.card.state.CardState
import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.FragmentNavigator
import app.access.CardAccessViewModel
import app.card.style.CardStyle
import app.model2.CardMessage
import app.model2.MessageAction
import app.model2.StatusIndicator
import app.res2.R
import app.theme.getSwpColors
import app.ui.loading.AnimatedLoadingIndicator
import solrobex.AccessCardBackground
import solrobex.ActionCardLayout
import solrobex.AppAccessNotGranted
import solrobex.CardLayer
import solrobex.CardTypeLabel
import solrobex.NoAccessCards
import solrobex.SimpleActionCardLayout
import solrobex.SuspendedLabel
import com.mitanix.baseapp.domain.entity.User
import com.mitanix.component_access.domain.entity.AccessCardType
import com.mitanix.library_access.SharryAccess
import com.mitanix.library_access.data.json.response.BadgeDataJson
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * Card offering to add the badge to the wallet.
 */
@Composable
private fun AddToWallet(
    cardFormat: CardFormatNewJson,
    badgeData: BadgeDataJson
) {
    // Inside this block the image sits at the bottom start, and the body text fills the space
    // between the top and the image.
    AccessCardBackground(R.color.card_background) {
        val (imageRef, headerRef, textRef) = createRefs()
        HeaderText(headerRef, R.string.wallet_card_header)
        ContentText(textRef, headerRef, imageRef, R.string.add_to_wallet_content)
        Image(
            painter = painterResource(R.drawable.add_to_wallet_button),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(imageRef) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                }
                .clickable {
                    // The click does nothing if the badge has no format or that format has no card
                    // provider. The provider comes from the badge, not from cardFormat.
                    badgeData.format?.cardProvider?.let {
                        SharryAccess.performAccessWalletAction(
                            it,
                            WalletCardAction.AddToGoogleWallet(
                                badgeData
                            )
                        )
                    }
                }
        )
    }
}

/**
 * Card shown while the access card is being revoked.
 */
@Composable
private fun CardRevoking(cardFormat: CardFormatNewJson) {
    // Uses an info indicator with a fixed title and message, and has no click handler.
    ActionCardLayout(
        cardFormat,
        StatusIndicator.InfoIndicator,
        R.string.card_revoking_title,
        R.string.card_revoking_message
    )
}

/**
 * Body text placed below the top of the card and above [imageRef].
 */
@Composable
private fun ConstraintLayoutScope.ContentText(
    textRef: ConstrainedLayoutReference,
    headerRef: ConstrainedLayoutReference,
    imageRef: ConstrainedLayoutReference,
    @StringRes contentTextRes: Int,
) {
    // Padding comes before constrainAs, so the 8dp is part of the constrained box.
    Text(
        modifier = Modifier
            .padding(8.dp)
            .constrainAs(textRef) {
                // The top is anchored to the parent, not to headerRef, so the 24dp margin is the
                // only thing that moves the text down past the header. Because top and bottom are
                // both linked, the text is centred vertically between that margin and the image's
                // top edge.
                top.linkTo(parent.top, margin = 24.dp, goneMargin = 24.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(imageRef.top)
            },
        text = stringResource(contentTextRes),
        color = Color.White,
        style = MaterialTheme.typography.bodyMedium,
        fontSize = 14.sp,
        lineHeight = 28.sp
    )
}

/**
 * Draws the face of a generated card: the background carries the observed card label and the click
 * callback. Inside it, the user label is at the bottom start, and the loading-state label and the
 * another-site badge are at the top end.
 */
@Composable
private fun Generated(
    cardFormat: CardFormatNewJson,
    state: AccessCardState?,
    onCardClicked: (FragmentNavigator.Extras) -> Unit
) {
    // Resolves the view model from Koin with cardFormat as its parameter, in the same way as
    // WalletCardViewCompose.
    val cardOptions: CardAccessViewModel = koinInject { parametersOf(cardFormat) }
    // observeAsState yields null until the LiveData emits, so the user label is left out until a
    // user arrives.
    val user by cardOptions.user.observeAsState()
    val cardLabel by cardOptions.cardLabel.observeAsState()
    AccessCardBackground(
        R.color.card_background,
        CardLayer.Main,
        cardLabel,
        onCardClicked,
        R.dimen.generated_card_padding
    ) {
        val (cardRef, userRef, stateRef, anotherDeviceRef) = createRefs()
        user?.let {
            UserLabel(it, userRef)
        }
        // Composes nothing when the state maps to no status text.
        LoadingStateLabel(state, stateRef)
        // Composes nothing unless cardFormat.fromOtherSite is true.
        OnAnotherDevice(anotherDeviceRef, cardFormat)
    }
}

/**
 * Overlay for generated card, displaying additional information.
 */
@Composable
private fun GeneratedOverflow(
    cardFormat: CardFormatNewJson,
    state: AccessCardState?,
    clickForView: (() -> Unit)? = null
) {
    // The permission LiveData is null before its first emission.
    val cardOptions: CardAccessViewModel = koinInject { parametersOf(cardFormat) }
    val haveGateway by cardOptions.permissionState.observeAsState()
    // Only an explicit false shows the missing-permission overlay, so a null or true value, or any
    // state other than Generated, shows nothing here.
    if (state is AccessCardState.Generated && haveGateway == false) {
        // The message's indicator is also what picks the CardStyle on the next line.
        val message = cardOptions.messages.missingPermission()
        SimpleActionCardLayout(
            CardStyle.VirtualCardStyle(cardOptions.cardFormat, message.indicator),
            message,
            CardLayer.Overflow
        )
    }
    // When called from ShowWalletCardByState, clickForView is onOffline, which selects the Wallet
    // card type.
    if (state is AccessCardState.SuspendedSingleBadge) {
        SuspendedLabel(
            clickForOpen = clickForView,
            cardFormat = cardFormat
        )
    }
}

/**
 * Upper-cased header at the top start of the card.
 */
@Composable
private fun ConstraintLayoutScope.HeaderText(
    headerRef: ConstrainedLayoutReference,
    @StringRes titleRes: Int,
) {
    // Padding is applied after constrainAs, so the header's top spacing is inside its constrained
    // bounds. Kotlin's uppercase() does not depend on the locale.
    Text(
        modifier = Modifier
            .constrainAs(headerRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }
            .padding(top = dimensionResource(R.dimen.header_top_padding)),
        text = stringResource(titleRes).uppercase(),
        style = MaterialTheme.typography.bodyMedium,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        color = colorResource(R.color.card_content),
    )
}

/**
 * Main content of the issuing card.
 */
@Composable
private fun IssuingCard() {
    // Shows only a loading indicator that fills the card, with no constraint refs and no text.
    AccessCardBackground(R.color.card_background) {
        Box(modifier = Modifier.fillMaxSize()) {
            AnimatedLoadingIndicator(colorRes = R.color.card_content)
        }
    }
}

/**
 * Loading state card content.
 */
@Composable
fun LoadingCard(
    accessCardType: CardStyle
) {
    // The background and content colours both come from the CardStyle passed in.
    AccessCardBackground(accessCardType.backgroundColor) {
        val (labelRef) = createRefs()
        CardTypeLabel(colorResource(accessCardType.contentColor), accessCardType, labelRef)
        // The indicator is drawn at 80% size behind the card type label.
        Box(modifier = Modifier.fillMaxSize().scale(0.8f)) {
            AnimatedLoadingIndicator(colorRes = accessCardType.contentColor)
        }
    }
}

/**
 * Label to display the current loading state of the card.
 */
@Composable
private fun ConstraintLayoutScope.LoadingStateLabel(
    state: AccessCardState?,
    stateRef: ConstrainedLayoutReference
) {
    // Both values are null unless the state is Generated and has a badge.
    val stateCard = (state as? AccessCardState.Generated)?.badge?.state
    val loadedFromCache = (state as? AccessCardState.Generated)?.badge?.loadedFromCache
    // The first matching branch wins. For example, a Generated badge with loadedFromCache true and
    // state activating shows the loaded-from-cache text, not the activating text.
    val stringResId = when {
        loadedFromCache == true -> R.string.state_loaded_from_cache
        stateCard == CardState.activating -> R.string.state_activating
        // Activating and Deactivating states without a Generated badge map to their text directly.
        state is AccessCardState.Activating -> R.string.state_activating
        state is AccessCardState.Deactivating -> R.string.state_deactivating
        else -> null
    }

    // The text and spinner are composed only when a resource was chosen.
    stringResId?.let {
        Box(
            modifier = Modifier.constrainAs(stateRef) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            }
        ) {
            Row(modifier = Modifier.align(Alignment.Center)) {
                Text(
                    text = stringResource(id = it),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = colorResource(R.color.card_content),
                    style = MaterialTheme.typography.bodyMedium
                )

                // Modifier.scale is a drawing transform, so the spinner looks about 23dp wide but
                // still takes 46dp of layout space next to the text.
                Box(
                    modifier = Modifier
                        .size(46.dp)
                        .scale(0.5f)
                        .align(Alignment.CenterVertically)
                ) {
                    AnimatedLoadingIndicator(colorRes = R.color.card_content)
                }
            }
        }
    }
}

/**
 * Card shown when the access permission is missing.
 */
@Composable
private fun MissingAccessPermission(
    cardFormat: CardFormatNewJson,
    onCardClicked: (FragmentNavigator.Extras) -> Unit
) {
    // Both text parts are read from the Context when the message is built.
    val context = LocalContext.current
    // The title is a bold highlight followed by a space and the rest of the title. The message is
    // a string resource, and the actions list is null.
    val message = CardMessage(
        StatusIndicator.WarningIndicator,
        buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(context.getString(R.string.missing_permission_title_highlight))
            }
            append(" " + context.getString(R.string.missing_permission_title))
        },
        R.string.missing_permission_message,
        null
    )
    // Clicks pass the extras to onCardClicked, which the caller binds to the badge id.
    SimpleActionCardLayout(
        CardStyle.VirtualCardStyle(cardFormat, message.indicator),
        message,
        onCardClicked = onCardClicked
    )
}

/**
 * Shows a badge when the card comes from another site.
 */
@Composable
fun ConstraintLayoutScope.OnAnotherDevice(
    onAnotherCardRef: ConstrainedLayoutReference,
    cardFormat: CardFormatNewJson? = null,
) {
    // If cardFormat is null or not from another site, nothing is composed and the ref stays
    // unconstrained.
    if (cardFormat != null && cardFormat.fromOtherSite) {
        Box(
            modifier = Modifier
                .constrainAs(onAnotherCardRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .background(getSwpColors().badgeBackground, RoundedCornerShape(6.dp)),
        ) {
            Text(
                text = stringResource(id = R.string.labels_another_site).uppercase(),
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                style = MaterialTheme.typography.labelSmall.copy(
                    color = getSwpColors().badgeContent,
                    fontWeight = FontWeight.Bold
                ),
            )
        }
    }
}

/**
 * Card offering to generate the access card.
 */
@Composable
private fun ReadyToGenerate(
    cardFormat: CardFormatNewJson
) {
    AccessCardBackground(R.color.card_background) {
        val (imageRef, headerRef, textRef) = createRefs()
        HeaderText(headerRef, R.string.wallet_card_header)
        ContentText(textRef, headerRef, imageRef, R.string.ready_to_generate_content)
        Image(
            painter = painterResource(R.drawable.add_to_wallet_button),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(imageRef) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                }
                .clickable {
                    // Unlike AddToWallet, this reads the provider from cardFormat directly, with
                    // no null check.
                    SharryAccess.performAccessWalletAction(
                        cardFormat.cardProvider,
                        WalletCardAction.GenerateCard(cardFormat)
                    )
                }
        )
    }
}

/**
 * Icon and name of the user at the bottom start of the card.
 */
@Composable
private fun ConstraintLayoutScope.UserLabel(
    user: User,
    userRef: ConstrainedLayoutReference
) {
    // The 16dp bottom padding keeps the row off the card's bottom edge.
    Row(
        modifier = Modifier
            .padding(bottom = 16.dp)
            .constrainAs(userRef) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_user),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = getSwpColors().userLabelColor
        )
        // A null name shows empty text, but the icon is still drawn.
        Text(
            text = user.name.orEmpty(),
            modifier = Modifier.padding(start = dimensionResource(R.dimen.user_label_spacing)),
            color = getSwpColors().userLabelColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Wallet card that observes the view model and shows the card for its current state.
 */
@Composable
fun WalletCardViewCompose(
    cardFormat: CardFormatNewJson,
    cardOptions: CardAccessViewModel = koinInject { parametersOf(cardFormat) },
    onCardClicked: (String, CardFormatNewJson, FragmentNavigator.Extras) -> Unit
) {
    // Keyed on cardOptions, so refresh runs on first composition and runs again only when a
    // different view model instance is passed.
    LaunchedEffect(cardOptions) {
        cardOptions.refresh()
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner, so the observer is removed and added again if the owner changes.
    // onDispose detaches it so it does not outlive the composition.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // A lifecycle that is already resumed dispatches ON_RESUME to a newly added
                // observer right away, so reset also runs right after registration.
                cardOptions.reset()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // state is null until the first emission, and a null state falls through to LoadingCard.
    val state by cardOptions.singleBadgeMessageState.observeAsState()
    val user by cardOptions.user.observeAsState()
    // The card format passed here is the view model's cardFormat, while onOffline below builds the
    // Wallet type from the parameter.
    ShowWalletCardByState(
        messages = cardOptions.cardTypeNames.observeAsState().value,
        state = state,
        currentUser = user,
        cardFormat = cardOptions.cardFormat,
        onRetry = {
            state?.badge?.let { cardOptions.triggerAccess(it.id) }
        },
        onPermission = { cardOptions.requestAccess() },
        onCardClicked = onCardClicked,
        onOffline = { cardOptions.selectCardType(AccessCardType.Wallet(cardFormat)) }
    )
}

/**
 * Stateless dispatcher: branches are checked in order and the first match wins. Object states are
 * compared with ==, and class states are checked with is. Null or unmatched states show
 * LoadingCard.
 */
@Composable
fun ShowWalletCardByState(
    messages: List<Any>?,
    state: AccessCardState?,
    currentUser: User?,
    cardFormat: CardFormatNewJson,
    onRetry: (() -> Unit)?,
    onPermission: (() -> Unit)?,
    onCardClicked: (String, CardFormatNewJson, FragmentNavigator.Extras) -> Unit,
    onOffline: (() -> Unit)?,
) {
    val context = LocalContext.current
    when {
        // A null onPermission makes the permission action a no-op.
        state == AccessCardState.AppAccessNotGranted -> AppAccessNotGranted(currentUser, cardFormat) {
            onPermission?.invoke()
        }

        state == AccessCardState.NoAccessCards -> NoAccessCards(messages, cardFormat)

        state == AccessCardState.CardRevoking -> CardRevoking(cardFormat)

        // These three states draw the generated face with the overflow layered on top.
        state is AccessCardState.Generated || state is AccessCardState.SuspendedSingleBadge ||
            state == AccessCardState.Updating -> {
            // The click uses !!, so these states must carry a badge when clicked.
            Generated(cardFormat, state) { extras ->
                onCardClicked(state!!.badge!!.id, cardFormat, extras)
            }
            GeneratedOverflow(cardFormat, state, onOffline)
        }

        // state is smart-cast here, so its badge is passed straight to AddToWallet.
        state is AccessCardState.AddToWallet -> AddToWallet(cardFormat, state.badge)

        state == AccessCardState.ReadyToGenerate -> ReadyToGenerate(cardFormat)

        // The click uses the badge id carried by the MissingAccessPermission state.
        state is AccessCardState.MissingAccessPermission -> MissingAccessPermission(cardFormat) { extras ->
            onCardClicked(state.badge.id, cardFormat, extras)
        }

        state == AccessCardState.Issuing -> IssuingCard()

        // cardMessage throws for any state it does not handle, so only NotAvailable, Failed and
        // Warning may reach it from here.
        state == AccessCardState.NotAvailable ||
            state is AccessCardState.Failed || state is AccessCardState.Warning -> {
            // The message is rebuilt on every recomposition, and onRetry is captured in the Failed
            // retry action.
            val message = cardMessage(state, context, onRetry)
            SimpleActionCardLayout(
                CardStyle.VirtualCardStyle(cardFormat, message.indicator),
                message,
                onCardClicked = { extras ->
                    state?.badge?.let { onCardClicked(it.id, cardFormat, extras) }
                }
            )
        }

        // No overflow is drawn for these states. LoadingStateLabel inside Generated shows the
        // activating or deactivating text.
        state is AccessCardState.Activating || state is AccessCardState.Deactivating ->
            Generated(cardFormat, state) { extras ->
                onCardClicked(state!!.badge!!.id, cardFormat, extras)
            }

        else -> LoadingCard(CardStyle.WalletCardStyle(cardFormat))
    }
}

/**
 * Builds the message shown on the card for error and warning states.
 */
private fun cardMessage(
    state: AccessCardState?,
    context: Context,
    onRetry: (() -> Unit)?
): CardMessage =
    when {
        // Title only, with no message and no actions.
        state == AccessCardState.NotAvailable -> CardMessage(
            StatusIndicator.ErrorIndicator,
            R.string.card_not_available_title,
            null,
            null
        )

        // A null onRetry makes the retry button do nothing.
        state is AccessCardState.Failed -> CardMessage(
            StatusIndicator.ErrorIndicator,
            R.string.card_failed_title,
            R.string.card_error_message,
            listOf(MessageAction(R.string.action_retry, onClick = { onRetry?.invoke() }))
        )

        // Built in the same way as the missing-permission title: bold highlight, a space, then the
        // rest of the title.
        state is AccessCardState.Warning -> CardMessage(
            StatusIndicator.WarningIndicator,
            buildAnnotatedString {
                // Only the highlight part is bold.
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(context.getString(R.string.card_warning_title_highlight))
                }
                append(" " + context.getString(R.string.card_warning_title))
            },
            R.string.card_error_message,
            null
        )

        else -> throw IllegalArgumentException("Unknown state $state")
    }
