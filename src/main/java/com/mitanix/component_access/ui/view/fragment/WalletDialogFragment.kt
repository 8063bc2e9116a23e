/*
 * Shows a dialog with the details of a wallet access card and restyles it whenever the card
 * provider state changes. onViewCreated fills the header from the signed-in user and the card
 * number. observeCardState maps each provider state to a background color and a status style, then
 * bindCardState rebuilds the expandable list of rows. An options bottom sheet, built once per
 * view, is shown or dismissed by dialogVisibility, and its entries are hidden according to state.
 * Its actions clear, report, email support or revoke the card, and all state is read from or sent
 * to the shared view model, observed with the view lifecycle owner.
 */
package com.mitanix.component_access.ui.view.fragment

import analytics.ScreenName
import analytics.troubleshootingInfo

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer

import app.config.FeatureFlags

import app.model2.StatusIndicator as CardStateStyle

import com.mitanix.baseapp.ui.view.fragment.BaseDialogFragment
import com.mitanix.component_access.R
import app.ui.binding.AccessCardDetailDialogBinding as DialogWalletBinding
import com.mitanix.component_access.ui.viewmodel.WalletCardDialogViewModel
import com.mitanix.library_access.SharryAccess

import app.work.formatDate as createdJodaFormat
import dates.toDateTimeOrNull as parseDateTime

import access.cards.AccessStatusViewModel.AccessState

import app.dialog.buildDialog
import app.dialog.createBottomSheet

import extensions.sendEmail

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import app.analytics.events4.ScreenEvent
import resources.AppLayouts

import app.util.ToastUtil

import views.ProgressUtils

import access.card.state.CardState
import access.card.state.ProviderConfig
import access.card.state.AccessCardState

class WalletDialogFragment : BaseDialogFragment<DialogWalletBinding>(AppLayouts.dialogVirtualCard), AccessCardDetailView {

    override val screenName: ScreenName = ScreenEvent.WalletCardDetail

    /**
     * Passes the fragment's arguments bundle to Koin as the single parameter when it exists;
     * otherwise the view model is created with no parameters.
     */
    override val viewModel: WalletCardDialogViewModel by viewModel {
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }

    /**
     * Returns the same lazily created instance, so reading it first also triggers creation.
     */
    val viewModelLazy: WalletCardDialogViewModel
        get() = viewModel

    override fun getBackgroundColorRes(): Int = R.color.wallet_card_default

    override val primaryColorRes: Int = R.color.wallet_card_secondary

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val user = viewModel.signInUserState.value
        // Stays null unless cardProvider already holds a value whose apiCard has a card number at
        // the time the view is created.
        val createBadgeCard =
            viewModel.cardProvider.value?.apiCard?.cardNumber?.let { requireContext().getString(R.string.access_format_number, it) }

        // The date shown is the current moment at view creation, printed in Joda's short date-time
        // style, not a date taken from the card. The trailing callback asks the view model to show
        // the options.
        onViewCreatedAccessCardDialogDetail(user, createBadgeCard, requireContext().getString(R.string.access_format_date, DateTimeFormat.shortDateTime().print(DateTime())), R.string.access_expand_actions) {
            viewModel.showOptions()
        }

        viewModel.loadUserPhoto { (image) -> loadUserPhoto(image) }

        observeCardState()

        // Inflated once here so that both observers below act on the same sheet instance.
        val optionsSheet = createOptionsSheet()

        viewModel.dialogVisibility.observe(viewLifecycleOwner, Observer { show ->
            if (show) optionsSheet.show() else optionsSheet.dismiss()
        })

        viewModel.cardProvider.observe(viewLifecycleOwner, Observer { state ->
            val hideOptions = state is AccessCardState.ReadyToGenerate || state == AccessCardState.IssuingFailed

            optionsSheet.findViewById<TextView>(R.id.text_clear_card)?.run {
                ProgressUtils.setVisible(this, hideOptions.not())
            }

            optionsSheet.findViewById<TextView>(R.id.text_report_card)?.run {
                ProgressUtils.setVisible(this, viewModel.canReportCard())
            }

            optionsSheet.findViewById<View>(R.id.view_divider_bottom_sheet)?.run {
                // Reads the visibility just set on the two entries above, so those calls must stay
                // first; the divider is shown only if at least one entry is visible.
                val hasVisibleOptions = optionsSheet.findViewById<TextView>(R.id.text_clear_card)?.isVisible == true ||
                        optionsSheet.findViewById<TextView>(R.id.text_report_card)?.isVisible == true

                ProgressUtils.setVisible(this, hasVisibleOptions)
            }
        })
    }

    private fun observeCardState() {
        with(binding) {
            ProgressUtils.hide(textTwo)
            ProgressUtils.hide(txtCardDescription)

            // Animates size changes of the row container as rows are replaced or the list is
            // expanded and collapsed.
            layoutSecond.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

            // This is a second observer on cardProvider, next to the one in onViewCreated, so both
            // run on every state change.
            viewModel.cardProvider.observe(viewLifecycleOwner, Observer { state ->
                val suspended = state is AccessCardState.SuspendedSingleBadge
                ProgressUtils.setVisible(binding.imageFour, suspended)
                ProgressUtils.setVisible(binding.imageFive, suspended)

                // The first value is the color resource for the window and card background; the
                // second is the indicator style. Branches are tried in order, so a suspended state
                // wins over any later match.
                val (primaryStyle, style) = when {
                    suspended -> R.color.wallet_card_error to CardStateStyle.CustomIndicator(
                        R.color.wallet_card_error,
                        R.drawable.ic_card_suspended,
                        R.drawable.ic_card_suspended,
                        R.string.card_suspended_description
                    )

                    state == AccessCardState.WaitingForCompletion || state is AccessCardState.Activating -> R.color.wallet_card_pending to CardStateStyle.ParkingIndicator

                    state is AccessCardState.Deactivating || state is AccessCardState.AppAccessNotGranted -> R.color.wallet_card_inactive to CardStateStyle.WarningIndicator

                    // The background uses the error color while the indicator uses the inactive
                    // color, so the two can differ for the same state.
                    state is AccessCardState.IssuingFailed -> R.color.wallet_card_error to CardStateStyle.CustomIndicator(
                        R.color.wallet_card_inactive,
                        R.drawable.ic_card_error,
                        R.drawable.ic_card_error_badge,
                        R.string.card_error_description
                    )

                    state is AccessCardState.ReadyToGenerate -> R.color.wallet_card_inactive to CardStateStyle.CustomIndicator(
                        R.color.wallet_card_inactive,
                        R.drawable.ic_card_error,
                        R.drawable.ic_card_error_badge,
                        R.string.card_unavailable_description
                    )

                    else -> R.color.wallet_card_default to CardStateStyle.InfoIndicator
                }

                bindCardState(style)
                setWindowBackground(primaryStyle)
                // Card background and window background come from the same resource, so they
                // always match.
                binding.cardFirst.setCardBackgroundColor(requireContext().getColor(primaryStyle))
            })
        }
    }

    override fun applyTint(style: Int) {
        applyTintColor(style)
    }

    /**
     * Rebuilds the status rows on every state change; removeAllViews first keeps rows from piling
     * up across calls.
     */
    private fun bindCardState(styleState: CardStateStyle) {
        binding.run {
            ProgressUtils.show(imageSix)

            layoutSecond.removeAllViews()

            // A null semaphore clears the image instead of leaving the previous one.
            imageSeven.setImageDrawable(styleState.semaphore?.let { ContextCompat.getDrawable(requireContext(), it) })

            // Falls back to the default state text when the style has no badge text.
            textThree.text = getString(styleState.badgeState ?: R.string.card_state_default)
        }

        // Reads the current cardProvider value rather than the state passed in, so the rows show
        // whatever value the LiveData holds at that moment.
        val badge = viewModel.cardProvider.value?.apiCard

        // The creation date row comes first, followed by one row per card of the badge
        val solroBex = mutableMapOf(
            getString(
                R.string.format_expires, (badge?.createdAt?.parseDateTime() ?: DateTime.now()).createdJodaFormat()
            ) to R.drawable.ic_calendar
        )

        // Rows are keyed by their text, so two cards that produce the same number and destination
        // text collapse into one row. Only CardState.active gets the active icon; every other
        // state gets the inactive one.
        badge?.cards?.map {
            getString(R.string.access_format_wallet_number_description, it.cardNumber, it.destinationId) to when (it.state) {
                CardState.active -> R.drawable.ic_card_state_active
                else -> R.drawable.ic_card_state_inactive
            }
        }?.let {
            solroBex.putAll(it)
        }

        // Each row is inflated against layoutSecond with attachToRoot false, so it takes its
        // layout params from that container before addView adds it.
        solroBex.forEach { (stringText, drawableRes) ->
            binding.layoutSecond.addView(layoutInflater.inflate(AppLayouts.itemCardState, binding.layoutSecond, false).apply {
                findViewById<TextView>(R.id.txtCardStateItem).apply {
                    text = stringText
                    setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), drawableRes), null, null, null)
                }
            })
        }

        // loadingState works here as the expanded flag: true shows the rows with an up arrow, and
        // false hides them with a down arrow.
        viewModel.loadingState.observe(viewLifecycleOwner, Observer { loading ->
            ProgressUtils.setVisible(binding.layoutSecond, loading)
            binding.imageSix.setImageDrawable(ContextCompat.getDrawable(requireContext(), if (loading) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down))
        })

        // Toggles the flag and assumes loadingState already holds a value before the first tap.
        binding.layoutFirst.setOnClickListener { viewModel.loadingState.value = !viewModel.loadingState.value!! }
    }

    /**
     * Inflated without a parent because the bottom sheet hosts the view.
     */
    private fun createOptionsSheet() = layoutInflater.inflate(R.layout.bottom_sheet_wallet_options, null).let {
        createBottomSheet(it).apply {
            // Every entry hides the options before running its action, so the sheet closes through
            // dialogVisibility.
            findViewById<TextView>(R.id.text_clear_card)?.setOnClickListener {
                viewModel.hideOptions()
                viewModel.clearCard()
            }

            findViewById<TextView>(R.id.text_report_card)?.setOnClickListener {
                viewModel.hideOptions()
                viewModel.reportCard()
            }

            findViewById<TextView>(R.id.text_contact_support)?.setOnClickListener {
                viewModel.hideOptions()
                // The recipient falls back to the string resource when the settings value is null.
                // The body joins the troubleshooting info, the BLE message, the NFC message and a
                // location line, and a null access state is reported the same way as OFF.
                requireActivity().sendEmail(
                               viewModel.settingsState.value?.generalValue ?: getString(R.string.app_contact_send_to_email),
                               getString(R.string.wallet_card_errors_support_subject, FeatureFlags.appVersion()),
                               "${troubleshootingInfo(viewModel.signInUserState.value?.uuid)}${
                                   viewModel.loadingStateValue.value?.bleMessage?.message
                               }\n${
                                   viewModel.titleState.value?.nfcMessage?.message
                               }\nLocation services: ${
                                   when (viewModel.accessMessageState.value) {
                                       AccessState.ON -> "set correctly"
                                       AccessState.OFF -> "not set correctly"
                                       AccessState.NOT_SUPPORTED -> "BLE is not supported or used"
                                       null -> "not set correctly"
                                   }
                               }")

            }

            findViewById<TextView>(R.id.text_revoke_card)?.setOnClickListener {
                viewModel.hideOptions()

                // Only the confirm action calls requestRevoke; the cancel action does nothing
                // beyond closing the dialog.
                requireActivity().buildDialog(
                    getString(R.string.access_wallet_card_revoke),
                    null,
                    true,
                    -111,
                    Triple(getString(R.string.access_confirmation_revoke), R.drawable.ic_revoke, { requestRevoke() }),
                    Triple(getString(R.string.access_confirmation_cancel), R.drawable.ic_cancel, { })
                ).show()
            }
        }
    }

    /**
     * Sends the revoke request, then waits on the shared SharryAccess LiveData to decide when to
     * close the dialog.
     */
    private fun requestRevoke() {
        viewModel.revokeWalletCard()

        // The toast appears as soon as the request is sent, before any result arrives.
        ToastUtil.INSTANCE.showRes(R.string.access_toast_card_revoked, null)

        // Dismisses only when the observed value is a CustomProviderConfig; any other value leaves
        // the dialog open.
        SharryAccess.isWalletCardRevoking.observe(viewLifecycleOwner, Observer { revoked ->
            if (revoked is ProviderConfig.CustomProviderConfig) {
                dismiss()
            }
        })
    }
}
