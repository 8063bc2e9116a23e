package com.mitanix.feature_profile.ui.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.profile.binding.MyInvitationListBindingBase
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.baseapp.ui.view.fragment.ListScreen
import com.mitanix.feature_profile.ui.viewmodel.MyInvitationListViewModel
import dialogs.DialogUtils
import guests.GuestSelection
import guests.GuestStatus
import app.profile.adapter.InvitationListAdapter
import loading.Loader
import messages.MessageScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import resources.R
import app.analytics.events3.ScreenType.MyInvitationsScreen
import tracking.ScreenConfig
import views.ProgressUtils
import widgets.Widget

class MyInvitationListFragment : BaseFragment<MyInvitationListBindingBase>(R.layout.fragment_my_invitation_list),
    ListScreen, MessageScreen {

    override val viewModel: MyInvitationListViewModel by viewModel {
        // With no fragment arguments the view model is built with an empty parameter list.
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }
    private var isLoaderVisible = false

    override val screenConfig: ScreenConfig = MyInvitationsScreen

    override val rootView: View? by lazy { view }

    override val loader: Loader by lazy { createLoader(this) }

    override val adapter: InvitationListAdapter by lazy {
        InvitationListAdapter { item -> viewModel.O(item) }
    }

    /**
     * Busy state reflects only the flag set through setLoadingEnabled.
     */
    override val isBusy: Boolean
        get() = isLoaderVisible

    override fun setLoadingEnabled(enabled: Boolean) {
        isLoaderVisible = enabled
    }

    override fun getItemInfo(itemPosition: Int): Pair<Widget, Long>? {
        // An empty or missing list, or a position out of range, yields null instead of throwing.
        val selections = viewModel.c().b().f() as List<GuestSelection>?
        selections?.getOrNull(itemPosition)?.let { selection ->
            return selection.c()?.let { id ->
                Widget.INVITATIONS to id.toLong()
            }
        }
        // A selection without an id also ends here, so that row gets no widget info.
        return null
    }

    override fun onResume() {
        super.onResume()
        onScreenResumed(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(this, R.string.my_invitations_title)
        observeMessages(viewModel.r(), viewLifecycleOwner)
        showMessage(
            lifecycleOwner = viewLifecycleOwner,
            backPress = true
        )
        observeItems()
    }

    private lateinit var bottomSheetDialog: BottomSheetDialog
    override fun createBottomSheet(): BottomSheetDialog {
        // Inflated with a null parent because the dialog, not this fragment, hosts the view.
        val bottomSheetView = layoutInflater.inflate(R.layout.cxe_sheet_passenger_options, null)
        return DialogUtils.createBottomSheet(this, bottomSheetView).also { bottomSheet ->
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
            // Kept so updateSheetButtons can later reach the same sheet the listeners were bound
            // to.
            bottomSheetDialog = bottomSheet
        }
    }

    private fun observeItems() {
        // Sheet buttons are recomputed on every message, tied to the view lifecycle so updates
        // stop once the view is gone.
        viewModel.r().observe(viewLifecycleOwner) {
            // An invitation counts as booked only when the nested booking value is non-null; a
            // missing item at any level disables the sheet options.
            val isBookedInvitation =
                viewModel.J()?.item?.a()?.a()?.f() != null
            // With no guest or no status, the invitation counts as SCHEDULED, which shows share
            // and hides copy.
            val status = viewModel.J()?.item?.a()?.b()?.firstOrNull()?.f() ?: GuestStatus.SCHEDULED
            updateSheetButtons(isBookedInvitation, status)
        }
    }

    // Enables the sheet options and shows only those that fit the invitation's status
    private fun updateSheetButtons(hasTravelBooking: Boolean, status: GuestStatus) {
        // Reads the lateinit field, so this throws if items are observed before createBottomSheet
        // has run.
        val sheet = bottomSheetDialog
        // Update, share and cancel are disabled without a booking, while copy and dismiss stay
        // usable.
        DialogUtils.setViewsEnabled(
            rootView = sheet,
            isEnable = hasTravelBooking,
            views = listOf(
                R.id.passenger_update_options,
                R.id.passenger_share_options,
                R.id.passenger_cancel_options
            )
        )
        sheet.findViewById<TextView>(R.id.passenger_update_options)?.apply {
            // With no registration flag on the booking, the edit option counts as registered, so
            // only an explicit false hides it.
            val isRegistered = (viewModel.J()?.item?.a()?.a()?.f()
                ?.J()) ?: true
            // Edit needs three things at once: K() explicitly false (null hides it), a SCHEDULED
            // status and a registered booking.
            ProgressUtils.setVisible(
                view = this,
                show = viewModel.K() == false && status == GuestStatus.SCHEDULED && isRegistered
            )
        }
        sheet.findViewById<TextView>(R.id.passenger_share_options)
            ?.let { trGuestShareOption ->
                ProgressUtils.setVisible(
                    view = trGuestShareOption,
                    show = status == GuestStatus.SCHEDULED
                )
            }

        // Copy shows exactly when share is hidden, so the sheet always offers one of the two.
        sheet.findViewById<TextView>(R.id.passenger_copy_options)
            ?.let { trGuestCopyOption ->
                ProgressUtils.setVisible(
                    view = trGuestCopyOption,
                    show = status != GuestStatus.SCHEDULED
                )
            }
    }

    private fun onDismissClick(view: View?) {
        viewModel.d0()
    }

    private fun onEditClick(view: View?) {
        viewModel.N()
    }

    private fun onShareClick(view: View?) {
        viewModel.P()
    }

    private fun onCopyClick(view: View?) {
        viewModel.Q()
    }

    private fun onCancelInvitationClick(view: View?) {
        // The remove action runs only from the positive button; the negative button does nothing
        // beyond closing.
        DialogUtils.showDialog(
            requireActivity(),
            getString(R.string.cxe_dialog_default_title),
            null,
            true,
            -111,
            Triple(getString(R.string.cxe_btn_remove), R.drawable.ic_dialog_positive, { viewModel.M() }),
            Triple(getString(R.string.cxe_btn_dont_remove), R.drawable.ic_dialog_negative, {})
        ).show()
    }

}
