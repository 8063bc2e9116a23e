package com.mitanix.feature_about.ui.view

import app.analytics5.AboutScreen
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.feature_about.ui.viewmodel.AmenitiesFilterViewModel
import app.databinding3.AmenitiesFilterBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import res.LayoutIds
import res.PluralIds
import res.StringIds
import tabs.TabFragment
import app.ui.animation.createChip

/**
 * Fragment used to display a filter that lets users
 * filter amenities by their categories.
 */
internal class AmenitiesFilterFragment : BaseFragment<AmenitiesFilterBinding>(LayoutIds.about_filter),
    TabFragment {

    override val screenName = AboutScreen.NeighbourhoodFilters

    override val titleRes: Int = StringIds.about_filter_title

    /**
     * With no arguments an empty parameter set is passed, so the view model must not require a
     * Bundle.
     */
    override val viewModel: AmenitiesFilterViewModel by viewModel {
        // Pass the fragment arguments to the view model when there are any.
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }

    override fun onStart() {
        super.onStart()
        detachFragmentView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        attachFragmentView(view)
        observeViewModel()
    }

    private fun observeViewModel() {
        /*
          Since we remove the chips every time the filter fragment
          is opened we need to obtain the list of selected ids so
          that we can check appropriate filters.
        */
        viewModel.categories
            .observe(viewLifecycleOwner) { categories ->

                binding.chipGroup.removeAllViews()

                // Chips are only built once the selected ids are known; if selectedIds has no
                // value yet, the group stays empty until categories emit again.
                viewModel.getSelectedIds().value?.let { ids ->
                    val chips = categories!!.map { category ->
                        val context = requireContext()

                        // Each chip is checked up front from the selected ids, so rebuilding the
                        // group after removeAllViews keeps the user's choices.
                        val chip = createChip(
                            context = context,
                            paramField = category.id,
                            chipName = category.name,
                            isChecked = ids.contains(category.id))

                        // A category without a drawable resource gets a null icon and the chip
                        // shows no icon.
                        chip.chipIcon = category.icon
                            .drawableRes
                            ?.let { drawableId ->
                                ContextCompat.getDrawable(requireContext(), drawableId)
                            }
                        // The listener reads the id back from the button's tag as a Long, so
                        // createChip must store the category id there or the cast fails.
                        chip.setOnCheckedChangeListener { button, isChecked ->
                            viewModel.setCategoryChecked(categoryId = button?.tag as Long, isChecked = isChecked)
                        }

                        chip
                    }

                    chips.forEach { chip -> binding.chipGroup.addView(chip) }
                }
            }

        viewModel.selectedCount.observe(viewLifecycleOwner) { count ->
            count?.let {
                // The plural form is chosen by count and the same count fills the format argument,
                // e.g. 1 picks the singular text and 3 the plural.
                binding.button.text = resources.getQuantityString(
                    PluralIds.selected_amenities_count,
                    count,
                    count)
            }
        }

        // Setting isChecked here fires each chip's change listener, so the view model receives one
        // setCategoryChecked call per chip.
        viewModel.allSelected.observe(viewLifecycleOwner) { areAllSelected ->

            /*
              Don't select all chips if there are no chips to select
              in the first place.
            */
            if (areAllSelected == true && binding.chipGroup.childCount > 0) {
                //  Check all the chips
                for (view in binding.chipGroup.children) {
                    (view as Chip).isChecked = true
                }
            }
        }

        // Unchecking also goes through each chip's listener, reporting every category as unchecked
        // to the view model.
        viewModel.noneSelected.observe(viewLifecycleOwner) { noneSelected ->
            /*
              Don't uncheck chips if there are no chips to uncheck
              in the first place.
            */
            if (noneSelected == true && binding.chipGroup.childCount > 0) {
                //  Uncheck all chips.
                for (view in binding.chipGroup.children) {
                    (view as Chip).isChecked = false
                }
            }
        }
    }
}
