/*
 * Shows the user's invitation list and a bottom sheet of actions for the selected invitation, with
 * the view model obtained from Koin. Item clicks go to the view model; each change of its
 * selection rereads the selected item and updates which sheet options are enabled and visible.
 * Each sheet option calls back into the view model, and removal first asks for confirmation in a
 * dialog. The selection observer reads the lateinit sheet field, so createBottomSheet must have
 * run before selection emits, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.mitanix.feature_profile.ui.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.profile.binding.MyInvitationListBindingBase
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.baseapp.ui.view.fragment.ListScreen
import com.mitanix.feature_profile.ui.viewmodel.MyInvitationListViewModel
import app.dialog.buildDialog
import app.dialog.createBottomSheet
import app.dialog.setViewsEnabled
import app.invitation.GuestSelection
import entity.GuestStatus
import app.profile.adapter.MyInvitationListAdapter as InvitationListAdapter
import app.profile.adapter.MyInvitationListAdapter.MyInvitationAdapterItem.InvitationEntryItem
import com.ethanhua.skeleton.SkeletonScreen as Loader
import messages.MessageScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.mitanix.swp.R
import app.analytics.events3.ScreenType.MyInvitations as MyInvitationsScreen
import analytics.ScreenName as ScreenConfig
import views.ProgressUtils
import widget.WidgetType as Widget
import com.mitanix.baseapp.ui.view.fragment.viewScoped

class MyInvitationListFragment : BaseFragment<MyInvitationListBindingBase>(R.layout.fragment_my_invitation_list),
    ListScreen, MessageScreen {

    /**
     * Fragment arguments, when present, are passed whole as the single Koin parameter; otherwise
     * no parameters are passed.
     */
    override val viewModel: MyInvitationListViewModel by viewModel {
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }
    /**
     * Only setLoadingEnabled writes this flag, and isBusy reports it unchanged.
     */
    private var isLoaderVisible = false

    override val screenName: ScreenConfig = MyInvitationsScreen

    override val hostView: View? get() = view

    /**
     * The skeleton loader is built by showSkeleton through viewScoped rather than at construction.
     */
    override val loader: Loader by viewScoped { showSkeleton() }

    /**
     * Being lazy, one adapter lives as long as the fragment instance, so it is reused when the
     * view is recreated.
     */
    override val adapter: InvitationListAdapter by lazy {
        InvitationListAdapter { item -> viewModel.onInvitationClick(item) }
    }

    override val isBusy: Boolean
        get() = isLoaderVisible

    override fun setLoadingEnabled(enabled: Boolean) {
        isLoaderVisible = enabled
    }

    /**
     * Resolves a list position against the repository's current value, so the result is null when
     * that value is null or the position is out of range; for example, position 5 in a 3-item list
     * gives null.
     */
    override fun getItemInfo(itemPosition: Int): Pair<Widget, Long>? {
        val selections = viewModel.listRepository.liveData.value as List<GuestSelection>?
        selections?.getOrNull(itemPosition)?.let { selection ->
            return selection.id.let { id ->
                Widget.INVITATIONS to id.toLong()
            }
        }
        return null
    }

    override fun onResume() {
        super.onResume()
        requestDiagonalLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list screen is set up first, then message observation, then item observation.
        initListScreen(R.string.my_invitations_title)
        observeMessages(viewModel.selection, viewLifecycleOwner)
        showMessage(
            lifecycleOwner = viewLifecycleOwner,
            backPress = true
        )
        observeItems()
    }

    private lateinit var bottomSheetDialog: BottomSheetDialog
    override fun createBottomSheet(): BottomSheetDialog {
        // The layout is inflated with no parent because the sheet created next becomes its
        // container.
        val bottomSheetView = layoutInflater.inflate(R.layout.cxe_sheet_passenger_options, null)
        return createBottomSheet(bottomSheetView).also { bottomSheet ->
            bottomSheet.findViewById<TextView>(R.id.passenger_update_options)
                ?.setOnClickListener(::onEditClick)
            bottomSheet.findViewById<TextView>(R.id.passenger_share_options)
                ?.setOnClickListener(::onShareClick)
            bottomSheet.findViewById<TextView>(R.id.passenger_copy_options)
                ?.setOnClickListener(::onCopyClick)
            bottomSheet.findViewById<TextView>(R.id.passenger_cancel_options)
                ?.setOnClickListener(::onCancelInvitationClick)
            bottomSheet.findViewById<TextView>(R.id.passenger_options_dismiss)
                ?.setOnClickListener(::onDismissClick)
            // Keeps the sheet so updateSheetButtons can later change its options.
            bottomSheetDialog = bottomSheet
        }
    }

    private fun observeItems() {
        viewModel.selection.observe(viewLifecycleOwner) {
            // An invitation counts as booked only when the selected item is an InvitationEntryItem
            // whose invitationItem is not null.
            val isBookedInvitation =
                (viewModel.selectedItem()?.item as InvitationEntryItem?)?.invitationItem != null
            // Only the first guest's status is used, and it falls back to SCHEDULED when there is
            // no selection, no invitation or no guests.
            val status = (viewModel.selectedItem()?.item as InvitationEntryItem?)?.invitationItem?.guests?.firstOrNull()?.status ?: GuestStatus.SCHEDULED
            updateSheetButtons(isBookedInvitation, status)
        }
    }

    // Enables the sheet options and shows only those that fit the invitation's status
    private fun updateSheetButtons(hasTravelBooking: Boolean, status: GuestStatus) {
        val sheet = bottomSheetDialog
        // Update, share and cancel are enabled only for a booked invitation, while copy and
        // dismiss keep their current state.
        sheet.setViewsEnabled(
            enabled = hasTravelBooking,
            textViewId = listOf(
                R.id.passenger_update_options,
                R.id.passenger_share_options,
                R.id.passenger_cancel_options
            )
        )
        sheet.findViewById<TextView>(R.id.passenger_update_options)?.apply {
            val isRegistered = true
            // Update shows only when isSelectedPast is exactly false and the status is SCHEDULED;
            // a null result from isSelectedPast hides it.
            ProgressUtils.setVisible(
                view = this,
                visible = viewModel.isSelectedPast() == false && status == GuestStatus.SCHEDULED && isRegistered
            )
        }
        // Share and copy are never shown together: SCHEDULED shows share and hides copy, and any
        // other status does the reverse.
        sheet.findViewById<TextView>(R.id.passenger_share_options)
            ?.let { trGuestShareOption ->
                ProgressUtils.setVisible(
                    view = trGuestShareOption,
                    visible = status == GuestStatus.SCHEDULED
                )
            }

        sheet.findViewById<TextView>(R.id.passenger_copy_options)
            ?.let { trGuestCopyOption ->
                ProgressUtils.setVisible(
                    view = trGuestCopyOption,
                    visible = status != GuestStatus.SCHEDULED
                )
            }
    }

    private fun onDismissClick(view: View?) {
        viewModel.dismiss()
    }

    private fun onEditClick(view: View?) {
        viewModel.edit()
    }

    private fun onShareClick(view: View?) {
        viewModel.share()
    }

    private fun onCopyClick(view: View?) {
        viewModel.copy()
    }

    private fun onCancelInvitationClick(view: View?) {
        // Removal runs only from the dialog's positive button, and the negative button does
        // nothing.
        requireActivity().buildDialog(
            getString(R.string.cxe_dialog_default_title),
            null,
            true,
            -111,
            Triple(getString(R.string.cxe_btn_remove), R.drawable.ic_dialog_positive, { viewModel.remove() }),
            Triple(getString(R.string.cxe_btn_dont_remove), R.drawable.ic_dialog_negative, {})
        ).show()
    }

}
