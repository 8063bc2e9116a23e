/*
 * Lets the user pick a company, then a location, then a sub-location from three dropdowns, and
 * then opens a single sign-on link. Item clicks pass the chosen position to the view model. The
 * view model's LiveData lists and selections flow back to fill the adapters, set the dropdown
 * text, enable or disable each layout and flag an unverified company. Any list with exactly one
 * entry is selected automatically. When there is one company with one location and one
 * sub-location, all three are set and the link opens without user input.
 */
package com.mitanix.feature_auth.ui.view

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.lifecycleScope
import app.databinding4.BuildingClarificationBinding
import app.ui.animation.openUrl
import analytics.AnalyticsLabel
import auth.AppStrings
import auth.BindingIds
import auth.ViewIds
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.feature_auth.ui.viewmodel.BuildingClarificationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BuildingClarificationFragment :
    BaseFragment<BuildingClarificationBinding>(BindingIds.buildingClarification) {

    /**
     * Fragment arguments, when present, are handed to the view model as a Koin parameter;
     * otherwise it is built with no parameters.
     */
    override val viewModel by viewModel<BuildingClarificationViewModel> {
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }
    override val screenName: AnalyticsLabel.PageType = AnalyticsLabel.PageType.BUILDING_CLARIFICATION

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        observeViewModel()
    }

    private fun bindListeners() {
        binding.apply {
            // The position indexes the adapter, which each observer builds from its list's names
            // in list order, so it matches the item in the view model's list.
            secondDropdown.setOnItemClickListener { _, _, position, _ ->
                viewModel.selectCompany(position)
            }
            firstDropdown.setOnItemClickListener { _, _, position, _ ->
                viewModel.selectLocation(position)
            }
            thirdDropdown.setOnItemClickListener { _, _, position, _ ->
                viewModel.selectSubLocation(position)
            }
            confirmButton.setOnClickListener {
                openSsoLink()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.companies.observe(viewLifecycleOwner) { companies ->
            binding.apply {
                secondDropdown.setAdapter(
                    ArrayAdapter(requireContext(), BindingIds.dropdownItem, ViewIds.dropdownText, companies?.map { it.name } ?: emptyList())
                )
                // A lone company is chosen for the user, so a one-company list never waits for a
                // dropdown tap.
                if (companies!!.size == 1) viewModel.selectCompany(0)
                secondInputLayout.isEnabled = companies.isNotEmpty()
            }
            // If only one company and one location and one sub-location, proceed directly
            if (companies.size == 1) {
                val locations = companies.first().locations
                if (locations?.size == 1) {
                    val subLocations = locations.first().locations
                    if (subLocations?.size == 1) {
                        viewModel.apply {
                            // The three values are assigned in this pass, before openSsoLink runs,
                            // so the login call sees a full selection.
                            selectedCompany.value = companies.first()
                            selectedLocation.value = locations.first()
                            selectedSubLocation.value = subLocations.first()
                        }
                        openSsoLink()
                    }
                }
            }
        }

        viewModel.locations.observe(viewLifecycleOwner) { locations ->
            binding.apply {
                firstDropdown.setAdapter(
                    ArrayAdapter(requireContext(), BindingIds.dropdownItem, ViewIds.dropdownText, locations?.map { it.name } ?: emptyList())
                )
                if (locations?.size == 1) viewModel.selectLocation(0)
                // A null or empty list disables the layout; for example, no locations leaves the
                // first dropdown unusable.
                firstInputLayout.isEnabled = !locations.isNullOrEmpty()
            }
        }

        viewModel.subLocations.observe(viewLifecycleOwner) { subLocations ->
            binding.apply {
                thirdDropdown.setAdapter(
                    ArrayAdapter(requireContext(), BindingIds.dropdownItem, ViewIds.dropdownText, subLocations?.map { it.name } ?: emptyList())
                )
                if (subLocations?.size == 1) viewModel.selectSubLocation(0)
                thirdInputLayout.isEnabled = !subLocations.isNullOrEmpty()
            }
        }

        viewModel.selectedCompany.observe(viewLifecycleOwner) {
            binding.apply {
                // Passing false stops the AutoCompleteTextView from filtering its list down to the
                // chosen name.
                secondDropdown.setText(it?.name, false)
                // The error appears only when verified is exactly false; a null flag or a null
                // company clears it.
                secondInputLayout.error = if (viewModel.selectedCompany.value?.verified == false) getString(AppStrings.unverifiedCompanyError) else null
            }
        }

        viewModel.selectedLocation.observe(viewLifecycleOwner) {
            binding.firstDropdown.setText(it?.name, false)
        }

        viewModel.selectedSubLocation.observe(viewLifecycleOwner) {
            binding.thirdDropdown.setText(it?.name, false)
        }
    }

    private fun openSsoLink() {
        viewModel.loginViaSso { ssoLink, idp ->
            lifecycleScope.launch(Dispatchers.Main) {
                // The mode parameter is added to the link with an ampersand before the URL is
                // opened.
                requireContext().openUrl("$ssoLink&mode=modal")
            }
        }
    }
}
