/*
 * Shows a virtual access card in a dialog: the holder, card number, issue date and a status panel
 * whose colour and icon follow the card's provisioning state. onViewCreated fills the header,
 * loads the user photo, starts observeCardState and builds the card menu bottom sheet once, then
 * shows or hides that sheet as navigationEvents changes. observeCardState turns each provisioning
 * state into a colour and a StatusIndicator and passes the indicator to renderErrorState, which
 * rebuilds the expandable list of status rows. The three permission launchers are fields, exposed
 * through LocationPermissionHost, and the view model is the PermissionController. Revoking goes
 * through a confirmation dialog into revokeCard, which watches SharryAccess.isCardRevoking to
 * close the dialog.
 */
package com.mitanix.component_access.ui.view.fragment

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.App
import access.card.state.CardProvisioningState
import access.card.state.CardState
import access.card.state.ProviderConfig
import com.mitanix.component_access.data.provider.CybeRoProvider
import app.model2.StatusIndicator
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mitanix.baseapp.domain.entity.User
import com.mitanix.baseapp.ui.view.fragment.BaseDialogFragment
import com.mitanix.component_access.ui.viewmodel.VirtualCardDialogViewModel
import com.mitanix.component_settings.domain.entity.Settings
import com.mitanix.library_access.SharryAccess
import analytics.ScreenName
import analytics.troubleshootingInfo
import app.config.FeatureFlags
import app.analytics.events4.ScreenEvent
import com.mitanix.component_access.ui.view.fragment.LocationPermissionHost.PermissionLaunchers.registerBackgroundLocationLauncher
import com.mitanix.component_access.ui.view.fragment.LocationPermissionHost.PermissionLaunchers.registerBluetoothPermissionLauncher
import com.mitanix.component_access.ui.view.fragment.LocationPermissionHost.PermissionLaunchers.registerLocationPermissionLauncher
import com.mitanix.component_access.ui.viewmodel.PermissionController
import app.ui.binding.AccessCardDetailDialogBinding
import dates.toDateTimeOrNull
import app.work.formatDate
import app.dialog.createBottomSheet
import app.dialog.buildDialog
import extensions.enableMarquee
import extensions.show
import extensions.setVisible
import extensions.sendEmail
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.emptyParametersHolder
import org.koin.core.parameter.parametersOf
import access.cards.AccessStatusViewModel.AccessState
import app.res2.AppColors
import resources.AppDrawables
import resources.AppLayouts
import app.res2.StringIds
import app.res2.ViewIds
import org.joda.time.format.DateTimeFormat
import android.widget.Toast

class VirtualCardDialogFragment :
    BaseDialogFragment<AccessCardDetailDialogBinding>(AppLayouts.dialogVirtualCard), LocationPermissionHost,
    AccessCardDetailView {

    /**
     * Koin passes the fragment arguments to the view model when they exist, and an empty parameter
     * holder when they do not.
     */
    override val viewModel: VirtualCardDialogViewModel by viewModel(
        parameters = { arguments?.let { parametersOf(it) } ?: emptyParametersHolder() }
    )

    override val screenName: ScreenName = ScreenEvent.VirtualCardDetail

    private val backgroundPermissionLauncher =
        registerBackgroundLocationLauncher(this, this)

    // Registered together with the other launchers while the fragment is being constructed.
    private val bluetoothPermissionsLauncher =
        registerBluetoothPermissionLauncher(this, this)

    private val permissionsLauncher =
        registerLocationPermissionLauncher(this, this)

    /**
     * The view model also acts as the PermissionController that LocationPermissionHost asks for.
     */
    override fun getPermissionController(): PermissionController = viewModel

    override fun getPermissionsLauncher() = permissionsLauncher

    override fun getBackgroundPermissionLauncher() = backgroundPermissionLauncher

    override fun applyTint(tintRes: Int) = applyTintColor(tintRes)

    override fun getBackgroundColorRes() = AppColors.virtualCardBackground

    override val primaryColorRes = AppColors.virtualCardPrimary

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
    }

    /**
     * Called once from onViewCreated. After that, each provisioning state update recolours the
     * card and rebuilds the status panel.
     */
    private fun observeCardState() {
        with(binding) {
            textTwo.enableMarquee()
            txtCardDescription.enableMarquee()
            // LayoutTransition.CHANGING
            layoutSecond.layoutTransition.enableTransitionType(4)
        }
        viewModel.cardProviderLive.observe(viewLifecycleOwner) { state: CardProvisioningState? ->
            val isPending = state is CardProvisioningState.Pending
            binding.imageFour.setVisible(isPending)
            binding.imageFive.setVisible(isPending)
            // Card colour and status indicator for the current provisioning state.
            val (backgroundColorResId, statusState) = when {
                // Order matters here: Pending is tested first, so a pending card always gets the
                // suspended colour and suspended indicator.
                isPending || state == CardProvisioningState.BlackListedDevice -> {
                    val color = AppColors.cardSuspended
                    color to StatusIndicator.CustomIndicator(
                        color,
                        AppDrawables.icCardSuspended,
                        AppDrawables.icCardSuspended,
                        StringIds.cardSuspendedMessage
                    )
                }

                state == CardProvisioningState.Revoked || state == CardProvisioningState.ActivationFailed ||
                    state == CardProvisioningState.AppAccessNotGranted || state is CardProvisioningState.DifferentDevice ||
                    state == CardProvisioningState.AccessCardPermissionNotGranted || state == CardProvisioningState.IssuingFailed ||
                    state == CardProvisioningState.NotSupportedDevice ->
                    AppColors.cardError to StatusIndicator.ErrorIndicator

                // A null state matches none of the branches above, so it falls through to the
                // dialog's own background colour with ParkingIndicator.
                state is CardProvisioningState.Activated || state is CardProvisioningState.Ready ->
                    AppColors.cardReady to StatusIndicator.InfoIndicator

                else -> getBackgroundColorRes() to StatusIndicator.ParkingIndicator
            }
            renderErrorState(statusState)
            // The window and the card face both use the same resolved colour. For example, Revoked
            // gives cardError on both.
            setWindowBackground(backgroundColorResId)
            binding.cardFirst.setCardBackgroundColor(requireContext().getColor(backgroundColorResId))
        }
    }

    /**
     * Each call clears layoutSecond and inflates its rows again, so the list always reflects the
     * latest card data and never keeps rows from an earlier state.
     */
    private fun renderErrorState(errorState: StatusIndicator) {
        binding.imageSix.show()
        binding.layoutSecond.removeAllViews()
        binding.imageSeven.setImageDrawable(errorState.semaphore?.let { icon ->
            ContextCompat.getDrawable(requireContext(), icon)
        })
        // Indicators that have no badge text fall back to the default status string.
        binding.textThree.text = getString(errorState.badgeState ?: StringIds.cardStatusDefault)
        val refreshButton = binding.buttonPrimary
        // The refresh button appears only for ErrorIndicator, and only while the current
        // revocation config is not a BaseProviderConfig.
        refreshButton.setVisible(
            errorState == StatusIndicator.ErrorIndicator &&
                SharryAccess.isCardRevoking.value !is ProviderConfig.BaseProviderConfig
        )
        refreshButton.setOnClickListener {
            viewModel.submitCardAction()
        }

        // This reads the view model's current card state again instead of taking it as a
        // parameter, so the rows come from the latest value.
        val badgeData = (viewModel.cardProviderLive.value as CardProvisioningState?)?.apiCard
        // If createdAt is missing or cannot be parsed, the created-at row shows the current time
        // instead.
        val lastUpdateTime = badgeData?.createdAt?.toDateTimeOrNull() ?: DateTime.now()
        // mutableMapOf keeps insertion order, so the created-at row comes first. Rows are keyed by
        // their label, so two cards with the same label collapse into one row, and the later
        // card's icon wins.
        val statusItems = mutableMapOf(
            getString(StringIds.cardCreatedAt, lastUpdateTime.formatDate()) to AppDrawables.icCardCreated
        )
        badgeData?.cards?.let { cards ->
            statusItems.putAll(cards.map { card ->
                val label = getString(StringIds.cardNumberWithDestination, card.cardNumber, card.destinationId)
                // If roleNames is null, no role filter applies and only the card state picks the
                // icon. For example, with roles ["A"], an active card for destination "B" still
                // gets the inactive icon.
                val roleNames = viewModel.roleNames
                // Cards for destinations outside the user's roles are shown as inactive.
                label to if (roleNames != null && !roleNames.contains(card.destinationId)) {
                    AppDrawables.icCardInactive
                } else if (card.state == CardState.active) {
                    AppDrawables.icCardActive
                } else {
                    AppDrawables.icCardInactive
                }
            })
        }
        for ((key, iconRes) in statusItems) {
            val container = binding.layoutSecond
            val itemView = layoutInflater.inflate(AppLayouts.itemCardState, binding.layoutSecond, false)
            val itemText = itemView.findViewById<TextView>(ViewIds.txtCardStateItem)
            itemText.text = key
            itemText.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), iconRes),
                null,
                null,
                null
            )
            container.addView(itemView)
        }

        // The expanded flag controls both whether the list is visible and which way the arrow
        // points.
        viewModel.pendingFlag.observe(viewLifecycleOwner) { expanded ->
            binding.layoutSecond.setVisible(expanded)
            binding.imageSix.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    if (expanded) AppDrawables.icArrowUp else AppDrawables.icArrowDown
                )
            )
        }

        binding.layoutFirst.setOnClickListener {
            // Clicking the header flips the flag. The observer above then shows or hides the list.
            viewModel.pendingFlag.value = !viewModel.pendingFlag.value!!
        }
    }

    /**
     * Builds the card menu sheet with three actions. Each action first calls onCloseDialog and
     * then does its own work.
     */
    private fun createWidgetDialog(): BottomSheetDialog {
        val dialogView = layoutInflater.inflate(AppLayouts.bottomSheetCardMenu, null)
        val manageScreenDialog = createBottomSheet(dialogView)
        val manager = ContextCompat.getSystemService(
            manageScreenDialog.context,
            AppWidgetManager::class.java
        )
        // Add widget is shown only when access is enabled, an AppWidgetManager exists and the
        // launcher supports pinning widgets.
        manageScreenDialog.findViewById<TextView>(ViewIds.btnAddWidget)?.setVisible(
            viewModel.hasAccessEnabled() && manager != null && manager.isRequestPinAppWidgetSupported
        )
        manageScreenDialog.findViewById<TextView>(ViewIds.btnAddWidget)?.setOnClickListener {
            viewModel.onCloseDialog()
            val name = ComponentName(manageScreenDialog.context, CybeRoProvider::class.java)
            val intent = Intent(manageScreenDialog.context, requireActivity().javaClass)
            // This pending intent is the callback for the pin request. With request code 0,
            // FLAG_UPDATE_CURRENT replaces the extras of any matching existing pending intent.
            // FLAG_IMMUTABLE stops receivers from changing it.
            val broadcast = PendingIntent.getBroadcast(manageScreenDialog.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            manager?.requestPinAppWidget(name, null, broadcast)
        }
        manageScreenDialog.findViewById<TextView>(ViewIds.btnContactSupport)?.setOnClickListener {
            viewModel.onCloseDialog()
            val activity = requireActivity()
            // The support address comes from the settings value when one exists, and from the
            // built-in support string otherwise.
            val email = (viewModel.settingsLive.value as Settings?)?.generalValue
                ?: getString(StringIds.supportEmail)
            val subject = getString(StringIds.supportEmailSubject, FeatureFlags.appVersion())
            val user = viewModel.userLive.value as User?
            val userInfo = troubleshootingInfo(user?.uuid)
            // String templates turn a missing NFC or BLE message into the text "null" in the email
            // body.
            val permissionMessage =
                (viewModel.accessStatusLive.value as AccessState?)?.nfcMessage?.message
            val stateMessage = (viewModel.statusLive.value as AccessState?)?.bleMessage?.message
            val locationServices = when (viewModel.accessLive.value as AccessState?) {
                AccessState.ON -> "set correctly"
                // A null access state is reported the same way as OFF.
                AccessState.OFF, null -> "not set correctly"
                AccessState.NOT_SUPPORTED -> "BLE is not supported or used"
            }
            activity.sendEmail(
                email,
                subject,
                "$userInfo$permissionMessage\n$stateMessage\nLocation services: $locationServices"
            )
        }
        manageScreenDialog.findViewById<TextView>(ViewIds.btnRevokeCard)?.setOnClickListener {
            viewModel.onCloseDialog()
            val activity = requireActivity()
            val title = getString(StringIds.revokeCardTitle)
            // Each action is a triple of label, icon and callback. Confirm runs revokeCard, and
            // cancel does nothing.
            val confirmAction = Triple(getString(StringIds.revokeCardConfirm), AppDrawables.icRevoke, { revokeCard() })
            val cancelAction = Triple(getString(StringIds.cancel), AppDrawables.icCancel, {})
            activity.buildDialog(title, null, true, -111, confirmAction, cancelAction).show()
        }
        return manageScreenDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header is filled once, from the current LiveData values. It does not follow later
        // changes.
        val user = viewModel.userLive.value as User?
        val providerState = viewModel.cardProviderLive.value as CardProvisioningState?
        val cardNumber = providerState?.let { state ->
            val badgeCardNumber = state.apiCard?.cardNumber
            // The API card's number takes priority. The SDK card's number is used only when the
            // API card has none.
            if (badgeCardNumber == null) state.sdkCard?.cardNumber else badgeCardNumber
        }
        val accessCardNumber = cardNumber?.let { requireContext().getString(StringIds.cardNumberFormat, it) }
        // The issue date comes from the API card's createdAt if it parses, then from the SDK
        // card's beginDate, then from the current time. It is printed in the default locale's
        // short date-time format.
        val string = requireContext().getString(
            StringIds.cardIssuedAt,
            DateTimeFormat.shortDateTime()
                .print(providerState?.apiCard?.createdAt?.toDateTimeOrNull()
                    ?: providerState?.sdkCard?.beginDate?.let { DateTime(it) }
                    ?: DateTime())
        )
        // Tapping the card action in the header goes to the view model's onCardActionClick.
        onViewCreatedAccessCardDialogDetail(user, accessCardNumber, string, StringIds.virtualCardTitle) {
            viewModel.onCardActionClick()
        }
        viewModel.loadUserPhoto { (image, _) ->
            loadUserPhoto(image)
        }
        observeCardState()
        // The menu sheet is built once per view and then shown or dismissed by navigationEvents,
        // not rebuilt each time.
        val dialog = createWidgetDialog()
        viewModel.navigationEvents.observe(viewLifecycleOwner) { visible: Boolean ->
            if (visible) {
                dialog.show()
            } else {
                dialog.dismiss()
            }
        }
    }

    private fun revokeCard() {
        viewModel.submitBadgeAction()
        // A duration of 0 is Toast.LENGTH_SHORT. If the fragment has no context, the application
        // instance is used to show the toast.
        Toast.makeText(context ?: App.instance, StringIds.cardRevoking, 0).show()
        // If the view is already gone, revokeCard stops here and never starts observing the
        // revocation state.
        val owner = viewLifecycleOwnerLiveData.value ?: return
        SharryAccess.isCardRevoking.observe(owner) {
            // The dialog closes only when the revocation state becomes a CustomProviderConfig. Any
            // other value leaves it open.
            if (it is ProviderConfig.CustomProviderConfig) {
                dismiss()
            }
        }
    }
}
