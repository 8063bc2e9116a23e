/*
 * Shows a dialog for creating a license plate, or for editing one when the view model holds a
 * selected plate item, and checks input before passing it to the view model. Input is upper-cased
 * as typed and checked locally, while errors from the view model arrive through an observed text
 * error. A neutral button opens an email draft for reporting an issue. Save callbacks dismiss the
 * dialog only when the view model invokes them.
 */
package com.mitanix.component_access.ui.view.fragment

import analytics.ScreenName
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import com.mitanix.baseapp.ui.view.fragment.BaseDialogFragment
import com.mitanix.component_access.ui.viewmodel.AddLicensePlateViewModel
import app.work.CoroutineLauncher
import app.config.FeatureFlags
import app.ui.binding.LicensePlateDialogBinding
import access.timing.IntentsKt.sendEmail
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.mitanix.swp.R.color as AppColors
import app.res2.BR
import com.mitanix.swp.R.string as StringIds
import app.analytics.events4.ParkingFlowEvent

class AddLicensePlateDialogFragment : BaseDialogFragment<LicensePlateDialogBinding>(
    BR.viewModel
) {

    /**
     * Fragment arguments, when present, are handed to the view model's factory; otherwise it gets
     * an empty parameter list.
     */
    override val viewModel: AddLicensePlateViewModel by viewModel {
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }
    override val screenName: ScreenName = ParkingFlowEvent.CreateLicensePlate
    override fun getBackgroundColorRes(): Int = AppColors.dialogBackground

    private fun collapseAppBarAndScroll() {
        binding.appBarLayout.setExpanded(false)
        // Passing Int.MAX_VALUE for both axes scrolls to the far bottom and right of the content.
        binding.scrollView.smoothScrollTo(Int.MAX_VALUE, Int.MAX_VALUE)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }
        // A selected item means edit mode, so the title, input text and default switch are
        // prefilled from it.
        viewModel.selectedLicensePlateItem?.let {
            binding.titleText.setText(StringIds.editLicensePlateTitle)
            binding.plateInput.setText(it.licensePlate)
            viewModel.defaultSwitch.value = it.isDefault
        }
        binding.buttonPositive.setOnClickListener {
            val licensePlate = binding.plateInput.text.toString()
            // Only non-blank input that passes local validation reaches the view model. Edit mode
            // sends just the plate text, while create mode also sends the switch state.
            if (licensePlate.isNotBlank() && validateLicensePlate(licensePlate) == null) {
                if (viewModel.selectedLicensePlateItem != null)
                    viewModel.editLicensePlate(licensePlate) { dismiss() }
                else
                    viewModel.createLicensePlate(licensePlate, binding.switchToggle.isChecked) { dismiss() }
            } else
                binding.plateLayout.error =
                    validateLicensePlate(licensePlate) ?: getString(StringIds.errorEmptyLicensePlate)
        }
        binding.buttonNegative.setOnClickListener {
            dismiss()
        }
        binding.buttonNeutral.setOnClickListener {
            CoroutineLauncher.launch {
                // The recipient comes from the settings state when set, otherwise from the support
                // email string. The subject carries the app version and the body is empty.
                sendEmail(requireActivity(),
                    viewModel.settingsState.value?.generalValue ?: getString(StringIds.supportEmail),
                    getString(StringIds.reportIssueSubject, FeatureFlags.appVersion()), ""
                )

            }
        }
        viewModel.textError.observe(viewLifecycleOwner) { res ->
            binding.plateLayout.error = res
        }
        // Assigning the array replaces any existing filters. AllCaps makes typed lowercase letters
        // uppercase, so they can pass the [A-Z] check.
        binding.plateInput.filters = listOf<InputFilter>(InputFilter.AllCaps()).toTypedArray()
        binding.plateInput.setOnFocusChangeListener { view, hasFocus ->
            // once the input gains focus, collapse the app bar after a short delay
            if (hasFocus) {
                // The 300 ms delay lets layout settle before the app bar collapses.
                binding.scrollView.postDelayed({
                    collapseAppBarAndScroll()
                }, 300)
            }
        }
    }


    private fun validateLicensePlate(licensePlate: String): String? {
        // Checks run in order: characters first, then a length of 5 to 13, then leading or
        // trailing spaces. For example, " AB12 " passes the first two checks but trims to 4
        // characters, so it gets the whitespace error.
        return when {
            !licensePlate.matches(Regex("[A-Z0-9\\- ]*")) -> getString(StringIds.errorInvalidCharacters)
            licensePlate.length < 5 -> getString(StringIds.errorLicensePlateTooShort)
            licensePlate.length > 13 -> getString(StringIds.errorLicensePlateTooLong)
            licensePlate.trim().length < licensePlate.length -> getString(StringIds.errorLicensePlateWhitespace)
            else -> null
        }
    }
}
