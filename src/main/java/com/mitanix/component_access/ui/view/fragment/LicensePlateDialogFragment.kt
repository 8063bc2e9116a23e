/*
 * Shows a dialog where the user pages through their license plates, picks one, and gets help when
 * the selected plate has a problem. The list observer pushes each new plate list into the pager's
 * adapter and jumps once to a preselected plate. The page callback sends the plate at the shown
 * position back to the view model. A bottom sheet is built once per view, and the view model's
 * sheetVisibility flag shows or dismisses it. The page callback is registered in onViewCreated and
 * unregistered in onDestroyView, so those two calls must stay paired.
 */
package com.mitanix.component_access.ui.view.fragment

import analytics.ScreenName
import analytics.troubleshootingInfo
import access.timing.IntentsKt.sendEmail
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.analytics.events4.ParkingFlowEvent
import app.dialog.buildDialog
import app.dialog.createBottomSheet
import com.mitanix.swp.R.color as AppColors
import app.res2.AppDimens
import com.mitanix.swp.R.layout as Layouts
import com.mitanix.swp.R.string as StringIds
import res.ViewIds
import app.ui.adapters.LicensePlateAdapter as LicensePlatePagerAdapter
import app.ui.binding.LicensePlateDialogBinding2 as LicensePlateDialogBinding
import app.work.CoroutineLauncher
import app.config.FeatureFlags
import extensions.setVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mitanix.baseapp.ui.view.fragment.BaseDialogFragment
import com.mitanix.component_access.ui.viewmodel.ParkingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LicensePlateDialogFragment : BaseDialogFragment<LicensePlateDialogBinding>(
    Layouts.layout_license_plate
) {

    /**
     * Hands the fragment arguments to the view model's parameters when there are any, and
     * otherwise an empty parameter set, so the view model can be built either way.
     */
    override val viewModel: ParkingViewModel by viewModel(
        parameters = { arguments?.let { parametersOf(it) } ?: parametersOf() }
    )

    override val screenName: ScreenName = ParkingFlowEvent.LicensePlateDetail
    override fun getBackgroundColorRes() = AppColors.app_sheet_background

    override fun onDestroyView() {
        super.onDestroyView()

        // Unregister callbacks for the viewpager
        binding.pager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Close UI
        binding.toolbar.setNavigationOnClickListener { dismiss() }

        // Register callbacks for the viewpager
        binding.pager.registerOnPageChangeCallback(pageChangeListener)

        // Setup click listeners to trigger the viewmodel actions
        binding.primaryButton.setOnClickListener {
            viewModel.openAddLicensePlateDialog()
        }

        binding.secondaryButton.setOnClickListener {
            // The report button acts only when settings have a generalValue, which is used as the
            // recipient address; with no value, a tap does nothing. The subject carries the app
            // version and the body carries the signed-in user's id, or null when nobody is signed
            // in.
            viewModel.settings.value
                ?.generalValue
                ?.let { email ->
                    CoroutineLauncher.launch {
                        sendEmail(
                            requireActivity(),
                            email,
                            getString(
                                StringIds.report_issue_subject,
                                FeatureFlags.appVersion()
                            ),
                            troubleshootingInfo(
                                viewModel.signedInUser.value?.id?.toString()
                            )
                        )
                    }
                }
        }

        // Setup pager and indicator
        val adapter = LicensePlatePagerAdapter(viewModel.signedInUser.value?.name) { plate ->
            viewModel.selectLicensePlate(plate as app.model2.LicensePlate)
        }
        // The adapter gets the user name as it is at this moment, so later changes to signedInUser
        // do not reach it. Its click callback casts each plate to app.model2.LicensePlate before
        // handing it to selectLicensePlate.
        binding.pager.adapter = adapter
        // The indicator is attached after the adapter is set, so it takes its pages from the
        // pager.
        binding.dotsIndicator.setViewPager2(binding.pager)

        // Observe our list of plates
        viewModel.licensePlates.observe(viewLifecycleOwner) { plates ->
            val adapter = binding.pager.adapter as LicensePlatePagerAdapter
            adapter.apply {
                // The commit callback runs once the new list is in place, and notifyDataSetChanged
                // then rebinds every page.
                submitList(plates) {
                    notifyDataSetChanged()
                }
            }

            // The preselected id is used once: the pager moves to the first plate with that uuid,
            // and the id is cleared so later list updates do not pull the pager back.
            viewModel.preselectedLicensePlateId?.let { uuid ->
                val index = adapter.currentList.indexOfFirst { it.uuid == uuid }
                binding.pager.setCurrentItem(index)
                viewModel.preselectedLicensePlateId = null
            }

            // The dots show only for two or more plates. Elvis binds tighter than the comparison,
            // so a null list counts as 0: three plates show the dots, while one plate or null hide
            // them.
            binding.dotsIndicator.setVisible(plates?.size ?: 0 > 1)
        }

        // Sheet actions
        val sheet = buildSheet()

        // The same sheet instance is shown or dismissed each time the flag changes.
        viewModel.sheetVisibility.observe(viewLifecycleOwner) { visibility ->
            if (visibility) {
                sheet.show()
            } else {
                sheet.dismiss()
            }
        }
    }

    /**
     * Builds the sheet and sets up the action listeners
     */
    private fun buildSheet(): BottomSheetDialog {

        // Inflated with no parent, because the bottom sheet supplies the container.
        val customView = layoutInflater.inflate(
            Layouts.layout_bottom_sheet,
            null
        )

        // The ?. on each lookup below means that an id missing from the sheet leaves that action
        // without a listener.
        val sheet = createBottomSheet(customView)

        // Each sheet action first clears the error, then does its own step; here that step
        // restarts the flow.
        sheet.findViewById<TextView>(ViewIds.sheet_reset)?.setOnClickListener {
            viewModel.clearError()

            viewModel.resetFlow()
        }

        sheet.findViewById<TextView>(ViewIds.sheet_retry)?.setOnClickListener {
            viewModel.clearError()

            // Reopens the add dialog with the selected plate, which may be null.
            viewModel.openAddLicensePlateDialog(viewModel.selectedLicensePlate)
        }

        sheet.findViewById<TextView>(ViewIds.sheet_help)?.setOnClickListener {
            viewModel.clearError()

            // Only an isDefault of exactly true counts as flagged; null counts as not flagged. A
            // flagged plate with one plate in the list leads to the add or reload dialog, and with
            // three plates to the choose-other dialog. An unflagged plate, or an empty list, leads
            // to the retry dialog.
            val isSelectedPlateInvalidPlate = viewModel.selectedLicensePlate?.isDefault == true
            val plates = viewModel.licensePlates.value

            // Flagged selected plate and a single plate -> offer plate add or reload
            if (isSelectedPlateInvalidPlate && plates?.size == 1) {
                requireActivity().buildDialog(
                    title = getString(StringIds.plate_help_title),
                    message = getString(
                        StringIds.plate_help_single_message
                    ),
                    true,
                    -111,
                    positive = Triple(
                        getString(StringIds.plate_help_add),
                        AppDimens.icon_add
                    ) { viewModel.openAddLicensePlateDialog() },
                    negative = Triple(
                        getString(StringIds.plate_help_single_reload),
                        AppDimens.icon_reload
                    ) { viewModel.reloadPlates() }
                ).show()
            } else if (isSelectedPlateInvalidPlate && plates?.size ?: 0 > 1) {
                // Flagged selected plate and multiple plates -> user can choose another plate
                requireActivity().buildDialog(
                    title = getString(StringIds.plate_help_title),
                    message = getString(StringIds.plate_help_multiple_message),
                    true,
                    -111,
                    positive = Triple(
                        getString(StringIds.plate_help_choose_other),
                        AppDimens.icon_select
                    ) {
                        // Picks the first plate whose isDefault is exactly false and passes it to
                        // markAsDefault with true.
                        val firstPaidPlate = viewModel.licensePlates.value?.first {
                            it.isDefault == false
                        }
                        viewModel.markAsDefault(firstPaidPlate, true)
                    },
                    negative = Triple(
                        getString(StringIds.plate_help_multiple_reload),
                        AppDimens.icon_reload
                    ) { viewModel.reloadPlates() }
                ).show()
            } else {
                // Otherwise offer a retry
                requireActivity().buildDialog(
                    title = getString(StringIds.plate_help_title),
                    message = getString(StringIds.plate_help_retry_message),
                    true,
                    -111,
                    positive = Triple(
                        getString(StringIds.plate_help_retry),
                        AppDimens.icon_reload
                    ) { viewModel.reloadPlates() },
                    negative = Triple(
                        getString(StringIds.plate_help_close),
                        AppDimens.icon_close
                    ) {}
                ).show()
            }
        }

        return sheet
    }

    /**
     * Kept as a property so that the same instance is passed to both register and unregister.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            // A null or empty list closes the dialog. Otherwise the plate at the shown position
            // goes to onPagePlateSelected.
            if (viewModel.licensePlates.value.isNullOrEmpty()) {
                // No plates -> close the dialog
                dismiss()
            } else {
                // Select based on screen position
                viewModel.licensePlates.value?.get(position)?.let {
                    viewModel.onPagePlateSelected(it)
                }
            }
        }
    }


}
