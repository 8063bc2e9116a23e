/*
 * Shows the last, sent step of inviting guests. The title is filled in with the brand name, and
 * the guest list is read-only and follows the view model's guests LiveData. The done button passes
 * the context to the view model, which adds a calendar event.
 */
package com.mitanix.feature_invite.ui.view

import android.os.Bundle
import android.view.View
import app.analytics6.InvitationStep
import app.invite.databinding.AbstractInviteGuestFinishedBinding
import app.invite.ids.InviteBindingIds
import app.invite.ids.InviteGuestStrings
import app.ui.animation.animateIn
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel as bindViewModel
import com.mitanix.feature_invite.ui.adapter.GuestAdapter
import com.mitanix.feature_invite.ui.viewmodel.InviteGuestFinishedViewModel
import app.config.FeatureFlags

class InviteGuestFinishedFragment:
    BaseFragment<AbstractInviteGuestFinishedBinding>(InviteBindingIds.fragmentInviteGuestFinished) {

    override val viewModel: InviteGuestFinishedViewModel by bindViewModel()

    override val screenName = InvitationStep.SentStep

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleText.text = getString(InviteGuestStrings.inviteFinishedTitle, FeatureFlags.brandName())
        binding.guestList.adapter = GuestAdapter(isReadOnly = true)

        // The list animates in only when the view model's canAddToCalendar check passes; otherwise
        // it shows without the animation.
        if (viewModel.canAddToCalendar())
            binding.guestList.animateIn()

        // Each emission replaces the adapter's guests, read from the view model's current value.
        // The cast relies on the GuestAdapter assigned above, so the adapter must be set before
        // this observer is registered.
        viewModel.guests.observe(viewLifecycleOwner) {
            (binding.guestList.adapter as GuestAdapter).updateGuests(viewModel.guests.value)
        }

        binding.doneButton.setOnClickListener {
            viewModel.addToCalendar(requireContext())
        }
    }

}
