package com.mitanix.component_access.ui.view.fragment

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import appcontext.AppContextHolder
import access.card.state.CardProvisioningState
import access.card.state.CardState
import access.card.state.ProviderConfig
import app.model2.StatusIndicator
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mitanix.baseapp.domain.entity.User
import com.mitanix.baseapp.ui.view.fragment.BaseDialogFragment
import com.mitanix.component_access.data.provider.CybeRoProvider
import com.mitanix.component_access.ui.viewmodel.VirtualCardDialogViewModel
import com.mitanix.component_settings.domain.entity.Settings
import com.mitanix.library_access.SharryAccess
import common.CompanyMapper
import analytics.ScreenName
import app.config.FeatureFlags
import app.ui.binding.AccessCardDetailDialogBinding
import dates.toDateTimeOrNull
import dates.toDisplayString
import dialogs.createBottomSheetDialog
import dialogs.showConfirmDialog
import extensions.enableMarquee
import extensions.makeVisible
import extensions.setVisible
import intents.pendingIntentFlags
import intents.sendEmail
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.emptyParametersHolder
import org.koin.core.parameter.parametersOf
import permissions.AccessChecks.AccessState
import app.res2.AppColors
import resources.AppDrawables
import resources.AppLayouts
import app.res2.StringIds
import app.res2.ViewIds
import screens.AccessScreenName
import timeformat.DateFormats
import toast.Toaster

class VirtualCardDialogFragment :
    BaseDialogFragment<AccessCardDetailDialogBinding>(AppLayouts.dialogVirtualCard), LocationPermissionHost,
    AccessCardDetailView {

    /**
     * Fragment arguments reach the view model as Koin parameters; without arguments an empty
     * holder is passed instead of a null bundle.
     */
    override val viewModel: VirtualCardDialogViewModel by viewModel(
        parameters = { arguments?.let { parametersOf(it) } ?: emptyParametersHolder() }
    )

    override val screenName: ScreenName = AccessScreenName.VirtualCard

    /**
     * Launchers are created as property initializers so they are registered during construction,
     * before the fragment reaches CREATED, which the result API requires.
     */
    override val backgroundPermissionLauncher: ActivityResultLauncher<String> =
        registerBackgroundLocationLauncher(this)

    // Registered together with the other launchers while the fragment is being constructed.
    private val bluetoothPermissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerBluetoothPermissionLauncher(this)

    override val permissionsLauncher: ActivityResultLauncher<String> =
        registerLocationPermissionLauncher(this)

    override val backgroundColorRes = AppColors.virtualCardBackground

    override val primaryColorRes = AppColors.virtualCardPrimary

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so the dialog handler is set up on a fragment that is already
        // created.
        initDialogHandler(this)
    }

    private fun observeCardState() {
        with(binding) {
            txtCardId.enableMarquee()
            txtCardDescription.enableMarquee()
            // LayoutTransition.CHANGING
            layoutCardStateContent.layoutTransition.enableTransitionType(4)
        }
        viewModel.cardProviderLive.observe(viewLifecycleOwner) { state: CardProvisioningState? ->
            val isPending = state is CardProvisioningState.Pending
            binding.imgSuspendedBackground.setVisible(isPending)
            binding.imgSuspendedIcon.setVisible(isPending)
            // Card colour and status indicator for the current provisioning state.
            val (backgroundColorResId, statusState) = when {
                // Pending and blocked share the suspended look, but only pending also shows the
                // suspended overlay images.
                isPending || state is CardProvisioningState.Blocked -> {
                    val color = AppColors.cardSuspended
                    color to StatusIndicator.SuspendedIndicator(
                        color,
                        AppDrawables.icCardSuspended,
                        AppDrawables.icCardSuspended,
                        StringIds.cardSuspendedMessage
                    )
                }

                state == CardProvisioningState.NoCard || state is CardProvisioningState.LoadFailed ||
                    state == CardProvisioningState.Unauthorized || state is CardProvisioningState.SyncFailed ||
                    state == CardProvisioningState.NoConnection || state is CardProvisioningState.RequestFailed ||
                    state is CardProvisioningState.ProvisioningFailed ->
                    AppColors.cardError to StatusIndicator.ErrorIndicator

                state is CardProvisioningState.Active || state is CardProvisioningState.Provisioned ->
                    AppColors.cardReady to StatusIndicator.ReadyIndicator

                else -> backgroundColorRes to StatusIndicator.NeutralIndicator
            }
            renderErrorState(statusState)
            setWindowBackground(backgroundColorResId)
            binding.cardView.setCardBackgroundColor(requireContext().getColor(backgroundColorResId))
        }
    }

    private fun renderErrorState(errorState: StatusIndicator) {
        binding.imgCardStateArrow.makeVisible()
        // This runs on every provisioning state emission, so old rows are cleared first; without
        // this each update would append a second set of rows.
        binding.layoutCardStateContent.removeAllViews()
        binding.imgWireless.setImageDrawable(errorState.iconRes?.let { icon ->
            ContextCompat.getDrawable(requireContext(), icon)
        })
        binding.txtCardStatus.text = getString(errorState.messageRes ?: StringIds.cardStatusDefault)
        val refreshButton = binding.btnRefreshCard
        // Refresh is offered only for error states, and only while the revoking config is not a
        // BaseProviderConfig.
        refreshButton.setVisible(
            errorState == StatusIndicator.ErrorIndicator &&
                SharryAccess.isCardRevoking().value !is ProviderConfig.BaseProviderConfig
        )
        refreshButton.setOnClickListener {
            viewModel.submitCardAction()
        }

        val badgeData = (viewModel.cardProviderLive.value as CardProvisioningState?)?.badgeData
        // A missing or unparsable creation time falls back to the current time, so the created row
        // always has a date.
        val lastUpdateTime = badgeData?.createdAt?.toDateTimeOrNull() ?: DateTime.now()
        // The map keeps insertion order, so the created row is always first and card rows follow
        // in list order. Cards that produce the same label collapse into one row, and the last one
        // wins.
        val statusItems = mutableMapOf(
            getString(StringIds.cardCreatedAt, lastUpdateTime.toDisplayString()) to AppDrawables.icCardCreated
        )
        badgeData?.cards?.let { cards ->
            statusItems.putAll(cards.map { card ->
                val label = getString(StringIds.cardNumberWithDestination, card.cardNumber, card.destinationId)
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
            val container = binding.layoutCardStateContent
            val itemView = layoutInflater.inflate(AppLayouts.itemCardState, binding.layoutCardStateContent, false)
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

        viewModel.pendingFlag.observe(viewLifecycleOwner) { expanded ->
            binding.layoutCardStateContent.setVisible(expanded)
            binding.imgCardStateArrow.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    if (expanded) AppDrawables.icArrowUp else AppDrawables.icArrowDown
                )
            )
        }

        binding.layoutCardStateHeader.setOnClickListener {
            // This requires pendingFlag to already hold a value; a null value throws here.
            viewModel.pendingFlag.value = !viewModel.pendingFlag.value!!
        }
    }

    private fun createWidgetDialog(): BottomSheetDialog {
        val dialogView = layoutInflater.inflate(AppLayouts.bottomSheetCardMenu, null)
        val manageScreenDialog = createBottomSheetDialog(dialogView)
        val manager = ContextCompat.getSystemService(
            manageScreenDialog.context,
            AppWidgetManager::class.java
        )
        // The widget entry appears only when access is enabled and the launcher supports pinned
        // widgets; a missing AppWidgetManager hides it.
        manageScreenDialog.findViewById<TextView>(ViewIds.btnAddWidget)?.setVisible(
            viewModel.hasAccessEnabled() && manager != null && manager.isRequestPinAppWidgetSupported
        )
        manageScreenDialog.findViewById<TextView>(ViewIds.btnAddWidget)?.setOnClickListener {
            viewModel.onCloseDialog()
            val name = ComponentName(manageScreenDialog.context, CybeRoProvider::class.java)
            val intent = Intent(manageScreenDialog.context, requireActivity().javaClass)
            // Request code 0 is reused, so repeated requests refer to the same broadcast
            // PendingIntent.
            val broadcast = PendingIntent.getBroadcast(manageScreenDialog.context, 0, intent, pendingIntentFlags())
            manager?.requestPinAppWidget(name, null, broadcast)
        }
        manageScreenDialog.findViewById<TextView>(ViewIds.btnContactSupport)?.setOnClickListener {
            viewModel.onCloseDialog()
            val activity = requireActivity()
            val email = (viewModel.settingsLive.value as Settings?)?.supportEmail
                ?: getString(StringIds.supportEmail)
            val subject = getString(StringIds.supportEmailSubject, FeatureFlags.appVersion())
            val user = viewModel.userLive.value as User?
            val userInfo = CompanyMapper.describe(user?.company)
            val permissionMessage =
                (viewModel.accessStatusLive.value as AccessState?)?.toPermissionMessageType()?.message
            val stateMessage = (viewModel.statusLive.value as AccessState?)?.toStateMessageType()?.message
            // An unknown access state is reported the same way as OFF.
            val locationServices = when (viewModel.accessLive.value as AccessState?) {
                AccessState.ON -> "set correctly"
                AccessState.OFF, null -> "not set correctly"
                AccessState.NOT_SUPPORTED -> "BLE is not supported or used"
            }
            // The mail body concatenates user info and the permission message with no separator; a
            // null message is written out as text.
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
            val confirmAction = Triple(getString(StringIds.revokeCardConfirm), AppDrawables.icRevoke, { revokeCard() })
            val cancelAction = Triple(getString(StringIds.cancel), AppDrawables.icCancel, {})
            activity.showConfirmDialog(title, null, true, -111, confirmAction, cancelAction).m()
        }
        return manageScreenDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val user = viewModel.userLive.value as User?
        val providerState = viewModel.cardProviderLive.value as CardProvisioningState?
        val cardNumber = providerState?.let { state ->
            val badgeCardNumber = state.badgeData?.cardNumber
            // The badge's card number takes priority; the access card's number is used only when
            // the badge has none.
            if (badgeCardNumber == null) state.accessCard?.cardNumber else badgeCardNumber
        }
        val accessCardNumber = cardNumber?.let { requireContext().getString(StringIds.cardNumberFormat, it) }
        // Issue date order: the badge creation time parsed with the server format, then the access
        // card begin date, then the current time.
        val string = requireContext().getString(
            StringIds.cardIssuedAt,
            org.joda.time.format.a_2.g()
                .h(providerState?.badgeData?.createdAt?.let { DateFormats.serverFormat().parse(it) }
                    ?: providerState?.accessCard?.beginDate?.let { DateTime(it) }
                    ?: DateTime())
        )
        showPinDialog(this, user, accessCardNumber, string, StringIds.virtualCardTitle) {
            viewModel.onCardActionClick()
        }
        viewModel.loadUserPhoto { (image, _) ->
            showUserPhoto(image)
        }
        observeCardState()
        // The menu sheet is built once per view and reused; navigation events only show or dismiss
        // it.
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
        // The fragment may already be detached here, so the application context stands in when
        // context is null.
        Toaster.make(context ?: AppContextHolder.get(), StringIds.cardRevoking, 0).show()
        // The observer is tied to the view lifecycle and stops when the view is destroyed.
        SharryAccess.isCardRevoking().observe(viewLifecycleOwner) {
            if (it is ProviderConfig.CustomProviderConfig) {
                m3()
            }
        }
    }
}
