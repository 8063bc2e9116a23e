/*
 * Lets the user choose which access card type is in use: plastic, virtual or wallet. Checking a
 * radio button writes the matching AccessCardType class into the view model's selectedCardType.
 * Confirm asks the view model to submit and closes the dialog through a callback. Observed view
 * model data pre-selects a button from the card states and shows or hides each option with its
 * divider. Pre-selection goes through a helper that detaches the listener, so those checks never
 * write back to the view model.
 */
package com.mitanix.component_access.ui.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import access.card.state.CardState
import analytics.ScreenName
import app.analytics.events4.ScreenEvent
import com.mitanix.swp.R
import app.ui.binding.SingleBadgeDialogBinding
import com.mitanix.baseapp.ui.view.fragment.BaseDialogFragment
import com.mitanix.component_access.domain.entity.AccessCardType
import com.mitanix.component_access.ui.viewmodel.SingleBadgeViewModel
import extensions.setVisible
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SingleBadgeDialogFragment : BaseDialogFragment<SingleBadgeDialogBinding>(R.layout.dialog_single_badge) {

    override val screenName: ScreenName = ScreenEvent.VirtualCardDetail

    // The fragment arguments, if any, are handed to the view model as parameters
    override val viewModel: SingleBadgeViewModel by viewModel(
        parameters = { arguments?.let { parametersOf(it) } ?: parametersOf() }
    )

    /**
     * Any id other than the three options, such as the cleared-group id, sets selectedCardType to
     * null.
     */
    private val checkChangeListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        viewModel.selectedCardType.value = when (checkedId) {
            binding.optionOne.id -> AccessCardType.Plastic::class
            binding.optionTwo.id -> AccessCardType.Virtual::class
            binding.optionThree.id -> AccessCardType.Wallet::class
            else -> null
        }
    }

    /**
     * Without detaching the listener, selecting a button from observed state would echo straight
     * back into selectedCardType.
     */
    private fun checkRadioButtonById(radioButtonViewId: Int) {
        with(binding.optionGroup) {
            setOnCheckedChangeListener(null)
            check(radioButtonViewId)
            setOnCheckedChangeListener(checkChangeListener)
        }
    }

    private fun setupListeners() {
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        binding.closeButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener {
            // dismiss is passed as the callback, so the dialog closes only when the view model
            // calls it back.
            viewModel.submitCardState { dismiss() }
        }

        binding.optionGroup.setOnCheckedChangeListener(checkChangeListener)
    }

    private fun observeViewModel() {
        with(viewModel) {
            // The pair is checked in order: first active gives option three, then second active
            // gives option two, then both inactive gives option one. For example, (active, active)
            // selects option three. Any other combination, or null, leaves the selection as it is.
            solroBex.observe(viewLifecycleOwner) { states ->
                when {
                    states?.first == CardState.active -> checkRadioButtonById(binding.optionThree.id)
                    states?.second == CardState.active -> checkRadioButtonById(binding.optionTwo.id)
                    states?.first == CardState.inactive && states?.second == CardState.inactive -> checkRadioButtonById(
                        binding.optionOne.id
                    )
                }
            }
            // A null value counts as absent and hides the option.
            virtualCardsPresent.observe(viewLifecycleOwner) {
                binding.optionTwo.setVisible(it == true)
                binding.middleDivider.setVisible(it == true)
            }
            walletCardsPresent.observe(viewLifecycleOwner) {
                binding.optionThree.setVisible(it == true)
                binding.bottomDivider.setVisible(it == true)
            }
            // The value is passed straight to setVisible, unlike the null-checked observers above.
            settingsEnabled.observe(viewLifecycleOwner) {
                binding.optionOne.setVisible(it)
                binding.topDivider.setVisible(it)
            }
        }
    }

    /**
     * Listeners are wired before observing, so the confirm, close and radio handlers are in place
     * when the current values arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        observeViewModel()
    }
}
