/*
 * Shows a detail dialog for the current user's access badge, with a colored status card, an
 * expandable list of card entries and a bottom-sheet menu for contacting support or reporting the
 * card lost. onViewCreated builds the card-number and date texts from the view model's badge and
 * passes them to shared detail setup. updateCardView then picks a status color and indicator, and
 * renderErrorState fills the expandable list. The view model's showConfirmation LiveData shows or
 * hides the bottom sheet, and processingFlag drives whether the list is expanded. The report entry
 * opens a confirmation dialog whose action calls markCardAsLost and then dismisses this fragment.
 */
package com.mitanix.component_access.ui.view.fragment

import analytics.ScreenName
import analytics.troubleshootingInfo
import access.card.state.CardState
import app.config.FeatureFlags
import app.ui.binding.AccessCardDetailDialogBinding
import app.work.formatDate
import dates.toDateTimeOrNull as parseDateTime
import app.dialog.buildDialog
import app.dialog.createBottomSheet
import app.analytics.events4.ScreenEvent
import extensions.sendEmail
import app.model2.StatusIndicator
import app.theme.ThemeColors.Companion.resolveColor
import extensions.hide
import extensions.setVisible
import extensions.show
import android.animation.LayoutTransition
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mitanix.baseapp.ui.view.fragment.BaseDialogFragment
import com.mitanix.component_access.R
import com.mitanix.component_access.ui.viewmodel.RenriVanDialogViewModel
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import resources.AppLayouts
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RenriVanDialogFragment :
    BaseDialogFragment<AccessCardDetailDialogBinding>(AppLayouts.dialogVirtualCard),
    AccessCardDetailView {

    // The fragment arguments, if any, are handed to the view model as parameters
    override val viewModel: RenriVanDialogViewModel by viewModel(
        parameters = { arguments?.let { parametersOf(it) } ?: parametersOf() }
    )
    override val screenName: ScreenName = ScreenEvent.RenriVanDetail

    /**
     * Used for the text and icon tint of every row that renderErrorState adds, whatever the row's
     * icon.
     */
    override val primaryColorRes: Int = R.color.card_text
    /**
     * Also the card and window color in the last branch of updateCardView, when no other status
     * applies.
     */
    override fun getBackgroundColorRes(): Int = R.color.card_background

    // ======================================================================= //
    // Lifecycle
    // ======================================================================= //

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
    }

    // ======================================================================= //
    // UI Initialization
    // ======================================================================= //

    override fun applyTint(@ColorRes bg: Int) {
        applyTintColor(bg)
    }

    // ======================================================================= //
    // Initialization
    // ======================================================================= //

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val user = viewModel.currentUser.value

        // Null when there is no badge or it has no card number.
        val identifier = viewModel.badge?.cardNumber?.let {
            requireContext().getString(R.string.plastic_card_number, it)
        }

        // Falls back from updatedAt to createdAt to the current time, so the label always shows a
        // date even for a badge without timestamps.
        val info = requireContext().getString(
            R.string.card_updated_at,
            DateTimeFormat.shortDateTime().print(
                viewModel.badge?.updatedAt?.parseDateTime()
                    ?: viewModel.badge?.createdAt?.parseDateTime()
                    ?: DateTime()
            )
        )

        // The trailing lambda is handed over as a callback that calls viewModel.release().
        onViewCreatedAccessCardDialogDetail(
            user,
            identifier,
            info,
            R.string.plastic_card_label
        ) { viewModel.release() }

        // The provider yields a pair, and only its first component is used as the photo.
        viewModel.provideUserPhoto { (image, _) ->
            loadUserPhoto(image)
        }

        updateCardView()

        // The sheet is built once per view, and the observer below only shows or dismisses that
        // same instance.
        val dialog = createBottomSheet()

        viewModel.showConfirmation.observe(viewLifecycleOwner) { visible ->
            if (visible) dialog.show() else dialog.dismiss()
        }
    }

    private fun updateCardView() {
        val hasRenriVan = viewModel.isRenriVanAvailable

        binding.textTwo.hide()
        binding.txtCardDescription.hide()

        binding.layoutSecond.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        binding.imageFour.setVisible(hasRenriVan)
        binding.imageFive.setVisible(hasRenriVan)

        // The branch order sets priority: the suspended state wins over any card state, and
        // all-inactive wins over some-inactive.
        val (color, error) = when {
            hasRenriVan -> R.color.card_suspended to StatusIndicator.CustomIndicator(
                R.color.card_suspended,
                R.drawable.ic_card_suspended,
                R.drawable.ic_card_suspended,
                R.string.card_suspended
            )

            // all on an empty list is true, so a badge with cards = [] gets the error color. With
            // [inactive, inactive] this branch matches, while [active, inactive] falls through to
            // the warning branch below. A null list matches neither branch.
            viewModel.badge?.cards?.all { it.state == CardState.inactive } == true ->
                R.color.card_error to StatusIndicator.ErrorIndicator

            viewModel.badge?.cards?.any { it.state == CardState.inactive } == true ->
                R.color.card_warning to StatusIndicator.WarningIndicator

            viewModel.isAccessibleCard ->
                R.color.card_warning to StatusIndicator.WarningIndicator

            else ->
                getBackgroundColorRes() to StatusIndicator.InfoIndicator
        }

        // The same color is applied to both the window and the card so they match.
        renderErrorState(error)

        setWindowBackground(color)
        binding.cardFirst
            .setCardBackgroundColor(requireContext().getColor(color))
    }

    private fun renderErrorState(errorState: StatusIndicator) {
        binding.imageSix.show()

        // Clearing first keeps the rows from being added twice if the list is rendered again.
        binding.layoutSecond.removeAllViews()

        val badge = viewModel.badge
        val createdAt = badge?.createdAt?.parseDateTime() ?: DateTime.now()
        val dateText = createdAt.formatDate()

        // Keyed by message text, so entries whose text repeats collapse into one row. Insertion
        // order is kept, so the creation-date row comes first.
        val limitMessages = mutableMapOf(
            getString(R.string.card_created_at, dateText) to R.drawable.ic_card_created
        )

        // Cards
        badge?.cards?.map {
            // The inactive icon is used when roleNames exists but lacks the destination. When
            // roleNames is null, contains yields null, not false, so the icon follows the card
            // state instead.
            getString(R.string.card_destination_entry, it.cardNumber, it.destinationId) to
                    if (viewModel.roleNames?.contains(it.destinationId) == false) {
                        R.drawable.ic_card_inactive
                    } else {
                        if (it.state == CardState.active) {
                            R.drawable.ic_card_active
                        } else {
                            R.drawable.ic_card_inactive
                        }
                    }
        }?.let {
            limitMessages.putAll(it)
        }

        // Despite its name, color holds the drawable resource chosen above.
        for ((message, color) in limitMessages) {
            val view = layoutInflater.inflate(
                R.layout.component_user_error,
                binding.layoutSecond,
                false
            )

            // The color parameter only sets the start drawable, while text and tint both come from
            // primaryColorRes.
            fun TextView.tintColor(color: Int) {
                setTextColor(resolveColor(context, primaryColorRes))
                TextViewCompat.setCompoundDrawableTintList(
                    this,
                    ColorStateList.valueOf(resolveColor(context, primaryColorRes))
                )
                setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(requireContext(), color),
                    null,
                    null,
                    null
                )
            }

            view.findViewById<TextView>(R.id.errorTitle).also {
                it.text = message
                it.tintColor(color)
            }

            binding.layoutSecond.addView(view)
        }

        // Indicators without a badgeState show the default state text.
        binding.textThree.text = getString(errorState.badgeState ?: R.string.card_state_default)

        // True expands the list and shows the up arrow, while false collapses it and shows the
        // down arrow.
        viewModel.processingFlag.observe(viewLifecycleOwner) { state ->
            binding.layoutSecond.setVisible(state!!)

            binding.imageSix.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    if (state) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
                )
            )
        }

        binding.layoutFirst.setOnClickListener {
            // The click only flips the flag, and the observer above applies the visual change.
            viewModel.processingFlag.value = !viewModel.processingFlag.value!!
        }

        // A null semaphore clears the image rather than leaving an old one.
        val semaphore = errorState.semaphore
        binding.imageSeven.setImageDrawable(
            semaphore?.let {
                ContextCompat.getDrawable(requireContext(), it)
            }
        )
    }

    private fun createBottomSheet(): BottomSheetDialog {
        val dialogView = layoutInflater.inflate(
            R.layout.component_user_bottom_sheet,
            null
        )

        val dialog = createBottomSheet(dialogView)

        dialog.findViewById<TextView>(R.id.menuContact)?.setOnClickListener(::openContactDialog)
        // Reporting needs a badge id, so the entry is hidden when there is none.
        dialog.findViewById<TextView>(R.id.menuReport)?.setVisible(viewModel.badge?.id != null)
        dialog.findViewById<TextView>(R.id.menuReport)?.setOnClickListener(::showConfirmDialog)

        return dialog
    }

    private fun openContactDialog(view: View) {
        viewModel.trackInteraction()

        // The recipient comes from the settings' generalValue, falling back to the support_email
        // string. The subject carries the app version, and the body carries troubleshooting info
        // for the user's uuid.
        requireActivity().sendEmail(
            viewModel.settings.value?.generalValue ?: getString(R.string.support_email),
            getString(R.string.support_email_subject, FeatureFlags.appVersion()),
            troubleshootingInfo(viewModel.currentUser.value?.uuid)
        )
    }

    private fun showConfirmDialog(view: View) {
        viewModel.trackInteraction()

        // Each Triple is a button label, an icon and the action to run, and the cancel action does
        // nothing.
        requireActivity().buildDialog(
            getString(R.string.report_card_lost_title),
            null,
            true,
            -111,
            Triple(
                getString(R.string.report_card_lost),
                R.drawable.ic_report,
                {
                    // This fragment is dismissed only from the callback, after markCardAsLost
                    // calls it.
                    viewModel.markCardAsLost {
                        dismiss()
                    }
                }
            ),
            Triple(
                getString(R.string.cancel),
                R.drawable.ic_close,
                { }
            )
        ).show()
    }
}
