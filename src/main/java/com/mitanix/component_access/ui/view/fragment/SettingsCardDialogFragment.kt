/*
 * Shows a non-cancelable card that asks the user to grant permissions, with a toolbar close, a
 * settings button, a later action and an expandable footer. The view model comes from the
 * Koin-backed factory with the fragment's arguments as parameters, and it also acts as the
 * permission controller that LocationPermissionHost works through. Skip actions open a
 * confirmation prompt, which either requests permissions again or closes the card. Closing posts a
 * fragment result under settingsCardDialog before dismissing. Watching the access state closes the
 * card on its own once access turns on.
 */
package com.mitanix.component_access.ui.view.fragment

import access.cards.AccessStatusViewModel
import analytics.ScreenName
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.mitanix.baseapp.ui.view.fragment.BaseDialogFragment
import com.mitanix.component_access.ui.viewmodel.PermissionController
import com.mitanix.component_access.ui.viewmodel.SettingsCardDialogViewModel
import app.ui.binding.SettingsCardDialogBinding
import app.dialog.buildContextDialog
import com.mitanix.component_access.ui.view.fragment.LocationPermissionHost.PermissionLaunchers.registerBackgroundLocationLauncher
import com.mitanix.component_access.ui.view.fragment.LocationPermissionHost.PermissionLaunchers.registerBluetoothPermissionLauncher
import com.mitanix.component_access.ui.view.fragment.LocationPermissionHost.PermissionLaunchers.registerLocationPermissionLauncher
import com.mitanix.component_access.ui.view.fragment.LocationPermissionHost.PermissionLaunchers.requestLocationPermissions
import app.analytics.events4.ScreenEvent
import app.res2.AppDimens
import com.mitanix.swp.R
import com.mitanix.swp.R.string as StringIds
import views.ProgressUtils

class SettingsCardDialogFragment : BaseDialogFragment<SettingsCardDialogBinding>(R.layout.dialog_settings_card),
    LocationPermissionHost {

    companion object {}

    /**
     * NONE is enough because the view model is only read from the main thread; the factory runs on
     * first access, after arguments are attached.
     */
    override val viewModel: SettingsCardDialogViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelFactory(this, null, FragmentProvider(this), null, ArgumentsProvider(this))
    )
    override val screenName: ScreenName = ScreenEvent.PermissionsCardDetail

    /**
     * The launchers are built as property initializers, so they exist from construction, before
     * any lifecycle callback runs.
     */
    private val bluetoothPermissionLauncher = registerBluetoothPermissionLauncher(this, this)
    private val backgroundPermissionLauncher = registerBackgroundLocationLauncher(this, this)
    private val permissionsLauncher = registerLocationPermissionLauncher(this, this)

    init {
        // Back presses and outside touches do nothing, so the card leaves through its own actions.
        isCancelable = false
    }

    private fun closeDialog() {
        // The result is posted before dismiss so that a listener on the settingsCardDialog key
        // learns the card has closed.
        setFragmentResult("settingsCardDialog", bundleOf("settingsCardDialog" to ""))
        dismiss()
    }

    private fun showSettingsPrompt() {
        // The positive choice asks for permissions again and closes only the prompt, leaving this
        // card open. The negative choice closes the prompt and then this card.
        requireContext().buildContextDialog(
            getString(StringIds.settingsCardSkipTitle),
            getString(StringIds.settingsCardSkipMessage),
            false,
            positive = Triple(
                getString(StringIds.openSettings),
                AppDimens.icOpenSettings,
                { dialog ->
                    requestLocationPermissions(this, this)
                    dialog?.dismiss()
                }
            ),
            negative = Triple(
                getString(StringIds.later),
                AppDimens.icLater,
                { dialog ->
                    dialog?.dismiss()
                    closeDialog()
                }
            )
        ).show()
    }

    /**
     * Closing from the toolbar does not dismiss at once; like the later action, it goes through
     * the confirmation prompt.
     */
    private fun onBackClicked(view: View) {
        showSettingsPrompt()
    }

    private fun onOpenSettingsClicked(view: View) {
        requestLocationPermissions(this, this)
    }

    private fun onLaterClicked(view: View) {
        showSettingsPrompt()
    }

    private fun onMoreInfoClicked(view: View) {
        // The close icon's visibility is the expanded flag. For example, when collapsed (icon
        // hidden), a click shows the icon and header, swaps the body to the details text and gives
        // the footer the collapse icon.
        val isExpanded = binding.closeIcon.visibility == View.VISIBLE

        ProgressUtils.setVisible(binding.closeIcon, !isExpanded)
        ProgressUtils.setVisible(binding.headerText, !isExpanded)
        binding.bodyText.setText(
            if (isExpanded) StringIds.settingsCardSummary else StringIds.settingsCardDetails
        )

        // Coming from the expanded state, the footer now offers expand; coming from collapsed, it
        // offers collapse.
        val icon = if (isExpanded) AppDimens.icExpand else AppDimens.icCollapse
        // The icon goes on the end side of the text for the current layout direction
        binding.footerText.setCompoundDrawablesWithIntrinsicBounds(
            if (binding.footerText.layoutDirection == View.LAYOUT_DIRECTION_LTR) 0 else icon,
            0,
            if (binding.footerText.layoutDirection == View.LAYOUT_DIRECTION_LTR) icon else 0,
            0
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The navigation icon is loaded with the toolbar's own context so that it follows the
        // toolbar's theme.
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(
            binding.toolbar.context,
            AppDimens.icClose
        )

        binding.toolbar.setNavigationOnClickListener { onBackClicked(it) }
        binding.doneButton.setOnClickListener { onOpenSettingsClicked(it) }
        binding.titleView.setOnClickListener { onLaterClicked(it) }
        binding.footerText.setOnClickListener { onMoreInfoClicked(it) }

        // Closes the dialog once access is on, unless the arguments ask to keep it open
        viewModel.accessMessageState.observe(viewLifecycleOwner, FunctionObserver { state ->
            if (state == AccessStatusViewModel.AccessState.ON) {
                // getBoolean returns false when the key is missing, so the card closes unless the
                // flag is true. If there are no arguments at all, the chain yields null and the
                // card stays open.
                arguments?.getBoolean("preventClosingDialog")
                    ?.takeIf { !it }
                    ?.let { closeDialog() }
            }
        })
    }

    /**
     * The view model also serves as the permission controller, so the host calls reach the same
     * object whose state is observed above.
     */
    override fun getPermissionController(): PermissionController = viewModel

    override fun getPermissionsLauncher() = permissionsLauncher

    override fun getBackgroundPermissionLauncher() = backgroundPermissionLauncher
}
