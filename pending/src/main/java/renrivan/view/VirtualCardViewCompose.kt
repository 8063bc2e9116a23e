/*
 * Renders the virtual access card tile for one card format, picking what to draw from the card
 * provisioning state that the view model exposes as LiveData. VirtualCardViewCompose refreshes the
 * cards once, then observes provider state, the signed-in user, the card list and a single-badge
 * value. It either draws the generated card directly or hands off to ShowVirtualCardByState. That
 * function maps each state to a loading view, a fixed status layout, a generated card, or an
 * action card whose message comes from buildCardAction. Card clicks flow back out through
 * onCardClicked together with the card id, the card format and the navigation extras.
 */
package renrivan.view

import access.card.state.AccessCommand
import access.card.state.CardProvisioningState
import android.content.Context
import android.view.Gravity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.navigation.fragment.FragmentNavigator
import app.card.style.VirtualCardStyle
import app.res2.AppColors
import app.res2.AppDimens
import app.res2.StringIds
import app.model2.StatusIndicator
import app.model2.MessageAction
import app.model2.ParkingMessage
import solrobex.AccessCardNotGranted
import solrobex.ActionCardLayout
import solrobex.AppAccessNotGranted
import solrobex.RequestAccessCard
import solrobex.SimpleActionCardLayout
import solrobex.drawGeneratedAccessCard
import com.mitanix.baseapp.domain.entity.User
import com.mitanix.component_access.domain.entity.AccessCardType
import com.mitanix.component_access.ui.viewmodel.VirtualCardViewModel
import com.mitanix.library_access.SharryAccess
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import com.mitanix.library_access.domain.entity.SdkAccessCard
import org.joda.time.DateTime
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import kotlin.time.Duration

@Composable
fun VirtualCardViewCompose(
    cardFormat: CardFormatNewJson,
    model: VirtualCardViewModel = koinInject { parametersOf(cardFormat) },
    loadedFromCache: Boolean = false,
    onCardClicked: (String?, CardFormatNewJson, FragmentNavigator.Extras) -> Unit
) {

    // Keyed on model, so refreshCards runs when this enters composition and again only if a
    // different model instance is passed.
    LaunchedEffect(model) {
        model.refreshCards()
    }

    // observeAsState yields null until the LiveData emits, which is why every observed value below
    // is null-checked.
    val virtualCardsAccessState by model.getCardProviderValue().observeAsState()

    val user by model.getSignInUser().observeAsState()

    val cards by model.getCardList().observeAsState()

    val singleCard by model.getSingleBadgeMessage().observeAsState()

    // Cached mode never consults singleCard, user or the card list. It always draws a generated
    // card, and its click handler does nothing.
    if (loadedFromCache) {
        // With no sdkCard in the current state, an SdkAccessCard is built locally, using the
        // current time for both of its timestamps.
        val mockSdkCard = virtualCardsAccessState?.sdkCard
            ?: SdkAccessCard("", true, DateTime.now(), DateTime.now())
        CardGenerated(
            CardProvisioningState.Generated(
                sdkCard = mockSdkCard,
                badgeData = virtualCardsAccessState?.badgeData
            ), cardFormat, true
        ) { }
    } else {

        // The direct generated-card path needs all three: a single-badge value, a known state, and
        // a state other than ReadyToGenerate. Otherwise rendering goes through the per-state
        // dispatch.
        if (singleCard != null && virtualCardsAccessState != null && virtualCardsAccessState != CardProvisioningState.ReadyToGenerate
        ) {
            // singleCard is passed as the navigationExtras Duration. The click is forwarded only
            // when badgeData has an id, so a card without one does not navigate.
            CardGenerated(
                virtualCardsAccessState!!,
                cardFormat,
                false,
                singleCard
            ) { extras ->
                    virtualCardsAccessState!!.badgeData?.id?.let { cardId ->
                        onCardClicked(cardId, cardFormat, extras)
                    }
                }
        } else {
            // The access callback handed down here is what the permission-not-granted layout
            // invokes to request the access permission.
            ShowVirtualCardByState(
                cards, virtualCardsAccessState, user, model.getCardFormat(),
                {
                    model.requestAccessPermission()
                },
                onCardClicked
            )
        }
    }
}

/**
 * Chooses the composable for a provisioning state. Equality checks on singleton states come first,
 * then type checks for Activated and Pending. Everything else (Generated, Disabled,
 * DifferentDevice, Limited, Issuable and so on) falls into the final branch. There, the access
 * messages decide between a generated card and an action card. For example, Generated with no
 * warning message draws the card, while Generated with a warning message draws that warning as an
 * action card.
 */
@Composable
fun ShowVirtualCardByState(
    list: List<ParkingMessage>?,
    state: CardProvisioningState?,
    user: User?,
    cardFormat: CardFormatNewJson,
    onAccessClicked: (() -> Unit)?,
    onCardClicked: (String?, CardFormatNewJson, FragmentNavigator.Extras) -> Unit
) {

    val context = LocalContext.current

    when {
        // A null state means the provider LiveData has not emitted yet, so it is treated like
        // Unknown and Issuing and shows the loading card.
        state == null || state == CardProvisioningState.Unknown
                || state == CardProvisioningState.Issuing -> CardLoading(VirtualCardStyle(cardFormat)) // Show loading

        state == CardProvisioningState.BlackListedDevice -> BlackListedDevice(cardFormat)

        state == CardProvisioningState.AccessCardPermissionNotGranted -> AccessCardNotGranted(
            user,
            cardFormat
        ) {
            onAccessClicked?.invoke()
        }

        state == CardProvisioningState.AppAccessNotGranted -> AppAccessNotGranted(list, cardFormat)
        state == CardProvisioningState.CardRevoking -> CardRevoking(cardFormat)
        // IssuingFailed shares the request-card view with ReadyToGenerate, so a failed issue lets
        // the user request again.
        state == CardProvisioningState.ReadyToGenerate
                || state == CardProvisioningState.IssuingFailed -> RequestAccessCard(cardFormat)
        state == CardProvisioningState.NotSupportedDevice -> NotSupportedDevice(cardFormat)
        state is CardProvisioningState.Activated -> CardActivating(cardFormat)
        state is CardProvisioningState.Pending -> {
            // Pending states are drawn as generated cards. The click dereferences badgeData with
            // !!, so a Pending state is expected to carry badge data.
            CardGenerated(state, cardFormat, false) { extras ->
                onCardClicked(state.badgeData!!.id, cardFormat, extras)
            }
        }
        else -> {

            // This second view model is injected with the same cardFormat parameter and is the
            // only source of the access messages used in this branch.
            val messageViewModel: VirtualCardViewModel = koinInject { parametersOf(cardFormat) }

            val message by messageViewModel.getAccessMessageText().observeAsState()

            // A generated card is only shown while no warning message is pending
            if (message?.find { accessMessage -> accessMessage.state == StatusIndicator.WarningIndicator } == null
                && state is CardProvisioningState.Generated
            ) {
                CardGenerated(state, cardFormat, false) { extras ->
                    state.badgeData?.id?.let { cardId ->
                        onCardClicked(cardId, cardFormat, extras)
                    }
                }
            } else {
                // Registration and access callbacks both act on the current state's badgeData
                // through the message view model. buildCardAction attaches them only to the
                // DifferentDevice, ActivationFailed, Issuable and NotActivated messages.
                val action = buildCardAction(cardFormat, state, context, message, {
                    messageViewModel.performCardRegistration(state.badgeData)
                }, {
                    messageViewModel.performCardAccess(state.badgeData)
                })

                // The card accent colour comes from the chosen message, and the message itself is
                // asserted non-null.
                ActionCardLayout(VirtualCardStyle(cardFormat, action?.accentColor), action!!) { extras ->
                    onCardClicked.takeIf {
                        state is CardProvisioningState.NotActivated
                                || (state is CardProvisioningState.Generated
                                && message?.find { accessMessage -> accessMessage.state == StatusIndicator.WarningIndicator } == null)
                                || state is CardProvisioningState.Limited
                                || state is CardProvisioningState.Issuable
                                || state is CardProvisioningState.Generating
                                || state is CardProvisioningState.ActivationFailed
                    }?.invoke(state.badgeData!!.id, cardFormat, extras)
                }
            }
        }
    }
}


/**
 * Draws the generated access card for any state carrying badge data. The card number is the first
 * card's number, or null when badgeData or its card list is empty. sessionState is non-null
 * asserted, so the session LiveData must have emitted before this composes. The confirm action
 * navigates to the virtual card type for this format. navigationExtras and the badge's own
 * loadedFromCache flag are forwarded, along with the inverse of the loadedFromCache argument.
 */
@Composable
private fun CardGenerated(
    state: CardProvisioningState,
    cardFormat: CardFormatNewJson,
    loadedFromCache: Boolean,
    navigationExtras: Duration? = null,
    onCardClicked: (navigationExtras: FragmentNavigator.Extras) -> Unit
) {
    val model: VirtualCardViewModel = koinInject { parametersOf(cardFormat) }

    val user by model.getSignInUser().observeAsState()
    val sessionState by model.getSessionState().observeAsState()
    val accessMessage by model.getAccessMessage().observeAsState()
    val onAccess = { // Confirm action
        model.navigateToCardType(AccessCardType.Virtual(cardFormat))
    }
    // Opening the door sends OpenDoor to the provider of the model's card format, not of the
    // cardFormat parameter.
    val onOpenDoor = {
        SharryAccess.performAccessAction(model.getCardFormat().cardProvider,
            AccessCommand.OpenDoor)
    }

    drawGeneratedAccessCard(
        VirtualCardStyle(cardFormat),
        state.badgeData?.cards?.firstOrNull()?.cardNumber,
        state,
        user = user,
        sessionState = sessionState!!,
        onCardFrameClicked = onCardClicked,
        onOpenDoor,
        accessState = accessMessage,
        isPending = state is CardProvisioningState.Pending,
        navigationExtras,
        !loadedFromCache,
        state.badgeData?.loadedFromCache,
        onAccess = onAccess
    )
}

/**
 * Shows a warning indicator with a title and no description.
 */
@Composable
private fun BlackListedDevice(cardFormat: CardFormatNewJson) {
    SimpleActionCardLayout(
        cardFormat,
        StatusIndicator.WarningIndicator,
        StringIds.blackListedDeviceTitle,
        null
    )
}

/**
 * Uses the same neutral indicator colour and processing description as the activating layout, and
 * differs only in its title.
 */
@Composable
private fun CardRevoking(cardFormat: CardFormatNewJson) {
    SimpleActionCardLayout(
        cardFormat,
        StatusIndicator.CustomIndicator(color = AppColors.indicatorColor),
        StringIds.cardRevokingTitle,
        StringIds.cardProcessingDescription
    )
}

@Composable
private fun CardActivating(cardFormat: CardFormatNewJson) {
    SimpleActionCardLayout(
        cardFormat,
        StatusIndicator.CustomIndicator(color = AppColors.indicatorColor),
        StringIds.cardActivatingTitle,
        StringIds.cardProcessingDescription
    )
}

/**
 * Adds the not-supported icon to the neutral indicator, unlike the other custom-indicator layouts.
 */
@Composable
private fun NotSupportedDevice(cardFormat: CardFormatNewJson) {
    SimpleActionCardLayout(
        cardFormat,
        StatusIndicator.CustomIndicator(
            color = AppColors.indicatorColor,
            icon = AppDimens.iconNotSupported
        ),
        StringIds.notSupportedDeviceTitle,
        StringIds.notSupportedDeviceDescription
    )
}

/**
 * Picks the message for the action card. Any WarningIndicator message already in list wins over
 * state. Only when none exists is a message built from state. For example, if list holds a notice
 * and a warning and state is Limited, the warning is returned. If list is null and state is
 * Limited, a bold limited title plus its description is returned. States not matched below return
 * null, because the final branch repeats a search that already found nothing.
 */
private fun buildCardAction(
    cardFormat: CardFormatNewJson,
    state: CardProvisioningState?,
    context: Context,
    list: List<ParkingMessage>?,
    onCardRegister: (() -> Unit)?,
    onCardAccess: (() -> Unit)?,
): ParkingMessage? {

    return list?.find { message ->
        message.state == StatusIndicator.WarningIndicator
    } ?: run {
        when (state) {
            CardProvisioningState.Disabled -> {
                ParkingMessage(
                    StatusIndicator.WarningIndicator,
                    message = StringIds.cardDisabledMessage,
                    headerResId = null,
                    actions = null
                )
            }

            is CardProvisioningState.DifferentDevice -> ParkingMessage(
                StatusIndicator.WarningIndicator,
                message = StringIds.differentDeviceMessage,
                headerResId = null,
                actions = listOf(
                    MessageAction(
                        actionMessageResId = StringIds.registerActionText,
                        iconDrawableRes = AppDimens.iconArrowEnd,
                        iconGravity = Gravity.END,
                        action = {
                            onCardRegister?.invoke()
                        }
                    )
                )
            )

            is CardProvisioningState.WaitingForRetryIssuing -> {
                // The revoke action bypasses both callbacks and sends RevokeCard, with this
                // state's apiCard, directly to the card format's provider.
                ParkingMessage(
                    StatusIndicator.WarningIndicator,
                    message = StringIds.waitingForRetryMessage,
                    headerResId = null,
                    actions = listOf(
                        MessageAction(
                            actionMessageResId = StringIds.revokeActionText,
                            iconDrawableRes = AppDimens.iconArrowStart,
                            iconGravity = Gravity.START,
                            action = {

                                SharryAccess.performAccessAction(
                                    cardFormat.cardProvider,
                                    AccessCommand.RevokeCard(
                                        cardData = state.apiCard
                                    )
                                )
                            }
                        )
                    )
                )
            }

            CardProvisioningState.Revoked -> ParkingMessage(
                StatusIndicator.WarningIndicator,
                message = StringIds.cardRevokedMessage,
                headerResId = null,
                actions = null
            )

            CardProvisioningState.ActivationFailed -> ParkingMessage(
                StatusIndicator.WarningIndicator,
                message = StringIds.activationFailedMessage,
                headerResId = null,
                actions = listOf(
                    MessageAction(
                        actionMessageResId = StringIds.registerActionText,
                        iconDrawableRes = AppDimens.iconArrowEnd,
                        iconGravity = Gravity.END,
                        action = {

                            onCardRegister?.invoke()
                        }
                    )
                )
            )

            is CardProvisioningState.Issuable, is CardProvisioningState.NotActivated -> ParkingMessage(
                StatusIndicator.WarningIndicator,
                message = StringIds.requestCardMessage,
                headerResId = StringIds.requestCardHeader,
                actions = listOf(
                    MessageAction(
                        actionMessageResId = StringIds.requestCardActionText,
                        action = {
                            onCardAccess?.invoke()
                        }
                    )
                )
            )

            is CardProvisioningState.Limited -> {
                // The Limited text is built with context strings because it mixes a bold title and
                // a plain description in one AnnotatedString. It joins them as title, a space,
                // then the description.
                val text = buildAnnotatedString {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(context.getString(StringIds.limitedTitle))
                    }
                    append(" " + context.getString(StringIds.limitedDescription))
                }

                // Limited uses a notice indicator rather than a warning, and offers no action.
                ParkingMessage(
                    StatusIndicator.NoticeIndicator,
                    message = text,
                    headerResId = StringIds.requestCardHeader,
                    actions = null
                )
            }

            is CardProvisioningState.Ready -> {
                // Ready reuses the request-card texts under the neutral custom colour, but with no
                // action, unlike Issuable and NotActivated.
                ParkingMessage(
                    StatusIndicator.CustomIndicator(
                        color = AppColors.indicatorColor,
                    ),
                    message = StringIds.requestCardMessage,
                    headerResId = StringIds.requestCardHeader,
                    actions = null
                )
            }

            is CardProvisioningState.Generating -> {
                // Generating follows the same bold-title pattern as Limited, with its own header
                // and strings.
                val text = buildAnnotatedString {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(context.getString(StringIds.generatingTitle))
                    }
                    append(" " + context.getString(StringIds.generatingDescription))
                }

                ParkingMessage(
                    StatusIndicator.NoticeIndicator,
                    message = text,
                    headerResId = StringIds.generatingHeader,
                    actions = null
                )
            }

            else -> list?.find { message ->
                message.state == StatusIndicator.WarningIndicator
            }
        }
    }
}
