/*
 * The fragment runs a guest-invitation screen. It binds a guest list, a date-interval picker and a
 * chip group of receptions to LiveData on a view model supplied by Koin, and routes per-guest
 * actions through a bottom sheet. Tapping a guest row stores that guest as the pending prompt and
 * opens the options; the sheet's buttons read the guest back through selectedGuest and end by
 * setting guestOptions to null. Saving to device contacts writes at once when WRITE_CONTACTS is
 * held; otherwise it asks for the permission and writes in the result callback. In show-only mode
 * the row callbacks are withheld and the chips become uncheckable.
 */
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
import app.dialog.FeatureType as OfflineFeature
import app.dialog.buildContextDialog
import app.dialog.createBottomSheet
import app.invite.databinding.AbstractInviteGuestBinding
import app.invite.ids.DrawableIds
import app.invite.ids.InviteBindingIds
import app.invite.ids.InviteGuestStrings
import app.invite.ids.InviteGuestViewIds
import app.invite.ids.StyleIds
import app.fragment.OfflineScreenHost as ScreenLayoutHost
import messages.MessageScreen as OfflineStateObserver
import hosts.AppBarScreen as TabsHost
import app.tooltip.TooltipDialog as Tooltip
import app.analytics6.InvitationStep
import app.ui.animation.createChip
import app.ui.animation.makeClickableText
import analytics.ScreenViewName as ScreenViewAction
import app.config.FeatureFlags
import analytics.logEvent
import app.util.PermissionUtils
import app.util.ToastUtil
import app.model.NavigationItem
import entity.GuestEntity as ParticipantEntity
import app.model.UserStatus

/**
 * Invite-guest screen: shows the guest list, the invitation period and the
 * reception choice, and offers per-guest actions in a bottom sheet.
 */
class InviteGuestFragment : BaseFragment<AbstractInviteGuestBinding>(InviteBindingIds.fragmentInviteGuest), TabsHost, ScreenLayoutHost,
    OfflineStateObserver {
    /**
     * The fragment arguments are passed as the Koin parameter when they exist; otherwise an empty
     * parameter set is passed.
     */
    override val viewModel: InviteGuestViewModel by viewModel(
        parameters = { arguments?.let { parametersOf(it) } ?: parametersOf() }
    )
    /**
     * Used as the event name in the appState analytics observer, while the logged screen_class
     * there changes with the auth state.
     */
    override val screenName = InvitationStep.CreateStep

    /**
     * Removes the given guest from the view model. It is given to the adapter as its delete
     * callback, and as null in show-only mode.
     */
    private val onGuestSelected: (ParticipantEntity) -> Unit = { guest -> viewModel.removeGuest(guest) }
    /**
     * The pending prompt must be set before the options open, because every sheet action finds its
     * guest through selectedGuest, which reads that prompt.
     */
    private val onSelectionChanged: (NavigationItem) -> Unit = { item ->
        viewModel.setPendingPrompt(item)
        viewModel.openGuestOptions()
    }
    override val hostView: View? get() = view
    override val titleRes: Int = InviteGuestStrings.TITLE

    /**
     * Registered as a field initializer because the Activity Result API needs launchers registered
     * before the fragment is started.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean -> onPermissionResult(isGranted) }

    override fun onStart() {
        super.onStart()
        // The app bar is set up again on every start, as well as in onViewCreated.
        setUpAppBar(requireView())
    }

    /**
     * Only the permission launcher calls this. A denial saves nothing and shows no message. The
     * guest is read again here, so a pending prompt that is null by now gives insertContact two
     * null values.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            insertContact(
                selectedGuest()?.fullName,
                selectedGuest()?.email
            )
        }
    }

    // Adds a new raw contact with the given name and work e-mail to the device contacts.
    private fun insertContact(contactName: String?, contactEmail: String?) {
        // The raw-contact insert must stay at index 0, because the name and e-mail rows take its
        // new id through back reference 0.
        val operations = ArrayList<ContentProviderOperation>()
        operations.add(
            ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build()
        )
        // Each data row is added only for a non-null value. For example, a guest with an e-mail
        // but no name gives a two-operation batch: the raw contact and the e-mail.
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
        // The e-mail is always stored with the work type, whatever the guest's address is.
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
        // The whole list goes to the contacts provider in one applyBatch call. Any exception is
        // printed and turned into the failure toast instead of reaching the caller.
        try {
            requireContext().contentResolver.applyBatch(ContactsContract.AUTHORITY, operations)
            ToastUtil.INSTANCE.showRes(InviteGuestStrings.SAVED, null)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.INSTANCE.showRes(InviteGuestStrings.SAVE_FAILED, null)
        }
    }

    /**
     * The sheet is built from an inflated layout. Each action is found with a nullable lookup, so
     * a layout that lacks an id simply leaves that action unbound.
     */
    override fun createBottomSheet(): BottomSheetDialog = createBottomSheet(
            layoutInflater.inflate(InviteBindingIds.sheet, null)
        ).apply {
                findViewById<TextView?>(InviteGuestViewIds.addGuest)?.setOnClickListener {
                    // The edited name reaches the view model only through the dialog callback.
                    // guestOptions is cleared right after the dialog opens, not after the user
                    // confirms.
                    AddGuestFragment.showEditGuestDialog(requireActivity(), selectedGuest()!!) { salutation, firstName, lastName ->
                        viewModel.updateGuestName(salutation, firstName, lastName)
                    }
                    viewModel.guestOptions.value = null
                }
                findViewById<TextView?>(InviteGuestViewIds.saveContact)?.setOnClickListener {
                    // With the permission already granted, the contact is written at once.
                    // Otherwise the request is launched, and onPermissionResult writes it later.
                    // Either way guestOptions is cleared straight away.
                    if (PermissionUtils.isPermissionGranted(requireContext(), Manifest.permission.WRITE_CONTACTS)) {
                        insertContact(
                            selectedGuest()!!.fullName,
                            selectedGuest()!!.email
                        )
                    } else {
                        permissionLauncher.launch(Manifest.permission.WRITE_CONTACTS)
                    }
                    viewModel.guestOptions.value = null
                }
                findViewById<TextView?>(InviteGuestViewIds.selectGuest)?.setOnClickListener {
                    // This action removes the selected guest from the list, the same effect as the
                    // row's delete callback.
                    viewModel.removeGuest(selectedGuest()!!)
                    viewModel.guestOptions.value = null
                }
                findViewById<TextView?>(InviteGuestViewIds.dismiss)?.setOnClickListener {
                    // Dismiss only clears guestOptions and leaves the guest list unchanged.
                    viewModel.guestOptions.value = null
                }
            }

    // ==================== VIEW SETUP ====================

    override fun onViewCreated(
        view: View,
        bundle: Bundle?
    ) {
        super.onViewCreated(view, bundle)
        view.apply {
            setUpAppBar(view)
            // Observation is tied to viewLifecycleOwner, so it stops when the view is destroyed,
            // even though the fragment lives on.
            observeMessages(viewModel.guestOptions, viewLifecycleOwner)
            // The last two arguments are both callbacks, and both simply reload the data through
            // refresh.
            initOfflineScreen(
                viewLifecycleOwner,
                OfflineScreenView.OfflineScreenType.ALL_TYPE_OF_SCREENS,
                OfflineFeature.INVITATIONS,
                true,
                { viewModel.refresh() },
                { viewModel.refresh() }
            )
            // The adapter must be attached before observeViewModel runs, because the guestList and
            // selectedInvitation observers cast the recycler's adapter to GuestAdapter.
            findViewById<RecyclerView>(InviteGuestViewIds.recycler).apply {
                adapter = GuestAdapter(
                    onSelectionChanged = if (viewModel.isShowOnly) null else onSelectionChanged,
                    onDeleteClicked = if (viewModel.isShowOnly) null else onGuestSelected,
                )
            }

            observeViewModel()
            bindClickListeners()
            // The CHANGING transition animates the container's bounds when its children change
            // size, for example when a section grows or shrinks.
            findViewById<LinearLayout>(InviteGuestViewIds.container).layoutTransition =
                LayoutTransition().apply { enableTransitionType(LayoutTransition.CHANGING) }
            findViewById<ImageView>(InviteGuestViewIds.helpIcon).also {
                // The icon itself is passed both as the tooltip anchor and as the clicked view.
                it.setOnClickListener { v -> showHintTooltip(it, v) }
            }
        }
    }

    private fun bindClickListeners() {
        view?.findViewById<TextView?>(InviteGuestViewIds.textView)?.setOnClickListener {
            // The list of shared elements holds only the tapped text view, looked up again by id.
            viewModel.navigateWithSharedElements(listOf(view?.findViewById<TextView>(InviteGuestViewIds.textView)!!))
        }
        // The first checked chip's tag is the value the receptions observer matches against
        // reception uuids. It is stored in guestsSummary, and a chip without a String tag is
        // ignored.
        view?.findViewById<ChipGroup?>(InviteGuestViewIds.chipGroup)?.setOnCheckedStateChangeListener { chipGroup, checkedIds ->
            (chipGroup.findViewById<Chip>(checkedIds.first())?.tag as? String)?.let {
                viewModel.guestsSummary.value = it
            }
        }
    }

    // ==================== OBSERVERS ====================

    private fun observeViewModel() {
        // invitationPeriod is cast to MutableLiveData so the picker can write edits back into it.
        // The last two flags are false in show-only mode.
        view?.findViewById<DateTimePicker>(InviteGuestViewIds.datePicker)?.bindSources(
            viewModel.invitationPeriod as androidx.lifecycle.MutableLiveData<org.joda.time.MutableInterval>,
            null,
            false,
            !viewModel.isShowOnly,
            !viewModel.isShowOnly
        )
        // Each emitted guest list replaces the adapter's contents.
        viewModel.guestList.observe(viewLifecycleOwner) {
            (view?.findViewById<RecyclerView>(InviteGuestViewIds.recycler)?.adapter as GuestAdapter).updateGuests(it)
        }
        // The chips are rebuilt from scratch on every emission. The chip whose tag equals
        // guestsSummary is then checked again. For example, receptions A and B with guestsSummary
        // equal to B's uuid give two chips with B checked. A null list leaves the group empty.
        viewModel.receptions.observe(viewLifecycleOwner) {
            view?.findViewById<ChipGroup?>(InviteGuestViewIds.chipGroup)?.removeAllViews()
            it?.forEach { company ->
                view?.findViewById<ChipGroup?>(InviteGuestViewIds.chipGroup)
                    ?.addView(
                            createChip(requireContext(), company.uuid, company.name, false)
                        )
            }
            it?.find { reception ->
                            reception.uuid == viewModel.guestsSummary.value
                        }
                ?.also { reception ->
                    (view?.findViewById<ChipGroup?>(InviteGuestViewIds.chipGroup)?.children
                        ?.firstOrNull { child ->
                            child.tag == reception.uuid
                        } as? Chip)?.isChecked = true
                }
            // Checkability is set after the stored choice is checked, so show-only mode still
            // shows that choice.
            view?.findViewById<ChipGroup?>(InviteGuestViewIds.chipGroup)?.children?.forEach {
                (it as Chip).isCheckable = !viewModel.isShowOnly
            }
        }
        viewModel.selectedInvitation.observe(viewLifecycleOwner) {
            (view?.findViewById<CollapsingToolbarLayout?>(InviteGuestViewIds.toolbarLayout))?.apply {
                // The title is chosen in order of priority: show-only mode first, then an existing
                // invitation (the summary title), then the default title.
                title = getString(
                    if (viewModel.isShowOnly) {
                        InviteGuestStrings.SHOW_ONLY
                    } else if (it != null) {
                        InviteGuestStrings.SUMMARY
                    } else {
                        InviteGuestStrings.TITLE
                    }
                )
            }
            (view?.findViewById<RecyclerView>(InviteGuestViewIds.recycler)?.adapter as GuestAdapter)
                .setShowEmpty(viewModel.selectedInvitation.value == null)
        }
        viewModel.descriptionRead.observe(viewLifecycleOwner) {
            // The first-time description dialog appears only when descriptionRead is exactly false
            // and guests can be managed. A null value, or no rights, falls to the else branch.
            if (it == false && viewModel.canManageGuests) {
                view?.findViewById<TextView?>(InviteGuestViewIds.statusText)?.text = null
                requireActivity().buildContextDialog(
                    null,
                    getString(
                        InviteGuestStrings.DIALOG_TITLE,
                        FeatureFlags.brandName()
                    ),
                    true,
                    positive = Triple(
                        getString(InviteGuestStrings.OK),
                        DrawableIds.iconOne,
                        { dialog -> viewModel.markDescriptionRead(); dialog?.dismiss() }
                    )
                ).apply {
                    // Closing the dialog in any way marks the description as read. After the OK
                    // button, markDescriptionRead runs once in the button callback and again when
                    // the dismiss listener fires.
                    setOnDismissListener { viewModel.markDescriptionRead() }
                    show()
                }
            } else {
                // Otherwise the status line shows the warning with a clickable link. Tapping the
                // link replaces the text with the same description the dialog shows.
                view?.findViewById<TextView?>(InviteGuestViewIds.statusText)?.apply {
                    setText(InviteGuestStrings.WARNING)
                    makeClickableText(getString(InviteGuestStrings.LINK)) {
                        text = getString(
                            InviteGuestStrings.DIALOG_TITLE,
                            FeatureFlags.brandName()
                        )
                    }
                }
            }
        }
        viewModel.vipSettings.observe(viewLifecycleOwner) {
            // The non-short-circuit and evaluates all three operands. The dialog shows only when
            // vipSettings is true, dialogSeen is exactly false and guests can be managed.
            if ((it == true) and (viewModel.dialogSeen.value == false) and viewModel.canManageGuests) {
                requireContext().buildContextDialog(
                    null, getString(
                        InviteGuestStrings.GOT_IT
                    ), false,
                    positive = Triple(
                        getString(InviteGuestStrings.CANCEL),
                        DrawableIds.iconOne,
                        { dialog ->
                            viewModel.markDialogSeen()
                            // Only this button marks the dialog as seen. If the dialog is closed
                            // another way, it can show again on a later vipSettings emission.
                            dialog?.dismiss()
                        })
                ).show()
            }
        }

        // Each appState emission logs one screen-view event. The when is used as a value, so the
        // compiler requires a branch for every UserStatus; a new status needs a new branch here.
        // For example, ANONYMOUS logs the name of NotLoggedInStep.
        viewModel.appState.observe(viewLifecycleOwner) { state ->
            analytics.logEvent(
                ScreenViewAction.instance,
                screenName,
                bundleOf(
                    "screen_class" to when (state.authState) {
                        UserStatus.DEFAULT,
                        UserStatus.ANONYMOUS -> InvitationStep.NotLoggedInStep

                        UserStatus.VERIFIED,
                        UserStatus.SIGNED_IN -> InvitationStep.CreateStep

                        UserStatus.NOT_VERIFIED,
                        UserStatus.MANUAL_VERIFICATION_WAITING,
                        UserStatus.MANUAL_VERIFICATION_REQUIRED -> InvitationStep.NotVerifiedStep
                    }.name
                )
            )
        }
    }

    // ==================== HELPER METHODS ====================

    /** The guest whose options sheet is open (the row last tapped). */
    private fun selectedGuest() = viewModel.getPendingPromptValue()?.item as ParticipantEntity?

    private fun showHintTooltip(hintIcon: ImageView, anchorView: View) {
        // The icon's window coordinates position the tooltip. For an icon at (100, 500) that is 48
        // by 48 pixels, x is 100 + 32 = 132 and y is 500 − 96 = 404, which is two-thirds across
        // the icon and two icon heights above its top.
        val containerLocation = IntArray(2)
        hintIcon.getLocationInWindow(containerLocation)

        Tooltip(requireContext(), requireActivity(), StyleIds.TOOLTIP)
            .setContent(
                    content = getString(InviteGuestStrings.HINT)
                )
            .setTitle(
                title = getString(InviteGuestStrings.GOT_IT),
            )
            .addAnchorView(hintIcon)
            .showAt(
                xValue = containerLocation[0] + hintIcon.width * 2 / 3,
                yValue = containerLocation[1] - hintIcon.height * 2,
            )
    }
}
