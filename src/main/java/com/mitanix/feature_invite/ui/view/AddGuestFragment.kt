/*
 * A fragment for building an invitation's guest list: it picks guests from the device contacts,
 * takes an e-mail address typed by hand, offers recent guests, and shows the chosen guests as
 * chips that can be edited or removed. Touching the input field either opens the contact picker or
 * first asks for READ_CONTACTS; the picked contact's id drives queries for name, photo and e-mail,
 * and a contact with no e-mail is sent through a dialog that asks for one. Every selection, edit
 * and removal goes to AddGuestViewModel, and its guests and recentGuests LiveData are observed to
 * redraw the chips and the recent list. The view model's contactsPermission value is shared state:
 * it is set in onCreate, set again when the permission is granted, and read on touch and on
 * resume.
 */
package com.mitanix.feature_invite.ui.view

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.provider.ContactsContract
import android.text.InputType
import android.util.Patterns
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.launch
import com.google.android.material.textfield.TextInputEditText
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.feature_invite.ui.adapter.GuestAdapter
import com.mitanix.feature_invite.ui.viewmodel.AddGuestViewModel
import app.analytics6.InvitationStep
import dialogs.Dialog2
import app.dialog.buildContextDialog as buildDialog
import app.dialog.createTextInput
import app.invite.ids.DrawableIds
import app.invite.ids.InviteBindingIds
import app.invite.ids.InviteGuestStrings
import app.invite.ids.InviteGuestViewIds
import app.invite.databinding.AbstractAddGuestBinding
import entity.GuestEntity
import tabs.TabFragment as TabsFragment
import app.ui.animation.createActionChip
import app.util.PermissionUtils.isPermissionGranted as hasPermission
import extensions.setVisible
import app.analytics.setupFragmentDefaults
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Locale
import java.util.Timer

class AddGuestFragment : BaseFragment<AbstractAddGuestBinding>(InviteBindingIds.fragmentAddGuest), TabsFragment {

    /**
     * The fragment arguments are passed to the view model as parameters when present; otherwise it
     * gets empty parameters.
     */
    override val viewModel: AddGuestViewModel by viewModel {
        arguments?.let { parametersOf(it) } ?: parametersOf()
    }

    override val screenName: InvitationStep = InvitationStep.AddGuestStep
    override val titleRes = InviteGuestStrings.addGuestTitle

    /**
     * Lets onResume tell the first resume after creation apart from later ones.
     */
    private var resumedBefore: Boolean = false
    private var timer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupFragmentDefaults()
        // The permission state is read once here and kept in the view model, so the touch handler
        // and onResume decide from it rather than querying the system again.
        viewModel.contactsPermission.value = hasPermission(requireContext(), Manifest.permission.READ_CONTACTS)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        detachFragmentView()

        // The first resume only sets the flag, so no refresh runs straight after creation. Later
        // resumes, such as coming back from the contact picker, refresh only when contacts access
        // is granted.
        if (resumedBefore) {
            if (viewModel.contactsPermission.value == true) {
                viewModel.refresh(requireContext())
            }
        } else {
            resumedBefore = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachFragmentView(view)

        observeViewModel()

        // The field behaves as a button. Acting only on ACTION_DOWN gives one launch per touch
        // rather than one per move or up event. Returning true for every event consumes it, so the
        // field never takes focus or opens the keyboard.
        binding.inputEdit.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                if (viewModel.contactsPermission.value == true) {
                    pickContactLauncher.launch()
                } else {
                    contactPermissionLauncher.launch(
                        Manifest.permission.READ_CONTACTS
                    )
                }
            }
            true
        }

        // Clears the view model, then leaves the screen through the activity's back dispatcher.
        binding.submitButton.setOnClickListener {
            viewModel.clear()
            requireActivity().run {
                onBackPressedDispatcher.onBackPressed()
            }
        }

        binding.root.findViewById<View>(InviteGuestViewIds.addGuestManually).setOnClickListener {
            showManualDialog()
        }

        // Picking a recent guest passes false as the second argument, while guests built from a
        // contact or a completed missing-email dialog pass true.
        binding.guestList.adapter = GuestAdapter {
            viewModel.selectGuest(it.getItem() as GuestEntity, false)
        }
    }

    private fun observeViewModel() {
        viewModel.guests.observe(viewLifecycleOwner) {
            // The chips are rebuilt from scratch on each emission, and a null list leaves the
            // group empty.
            binding.chipGroup.removeAllViews()
            it?.forEach { entry ->
                // Falls back to the e-mail address when the guest has no name
                val name = entry.fullName.ifBlank { entry.email }
                binding.chipGroup.addView(
                    createActionChip(
                        requireContext(),
                        entry.id,
                        name,
                        entry.photoUrl,
                        {
                            // The first callback opens the edit dialog and forwards the edited
                            // names to the view model. The trailing callback removes this guest.
                            showEditGuestDialog(requireActivity(), entry) { id, firstName, lastName ->
                                viewModel.updateGuest(id, firstName, lastName)
                            }
                        }
                    ) {
                        viewModel.removeGuest(entry)
                    }
                )
            }
        }
        viewModel.recentGuests.observe(viewLifecycleOwner) {
            // The subtitle and the list are both hidden when the recent list is null or empty, yet
            // the adapter still receives the value.
            binding.subtitleText.setVisible(!it.isNullOrEmpty())
            binding.guestList.setVisible(!it.isNullOrEmpty())
            (binding.guestList.adapter as GuestAdapter).updateGuests(it)
        }
    }

    // Builds a guest from the picked contact; asks for an e-mail address when the contact has none
    private fun loadContact(
        contactId: String
    )  {
        // Queries the generic Data table for the contact's rows. The id is a plain value with no
        // wildcard, so LIKE matches it exactly, and only the first row is read after moveToFirst.
        requireContext().contentResolver.query(ContactsContract.Data.CONTENT_URI,
            arrayOf(ContactsContract.Data.CONTACT_ID, ContactsContract.Data.DISPLAY_NAME, ContactsContract.Data.PHOTO_THUMBNAIL_URI),
            "${ContactsContract.Data.CONTACT_ID} LIKE ?",
            arrayOf(contactId), null
        )?.use { cursor ->
            if (!cursor.isClosed) {
                cursor.moveToFirst()
                val id = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID))
                // Title-cases the first character with the default locale, then splits once at the
                // first space. For example, "anna maria smith" becomes "Anna maria smith", then
                // ["Anna", "maria smith"]. A one-word name gives a null last name through
                // getOrNull(1).
                val nameCapitalized = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME))?.let {
                    if (it.isEmpty()) it
                    else it[0].run {
                        if (isLowerCase())
                            titlecase(Locale.getDefault())
                        else
                            toString()
                    } + it.substring(1)
                }?.split(" ", limit = 2)
                val thumbnail = cursor.getString(cursor.getColumnIndex((ContactsContract.Data.PHOTO_THUMBNAIL_URI)))

                // The e-mail address lives in a separate table, so it needs its own query.
                val email = loadEmail(contactId)

                val guest = GuestEntity(
                    id = id,
                    firstName = nameCapitalized?.getOrNull(0),
                    lastName = nameCapitalized?.getOrNull(1),
                    photoUrl = thumbnail,
                    email = email,
                )
                // A null or blank e-mail sends the guest through the missing-email dialog; only a
                // guest with an address is selected directly.
                if (guest.email.isNullOrBlank()) {
                    showMissingEmailDialog(guest)
                } else {
                    viewModel.selectGuest(guest, true)
                }
            }
        }
    }

    /**
     * Reads the first e-mail row of the contact from column "data1", the address column of
     * CommonDataKinds.Email. Any exception while reading, for example when there is no row, yields
     * null, and so does a null cursor through ?.use.
     */
    private fun loadEmail(contactId: String): String? {
        return requireContext().contentResolver.query(
            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
            null,
            "${ContactsContract.CommonDataKinds.Email.CONTACT_ID} LIKE ?",
            arrayOf(contactId), null
        )?.use { cursor ->
            if (!cursor.isClosed) {
                cursor.moveToFirst()
                try {
                    cursor.getString(cursor.getColumnIndex("data1"))
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
        }
    }

    /**
     * Save checks the text against Patterns.EMAIL_ADDRESS. On a match it writes the address into
     * the passed entity itself, selects it and closes the dialog. Otherwise it sets an error and
     * leaves the dialog open, so empty input is rejected too.
     */
    private fun showMissingEmailDialog(selectedGuestItem: GuestEntity) {
        val title = getString(InviteGuestStrings.missingEmailTitle)
        val message = getString(InviteGuestStrings.missingEmailMessage, selectedGuestItem.fullName)
        val submitButton: Triple<String, Int, (Dialog2?) -> Unit> = Triple(
            getString(InviteGuestStrings.missingEmailSave),
            DrawableIds.iconOne,
            { dialog ->
                val emailInput = dialog?.dialogView?.findViewById<TextInputEditText>(InviteGuestViewIds.inputEmail)
                if (Patterns.EMAIL_ADDRESS.matcher(emailInput?.text?.toString() ?: "").matches()) {
                    selectedGuestItem.email = emailInput?.text?.toString()
                    viewModel.selectGuest(selectedGuestItem, true)
                    dialog?.dismiss()
                } else {
                    emailInput?.error = getString(InviteGuestStrings.invalidEmailError)
                }
            }
        )

        val dismissButton: Triple<String, Int, (Dialog2?) -> Unit> = Triple(
            getString(InviteGuestStrings.cancel),
            DrawableIds.iconTwo,
            { it?.dismiss() }
        )

        requireActivity().buildDialog(
            title = title,
            message = message,
            cancelable = true,
            positive = submitButton,
            negative = dismissButton,
            view = context?.let {
                createTextInput(
                    context = it,
                    id = InviteGuestViewIds.inputEmail,
                    hint = getString(InviteGuestStrings.missingEmailHint),
                    inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                )
            }
        ).show()
    }

    /**
     * Lets the user add a guest by e-mail address alone.
     */
    private fun showManualDialog() {
        val title = getString(InviteGuestStrings.addGuestManuallyTitle)
        val message = getString(InviteGuestStrings.addGuestManuallyMessage)
        val submitButton: Triple<String, Int, (Dialog2?) -> Unit> = Triple(
            getString(InviteGuestStrings.addGuestManuallySave),
            DrawableIds.iconOne,
            { dialog ->
                val emailInput = dialog?.dialogView?.findViewById<TextInputEditText>(InviteGuestViewIds.inputEmail)
                val email = emailInput?.text?.toString()
                // Blank text and text that fails the pattern get the same error. A field that
                // cannot be found gives null text, is checked as "", and fails as well.
                if (email != null && email.isBlank()) {
                    emailInput?.error = getString(InviteGuestStrings.invalidEmailError)
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email ?: "").matches()) {
                    emailInput?.error = getString(InviteGuestStrings.invalidEmailError)
                } else {
                    // The new entity carries only the e-mail address and is selected with false.
                    viewModel.selectGuest(GuestEntity(email = email), false)
                    dialog?.dismiss()
                }
            }
        )

        val dismissButton: Triple<String, Int, (Dialog2?) -> Unit> = Triple(
            getString(InviteGuestStrings.cancel),
            DrawableIds.iconTwo,
            { it?.dismiss() }
        )

        val container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL

            addView(
                createTextInput(
                    context = context,
                    id = InviteGuestViewIds.inputEmail,
                    hint = getString(InviteGuestStrings.addGuestManuallyHint),
                    text = null,
                    inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                )
            )
        }

        requireActivity().buildDialog(
            title = title,
            message = message,
            cancelable = true,
            positive = submitButton,
            negative = dismissButton,
            view = container
        ).show()
    }

    /**
     * Both launchers are registered as property initializers, so registration happens while the
     * fragment is constructed, before it is created. The picker returns null on cancel; otherwise
     * the URI's last path segment is the contact id, and a missing segment ends the callback.
     */
    private val pickContactLauncher = registerForActivityResult(
        ActivityResultContracts.PickContact()
    ) {
        if (it != null) {
            loadContact(it.lastPathSegment ?: return@registerForActivityResult)
        }
    }

    /**
     * On grant, the shared flag is updated and the picker opens at once. A denial does nothing, so
     * the next touch asks again.
     */
    private val contactPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        if (it) {
            viewModel.contactsPermission.value = true
            pickContactLauncher.launch()
        }
    }

    companion object {
        /**
         * Lives in the companion so it needs only a Context. The callback receives the guest id
         * and both names as typed, and one of them may be blank.
         */
        fun showEditGuestDialog(
            context: Context,
            selectedGuestItem: GuestEntity,
            onEditSelectedGuest: (String?, String?, String?) -> Unit
        ) {
            val title = context.getString(InviteGuestStrings.editGuestTitle)
            val submitButton: Triple<String, Int, (Dialog2?) -> Unit> = Triple(
                context.getString(InviteGuestStrings.editGuestSave),
                DrawableIds.iconOne,
                { dialog ->
                    val firstName = dialog?.dialogView?.findViewById<TextInputEditText>(InviteGuestViewIds.inputFirstName)
                    val lastName = dialog?.dialogView?.findViewById<TextInputEditText>(InviteGuestViewIds.inputLastName)

                    val firstNameStr = firstName?.text?.toString()
                    val lastNameStr = lastName?.text?.toString()

                    // The save counts as an edit when at least one name is non-blank. The infix or
                    // evaluates both sides.
                    val nameEdited =
                        (!firstNameStr.isNullOrBlank()) or (!lastNameStr.isNullOrBlank())
                    when {
                        nameEdited -> {
                            onEditSelectedGuest(
                                selectedGuestItem.id,
                                firstNameStr,
                                lastNameStr
                            )
                            dialog?.dismiss()
                        }

                        // When both names are blank, a first-name field that was found gets the
                        // error. The last-name error shows only when the first-name text is null,
                        // so with both fields empty only the first name is flagged.
                        firstNameStr != null && firstNameStr.isBlank() -> firstName?.error =
                            context.getString(InviteGuestStrings.firstNameError)

                        else -> lastName?.error = context.getString(InviteGuestStrings.lastNameError)
                    }
                }
            )

            val dismissButton: Triple<String, Int, (Dialog2?) -> Unit> = Triple(
                context.getString(InviteGuestStrings.cancel),
                DrawableIds.iconTwo,
                { it?.dismiss() }
            )

            val container = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL

                addView(
                    createTextInput(
                        context = context,
                        id = InviteGuestViewIds.inputFirstName,
                        hint = context.getString(InviteGuestStrings.firstNameHint),
                        text = selectedGuestItem.firstName,
                        inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                    )
                )
                addView(
                    createTextInput(
                        context = context,
                        id = InviteGuestViewIds.inputLastName,
                        hint = context.getString(InviteGuestStrings.lastNameHint),
                        text = selectedGuestItem.lastName,
                        inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                    )
                )
            }

            // Passes no message, so the dialog shows the title and the two name fields prefilled
            // with the current names.
            context.buildDialog(
                title = title,
                message = null,
                cancelable = true,
                positive = submitButton,
                negative = dismissButton,
                view = container
            ).show()
        }
    }
}
