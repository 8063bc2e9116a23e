/*
 * Edits the user's profile by binding three dropdowns, a notification switch and several tooltip
 * icons to LiveData on the view model. Country options come from companyDetailWithLocation.
 * Picking a country sets homeLocation, which refills the region options and sets the country text.
 * Picking a region sets officeLocation, which sets the region text. Language options come from
 * availableElevatorRoles, and the chosen role is held in userPinBadge. Picking a role or toggling
 * the switch sets hasUnsavedChanges.
 */
package com.mitanix.feature_profile.ui.view

import analytics.ScreenName
import app.profile.binding.EditMyProfileBindingBase
import com.google.android.material.switchmaterial.SwitchMaterial
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.feature_profile.ui.viewmodel.EditMyProfileViewModel
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.error.ErrorType
import res.ProfileBR
import res.TooltipStyles
import res.ViewIds
import app.analytics.events3.ScreenType
import app.tooltip.TooltipDialog as Tooltip

internal class EditMyProfileFragment : BaseFragment<EditMyProfileBindingBase>(ProfileBR.viewmodel) {
    override val screenName: ScreenName get() = ScreenType.MyProfile

    /**
     * Passes the fragment arguments Bundle to the view model's parameters when present, or empty
     * parameters otherwise.
     */
    override val viewModel: EditMyProfileViewModel by viewModel(
        parameters = { arguments?.let { parametersOf(it) } ?: parametersOf() },
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again for each new view.
        observeViewModel()
        setupListeners()
    }

    private fun observeViewModel() {
        // Each emission replaces the whole adapter. A null detail or null locations gives an empty
        // dropdown.
        viewModel.companyDetailWithLocation.observe(viewLifecycleOwner) { companyDetail ->
            binding.countryInput.setAdapter(
                ArrayAdapter(
                    requireContext(),
                    ProfileBR.dropdown_item,
                    ViewIds.tv_dropdown_item,
                    companyDetail?.locations?.map { it.name } ?: listOf(),
                ),
            )
        }

        viewModel.homeLocation.observe(viewLifecycleOwner) { surrLocation ->
            binding.regionInput.setAdapter(
                ArrayAdapter(
                    requireContext(),
                    ProfileBR.dropdown_item,
                    ViewIds.tv_dropdown_item,
                    surrLocation?.locations?.map { it.name } ?: listOf(),
                ),
            )
            // Passing false for filter writes the text without filtering or popping up the
            // dropdown, so the country field shows the selected home location's name.
            binding.countryInput.setText(surrLocation?.name, false)
        }

        viewModel.officeLocation.observe(viewLifecycleOwner) { subLocation ->
            binding.regionInput.setText(subLocation?.name, false)
        }

        viewModel.availableElevatorRoles.observe(viewLifecycleOwner) { userElevators ->
            binding.languageInput.setAdapter(
                ArrayAdapter(
                    requireContext(),
                    ProfileBR.dropdown_item,
                    ViewIds.tv_dropdown_item,
                    userElevators?.map { it.name } ?: listOf(),
                ),
            )
        }

        // Each emission overwrites userPinBadge with the first role, or null for a null or empty
        // list. That clears the language text through the observer below and does not set
        // hasUnsavedChanges.
        viewModel.elevatorRoles.observe(viewLifecycleOwner) { elevatorRoles ->
            // Select the first role if available
            viewModel.userPinBadge.value = elevatorRoles?.firstOrNull()
        }

        viewModel.userPinBadge.observe(viewLifecycleOwner) { role ->
            binding.languageInput.setText(role?.name ?: "", false)
        }

        // Rebuilds the container on every emission. Only the first permission gets a switch; any
        // further entries are not shown.
        viewModel.notificationConfig.observe(viewLifecycleOwner) { notificationPermissions ->
            binding.contentLayout.removeAllViews()
            notificationPermissions?.firstOrNull()?.let { permission ->
                val switch =
                    layoutInflater.inflate(ProfileBR.layout_settings_switch, null) as SwitchMaterial
                switch.tag = permission.type
                switch.isChecked = permission.isEnabled
                switch.text = getString(ErrorType.settings_push_messages)
                switch.setOnCheckedChangeListener { _, isChecked ->
                    permission.isEnabled = isChecked
                    viewModel.hasUnsavedChanges.value = true
                }
                binding.contentLayout.addView(switch)
            }
        }
    }

    private val clickListener =
        View.OnClickListener { view ->
            showTooltip(view)
        }

    private fun showTooltip(v: View) {
        // Index 0 receives x and index 1 receives y in window coordinates. For example, a view at
        // (300, 500) that is 90 wide and 60 high puts the tooltip at (360, 440).
        val location = IntArray(2)
        v.getLocationInWindow(location)
        // Anchor the tooltip two thirds across the clicked view, just above it
        val tooltip =
            Tooltip(
                requireContext(),
                requireActivity(),
                themeResId = TooltipStyles.AppTooltip,
            )
                .setTitle(getString(ErrorType.settings_mobile_minutes))
                .showAt(location[0] + v.width * 2 / 3, location[1] - v.height)
        // Maps the clicked view's id to a string resource. Ids not listed give an empty tooltip
        // body.
        val key =
            when (v.id) {
                ViewIds.image -> ErrorType.profile_hint
                ViewIds.imageBack -> ErrorType.image_text
                ViewIds.imageClose -> ErrorType.pictures
                ViewIds.cr8 -> ErrorType.cr8
                else -> null
            }?.let { getString(it) } ?: ""
        tooltip.setContent(key)
            .addAnchorView(binding.dividerView)
            .show()
    }

    private fun setupListeners() {
        binding.countryInput.setOnItemClickListener { parent, view, position, id ->
            onCompanyLocationSelected(parent, view, position, id)
        }
        binding.regionInput.setOnItemClickListener { parent, view, position, id ->
            onSubLocationSelected(parent, view, position, id)
        }
        binding.languageInput.setOnItemClickListener { parent, view, position, id ->
            onSelectionItemClick(parent, view, position, id)
        }
        // These four views share one listener that only shows a tooltip.
        binding.backIcon.setOnClickListener(clickListener)
        binding.editAvatarIcon.setOnClickListener(clickListener)
        binding.clearIcon.setOnClickListener(clickListener)
        binding.avatarImage.setOnClickListener(clickListener)
        // A click on the separator leaves the screen through the view model.
        binding.separatorView.setOnClickListener(::onPinOverlayClick)
    }

    private fun onCompanyLocationSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        // Position indexes the same locations list that built the country adapter, so it picks the
        // location shown at that row.
        viewModel.companyDetailWithLocation.value?.locations?.get(position)?.let { location ->
            viewModel.homeLocation.value = location
        }
    }

    private fun onSubLocationSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        // Region rows come from homeLocation's locations, so position resolves against the
        // currently selected country. The change is not marked as unsaved.
        viewModel.homeLocation.value?.locations?.get(position)?.let { location ->
            viewModel.officeLocation.value = location
        }
    }

    private fun onSelectionItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        // Unlike a location pick, a role pick flags hasUnsavedChanges.
        viewModel.availableElevatorRoles.value?.get(position)?.let { role ->
            viewModel.userPinBadge.value = role
            viewModel.hasUnsavedChanges.value = true
        }
    }

    /**
     * The View parameter is needed to match the click listener's signature for the method
     * reference but is not read.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onPinOverlayClick(view: View?) {
        viewModel.navigateBack()
    }

    /**
     * Only delegates to the base class; no extra work is done on pause or resume.
     */
    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
