package com.mitanix.component_access.ui.view.fragment

import access.cards.AccessStatusViewModel
import analytics.ScreenName
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.mitanix.baseapp.ui.view.fragment.BaseDialogFragment
import com.mitanix.component_access.ui.viewmodel.SettingsCardDialogViewModel
import databinding.SettingsCardDialogBinding
import dialog.buildContextDialog
import app.analytics.events4.ScreenEvent
import app.res2.AppDimens
import res.R
import app.res2.StringIds
import util.PermissionChecker
import util.ProgressUtils

/**
 * Dialog asking for location access; it closes through closeDialog, which first sends an empty
 * "settingsCardDialog" result so the caller learns the card was dismissed.
 */
class SettingsCardDialogFragment : BaseDialogFragment<SettingsCardDialogBinding>(R.layout.dialog_settings_card),
    LocationPermissionHost {

    companion object

    /**
     * Built on first access without locking, so it must only be read from the main thread.
     */
    override val viewModel: SettingsCardDialogViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelFactory(this, null, FragmentProvider(this), null, ArgumentsProvider(this))
    )
    override val screenName: ScreenName = ScreenEvent.PermissionsCardDetail

    /**
     * Launchers are registered at construction, since activity result launchers must be registered
     * before the fragment is created.
     */
    private val bluetoothPermissionLauncher = registerBluetoothPermissionLauncher(this)
    private val backgroundPermissionLauncher = registerBackgroundLocationLauncher(this)
    private val permissionsLauncher = registerLocationPermissionLauncher(this)

    init {
        // Back and outside taps do not dismiss; every exit goes through the toolbar close button
        // or the skip prompt.
        isCancelable = false
    }

    private fun closeDialog() {
        // The result is sent before dismissal so the listener gets it even though the fragment
        // goes away.
        PermissionChecker.sendResult(this, "settingsCardDialog", "")
        m3()
    }

    private fun showSettingsPrompt() {
        requireContext().buildContextDialog(
            getString(StringIds.settingsCardSkipTitle),
            getString(StringIds.settingsCardSkipMessage),
            false,
            positiveButton = Triple(
                getString(StringIds.openSettings),
                AppDimens.icOpenSettings,
                { dialog ->
                    requestLocationPermissions(this)
                    // The permission request starts before this prompt is dismissed; the card
                    // itself stays open.
                    dialog?.dismiss()
                }
            ),
            negativeButton = Triple(
                getString(StringIds.later),
                AppDimens.icLater,
                { dialog ->
                    dialog?.dismiss()
                    // Choosing later in the prompt is the only path here that closes the card.
                    closeDialog()
                }
            )
        ).showDialog()
    }

    private fun onBackClicked(view: View) {
        showSettingsPrompt()
    }

    private fun onOpenSettingsClicked(view: View) {
        requestLocationPermissions(this)
    }

    private fun onLaterClicked(view: View) {
        showSettingsPrompt()
    }

    private fun onMoreInfoClicked(view: View) {
        // The warning image being visible marks the expanded state, so image, header, body text
        // and icon must toggle together.
        val isExpanded = binding.imgWarning.visibility == View.VISIBLE

        ProgressUtils.setVisible(binding.imgWarning, !isExpanded)
        ProgressUtils.setVisible(binding.txtTipHeader, !isExpanded)
        binding.bodyText.setText(
            if (isExpanded) StringIds.settingsCardSummary else StringIds.settingsCardDetails
        )

        val icon = if (isExpanded) AppDimens.icExpand else AppDimens.icCollapse
        // The icon goes on the end side of the text for the current layout direction
        binding.txtMoreInfo.setCompoundDrawablesWithIntrinsicBounds(
            if (binding.txtMoreInfo.layoutDirection == View.LAYOUT_DIRECTION_LTR) 0 else icon,
            0,
            if (binding.txtMoreInfo.layoutDirection == View.LAYOUT_DIRECTION_LTR) icon else 0,
            0
        )
    }

    /**
     * Every exit control funnels through showSettingsPrompt or the permission request rather than
     * closing directly.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.navigationIcon = ContextCompat.getDrawable(
            binding.toolbar.context,
            AppDimens.icClose
        )

        binding.toolbar.setNavigationOnClickListener { onBackClicked(it) }
        binding.btnOpenSettings.setOnClickListener { onOpenSettingsClicked(it) }
        binding.btnLater.setOnClickListener { onLaterClicked(it) }
        binding.txtMoreInfo.setOnClickListener { onMoreInfoClicked(it) }

        // Closes the dialog once access is on, unless the arguments ask to keep it open
        viewModel.getAccessMessageState().observe(viewLifecycleOwner, FunctionObserver { state ->
            if (state == AccessStatusViewModel.AccessState.ON) {
                // A missing arguments bundle or a missing key yields false from getBoolean, so the
                // dialog closes; only an explicit true keeps it open.
                arguments?.getBoolean("preventClosingDialog")
                    ?.takeIf { !it }
                    ?.let { closeDialog() }
            }
        })
    }

    override fun getPermissionsLauncher() = permissionsLauncher

    override fun getBackgroundPermissionLauncher() = backgroundPermissionLauncher
}
