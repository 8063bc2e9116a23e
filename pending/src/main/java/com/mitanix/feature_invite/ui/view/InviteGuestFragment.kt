package com.mitanix.feature_invite.ui.view

import android.Manifest
import android.animation.LayoutTransition
import android.content.ContentProviderOperation
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.baseapp.ui.view.view.DateTimePicker
import com.mitanix.baseapp.ui.view.view.OfflineScreenView
import com.mitanix.feature_invite.ui.viewmodel.InviteGuestViewModel
import com.mitanix.feature_invite.ui.adapter.GuestAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.dialog.DialogViews
import app.dialog.OfflineFeature
import app.invite.databinding.AbstractInviteGuestBinding
import app.invite.ids.DrawableIds
import app.invite.ids.InviteBindingIds
import app.invite.ids.InviteGuestStrings
import app.invite.ids.InviteGuestViewIds
import app.invite.ids.StyleIds
import app.screen.ScreenLayoutHost
import app.tabs.OfflineStateObserver
import app.tabs.TabsHost
import app.ui.tooltip.Tooltip
import app.analytics6.InvitationStep
import app.ui.animation.ViewAnimations
import app.analytics.ScreenViewAction
import analytics.ScreenViewName
import app.analytics.logAction
import app.util.PermissionUtils
import app.util.ToastUtil
import app.model.NavigationItem
import app.model.ParticipantEntity
import app.model.UserStatus

/**
 * Invite-guest screen: shows the guest list, the invitation period and the
 * reception choice, and offers per-guest actions in a bottom sheet.
 */
class InviteGuestFragment : BaseFragment<AbstractInviteGuestBinding>(InviteBindingIds.layout), TabsHost, ScreenLayoutHost,
    OfflineStateObserver {
    /**
     * Fragment arguments, when present, are passed on as Koin parameters to the view model;
     * otherwise it gets empty parameters.
     */
    override val viewModel: InviteGuestViewModel by viewModel(
        parameters = { arguments?.let { parametersOf(it) } ?: parametersOf() }
    )
    override val screenName = InvitationStep.CreateStep

    private val onGuestSelected: (ParticipantEntity) -> Unit = { guest -> viewModel.removeGuest(guest) }
    private val onSelectionChanged: (NavigationItem) -> Unit = { item ->
        viewModel.setPendingPrompt(item)
        viewModel.openGuestOptions()
    }
    /**
     * The fragment's own root view serves as the empty view, so it is null until the view has been
     * created.
     */
    override val emptyView: View? by lazy { view }
    override val titleRes: Int? = InviteGuestStrings.TITLE

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean -> onPermissionResult(isGranted) }

    override fun f2() {
        super.f2()
        initOfflineScreen()
    }

    /**
     * After a denial nothing is saved and no message is shown; the contact is written only when
     * the permission is granted.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            // The selection is read again at grant time, so the saved contact is whichever
            // invitation is selected when the permission result arrives.
            insertContact(
                viewModel.getSelectedInvitation()?.item?.name,
                viewModel.getSelectedInvitation()?.item?.email
            )
        }
    }

    // Adds a new raw contact with the given name and work e-mail to the device contacts.
    private fun insertContact(contactName: String?, contactEmail: String?) {
        // The batch always starts with the raw-contact insert, even when both name and email are
        // null, so a contact row with no data can still be created.
        val operations = ArrayList<ContentProviderOperation>()
        // Null account type and name put the raw contact on the device-local account rather than a
        // synced one.
        operations.add(
            ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build()
        )
        if (contactName != null) {
            operations.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                    )
                    .withValue(
                        ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                        contactName
                    )
                    .build()
            )
        }
        // A null email adds no email row, and a null name above adds no name row; the raw contact
        // is still inserted.
        if (contactEmail != null) {
            operations.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE
                    )
                    .withValue(ContactsContract.CommonDataKinds.Email.DATA, contactEmail)
                    .withValue(
                        ContactsContract.CommonDataKinds.Email.TYPE,
                        ContactsContract.CommonDataKinds.Email.TYPE_WORK
                    )
                    .build()
            )
        }
        // applyBatch runs the whole list in one call; any exception ends in the failure toast and
        // no exception escapes to the caller.
        try {
            requireContext().contentResolver.applyBatch(ContactsContract.AUTHORITY, operations)
            ToastUtil.show(InviteGuestStrings.SAVED)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.show(InviteGuestStrings.SAVE_FAILED)
        }
    }

    override fun createOptionsSheet(): BottomSheetDialog = DialogViews.createBottomSheet(
            this, layoutInflater.inflate(InviteBindingIds.sheet, null)
        ).apply {
                findViewById<TextView?>(InviteGuestViewIds.addGuest)?.setOnClickListener {
                    // Assumes a selected invitation exists while the sheet is open; a null
                    // selection throws here.
                    AddGuestFragment.show(requireActivity(), viewModel.getSelectedInvitation()!!.item) { salutation, firstName, lastName ->
                        viewModel.updateGuestName(salutation, firstName, lastName)
                    }
                    viewModel.markDialogSeen()
                }
                findViewById<TextView?>(InviteGuestViewIds.saveContact)?.setOnClickListener {
                    // With WRITE_CONTACTS already granted the contact is written at once;
                    // otherwise the write waits for the launcher result.
                    if (PermissionUtils.isPermissionGranted(requireContext(), Manifest.permission.WRITE_CONTACTS)) {
                        insertContact(
                            viewModel.getSelectedInvitation()!!.item.name,
                            viewModel.getSelectedInvitation()!!.item.email
                        )
                    } else {
                        permissionLauncher.launch(Manifest.permission.WRITE_CONTACTS)
                    }
                    // The sheet is marked seen straight away, without waiting for the permission
                    // result or the save.
                    viewModel.markDialogSeen()
                }
                findViewById<TextView?>(InviteGuestViewIds.selectGuest)?.setOnClickListener {
                    viewModel.removeGuest(viewModel.getSelectedInvitation()!!.item)
                    viewModel.markDialogSeen()
                }
                findViewById<TextView?>(InviteGuestViewIds.dismiss)?.setOnClickListener {
                    viewModel.markDialogSeen()
                }
            }

    // ==================== VIEW SETUP ====================

    override fun onViewCreated(
        view: View,
        bundle: Bundle?
    ) {
        super.onViewCreated(view, bundle)
        view.apply {
            setupAppBar(view)
            observeOfflineState(viewModel.events, viewLifecycleOwner)
            setupOfflineScreen(
                viewLifecycleOwner,
                OfflineScreenView.ScreenType.ALL_TYPE_OF_SCREENS,
                OfflineFeature.INVITATIONS,
                true,
                { viewModel.retry() },
                { viewModel.refresh() }
            )
            // In show-only mode both callbacks are null, so the list offers no selection or
            // delete.
            findViewById<RecyclerView>(InviteGuestViewIds.recycler).apply {
                adapter = GuestAdapter(
                    onSelectionChanged = if (viewModel.isShowOnly()) null else onSelectionChanged,
                    onDeleteClicked = if (viewModel.isShowOnly()) null else onGuestSelected,
                )
            }

            observeViewModel()
            bindClickListeners()
            findViewById<LinearLayout>(InviteGuestViewIds.container).layoutTransition =
                LayoutTransition().apply { enableTransitionType(LayoutTransition.CHANGING) }
            findViewById<ImageView>(InviteGuestViewIds.helpIcon).also {
                it.setOnClickListener { v -> showHintTooltip(it, v) }
            }
        }
    }

    private fun bindClickListeners() {
        view?.findViewById<TextView?>(InviteGuestViewIds.textView)?.setOnClickListener {
            viewModel.logAndNavigateToGuests(listOf(view?.findViewById<TextView>(InviteGuestViewIds.textView)!!))
        }
        view?.findViewById<ChipGroup?>(InviteGuestViewIds.chipGroup)?.setOnCheckedStateChangeListener { chipGroup, checkedIds ->
            (chipGroup.findViewById<Chip>(checkedIds.first())?.tag as? String)?.let {
                viewModel.getSelectedCompany().value = it
            }
        }
    }

    // ==================== OBSERVERS ====================

    private fun observeViewModel() {
        view?.findViewById<DateTimePicker>(InviteGuestViewIds.datePicker)?.bindSources(
            viewModel.getInvitationPeriod(),
            null,
            false,
            !viewModel.isShowOnly(),
            !viewModel.isShowOnly()
        )
        viewModel.getGuestList().observe(viewLifecycleOwner) {
            (view?.findViewById<RecyclerView>(InviteGuestViewIds.recycler)?.adapter as GuestAdapter).submitGuests(it)
        }
        viewModel.getHasGuests().observe(viewLifecycleOwner) {
            // All chips are rebuilt on each emission, so the checked state is restored from the
            // view model's selected company below, not kept by the old views.
            view?.findViewById<ChipGroup?>(InviteGuestViewIds.chipGroup)?.removeAllViews()
            it?.forEach { company ->
                view?.findViewById<ChipGroup?>(InviteGuestViewIds.chipGroup)
                    ?.addView(
                            ViewAnimations.createChip(requireContext(), company.key, company.title, false)
                        )
            }
            // If no entry matches the stored key, no chip is checked.
            it?.find { reception ->
                            reception.key == viewModel.getSelectedCompany().value
                        }
                ?.also { reception ->
                    (view?.findViewById<ChipGroup?>(InviteGuestViewIds.chipGroup)?.children
                        ?.firstOrNull { child ->
                            child.tag == reception.key
                        } as? Chip)?.isChecked = true
                }
            // Runs after the checked chip is set, so in show-only mode the restored choice stays
            // visible while the user cannot change it.
            view?.findViewById<ChipGroup?>(InviteGuestViewIds.chipGroup)?.children?.forEach {
                (it as Chip).isCheckable = !viewModel.isShowOnly()
            }
        }
        viewModel.getGuestsSummary().observe(viewLifecycleOwner) {
            (view?.findViewById<CollapsingToolbarLayout?>(InviteGuestViewIds.toolbarLayout))?.apply {
                // Show-only mode takes priority over the summary when choosing the title.
                title = getString(
                    if (viewModel.isShowOnly()) {
                        InviteGuestStrings.SHOW_ONLY
                    } else if (it != null) {
                        InviteGuestStrings.SUMMARY
                    } else {
                        InviteGuestStrings.TITLE
                    }
                )
            }
            (view?.findViewById<RecyclerView>(InviteGuestViewIds.recycler)?.adapter as GuestAdapter)
                .setShowEmpty(viewModel.getGuestsSummary().value == null)
        }
        viewModel.getDialogSeen().observe(viewLifecycleOwner) {
            // The intro dialog opens only while the dialog has not been seen and the user can
            // manage guests; every other case, null included, shows the warning text with its
            // link.
            if (it == false && viewModel.getCanManageGuests()) {
                // The status text is cleared so the warning from an earlier emission does not stay
                // behind the dialog.
                view?.findViewById<TextView?>(InviteGuestViewIds.statusText)?.text = null
                DialogViews.buildContextDialog(
                    requireActivity(),
                    null,
                    getString(
                        InviteGuestStrings.DIALOG_TITLE,
                        ScreenViewName.getName()
                    ),
                    true,
                    topButton = Triple(
                        getString(InviteGuestStrings.OK),
                        DrawableIds.ICON_ONE,
                        { viewModel.markDescriptionRead() }
                    )
                ).apply {
                    // Dismissing in any way, not only through the button, marks the description as
                    // read, so the dialog does not come back.
                    setOnDismissListener { viewModel.markDescriptionRead() }
                    show()
                }
            } else {
                view?.findViewById<TextView?>(InviteGuestViewIds.statusText)?.apply {
                    setText(InviteGuestStrings.WARNING)
                    ViewAnimations.makeClickableText(this, getString(InviteGuestStrings.LINK)) {
                        // Tapping the link swaps the warning for the full dialog text in place.
                        text = getString(
                            InviteGuestStrings.DIALOG_TITLE,
                            ScreenViewName.getName()
                        )
                    }
                }
            }
        }
        viewModel.getInvitationOptions().observe(viewLifecycleOwner) {
            // The non-short-circuit `and` evaluates all three conditions; the dialog needs
            // allAsVips true, confirmation explicitly false (not null), and manage rights.
            if ((it?.allAsVips == true) and (viewModel.getAllAsVipsConfirmed().value == false) and viewModel.getCanManageGuests()) {
                DialogViews.buildDialog(
                    requireContext(), null, getString(
                        InviteGuestStrings.GOT_IT
                    ), false,
                    topButton = Triple(
                        getString(InviteGuestStrings.CANCEL),
                        DrawableIds.ICON_ONE,
                        { dialog ->
                            viewModel.confirmAllAsVips()
                            dialog?.dismiss()
                        })
                ).show()
            }
        }

        viewModel.getAppState().observe(viewLifecycleOwner) { state ->
            logAction(
                analytics = analytics,
                actionId = ScreenViewAction,
                itemName = screenName,
                params = bundleOf(
                    "screen_class" to when (state.userStatus) {
                        // The when is exhaustive over UserStatus, so adding a status without
                        // mapping it here stops the build.
                        UserStatus.DEFAULT,
                        UserStatus.ANONYMOUS -> InvitationStep.NotLoggedInStep

                        UserStatus.VERIFIED,
                        UserStatus.SIGNED_IN -> InvitationStep.CreateStep

                        UserStatus.NOT_VERIFIED,
                        UserStatus.MANUAL_VERIFICATION_WAITING,
                        UserStatus.MANUAL_VERIFICATION_REQUIRED -> InvitationStep.NotVerifiedStep
                    }.getName()
                )
            )
        }
    }

    // ==================== HELPER METHODS ====================

    private fun showHintTooltip(hintIcon: ImageView, anchorView: View) {
        // getLocationInWindow fills index 0 with x and index 1 with y in window coordinates.
        val containerLocation = IntArray(2)
        hintIcon.getLocationInWindow(containerLocation)

        Tooltip(requireContext(), requireActivity(), StyleIds.TOOLTIP)
            .setText(
                    text = getString(InviteGuestStrings.HINT)
                )
            .setPosition(
                x = containerLocation[0] + hintIcon.width * 2 / 3,
                y = containerLocation[1] - hintIcon.height * 2,
            )
            .setButtonText(
                text = getString(InviteGuestStrings.GOT_IT),
            )
            .setAnchor(hintIcon)
            .show()
    }
}
