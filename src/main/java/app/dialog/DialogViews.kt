/*
 * Builds dialog UI pieces: a rounded bottom sheet that opens fully expanded, activity and context
 * dialogs whose optional buttons come from (label, int, callback) triples, and inflated form
 * controls (single-line and multiline text inputs, dropdown, switch, text view). Each control
 * builder swaps the layout's own view id for a caller-chosen id and reports edits or selections
 * through an optional callback. Edits and selections also clear the control's error. The input and
 * dropdown builders pass their hint through applyHint, which moves long hints into a separate
 * message view. setViewsEnabled later finds controls again by those caller ids.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Outline
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dialogs.ActivityDialog
import dialogs.ContextDialog
import dialogs.Dialog2
import dialogs.DialogItem
import app.mapper.ImageMapper
import res.Dimens
import res.LayoutDefaults
import res.StringRes
import res.StyleRes
import res.ViewIds
import views.ProgressUtils

fun Fragment.createBottomSheet(
    contentView: View,
): BottomSheetDialog {
    val dialog = BottomSheetDialog(requireContext(), StyleRes.BOTTOM_SHEET)
    dialog.setContentView(contentView)
    dialog.setCancelable(true)
    // The outline is taller than the view by one radius, so the bottom corners fall outside the
    // view and only the top two corners show as rounded once clipToOutline is set below.
    contentView.outlineProvider =
        object : ViewOutlineProvider() {
            override fun getOutline(
                view: View,
                outline: Outline,
            ) {
                // Resolves to the Fragment's resources and is read again each time the outline is
                // computed.
                val radius = resources.getDimension(Dimens.CORNER_RADIUS)

                outline.setRoundRect(
                    0,
                    0,
                    view.width,
                    view.height + radius.toInt(),
                    radius,
                )
            }
        }
    contentView.clipToOutline = true
    // On every show the sheet is forced to STATE_EXPANDED instead of opening at its default state.
    dialog.setOnShowListener { di -> expandSheet(di) }
    return dialog
}

/**
 * The cast assumes the interface is a BottomSheetDialog, which holds for the listener set in
 * createBottomSheet; if the sheet frame is not found, the state is left unchanged.
 */
private fun expandSheet(di: DialogInterface) {
    val layout =
        (di as BottomSheetDialog)
            .findViewById<FrameLayout>(ViewIds.DESIGN_BOTTOM_SHEET)
    layout?.let {
        BottomSheetBehavior
            .from(it)
            .state = BottomSheetBehavior.STATE_EXPANDED
    }
}

/**
 * Each triple supplies the button label, an int handed to MenuItem2, and a no-argument callback; a
 * null triple passes a null item to ActivityDialog.
 */
fun Activity.buildDialog(
    title: String?,
    message: String?,
    cancelable: Boolean = false,
    iconRes: Int = -111,
    positive: Triple<String, Int, () -> Unit>? = null,
    negative: Triple<String, Int, () -> Unit>? = null,
    view: View? = null,
): ActivityDialog {
    val positiveItem =
        positive?.let {
            MenuItem2(
                it.first,
                it.second,
                object : DialogItem.Listener {
                    override fun onClick(
                        dialog: Dialog2?,
                        which: Int,
                    ) {
                        // The callback runs first and the dialog is then dismissed, so callers
                        // never dismiss it themselves; a null dialog skips the dismiss.
                        it.third()
                        dialog?.dismiss()
                    }
                },
            )
        }
    val negativeItem =
        negative?.let {
            MenuItem2(
                it.first,
                it.second,
                object : DialogItem.Listener {
                    override fun onClick(
                        dialog: Dialog2?,
                        which: Int,
                    ) {
                        it.third()
                        dialog?.dismiss()
                    }
                },
            )
        }
    return ActivityDialog(this, title, message, cancelable, positiveItem, negativeItem, iconRes, view)
}

/**
 * Unlike buildDialog, callbacks receive the dialog and nothing dismisses it here, so each callback
 * decides whether to close it.
 */
fun Context.buildContextDialog(
    title: String?,
    message: String?,
    cancelable: Boolean = false,
    iconRes: Int = -111,
    positive: Triple<String, Int, (Dialog2?) -> Unit>? = null,
    negative: Triple<String, Int, (Dialog2?) -> Unit>? = null,
    view: View? = null,
    imageMapper: ImageMapper? = null,
): ContextDialog {
    val positiveItem =
        positive?.let {
            MenuItem2(
                it.first,
                it.second,
                object : DialogItem.Listener {
                    override fun onClick(
                        dialog: Dialog2?,
                        which: Int,
                    ) {
                        it.third(dialog)
                    }
                },
            )
        }

    val negativeItem =
        negative?.let {
            MenuItem2(
                it.first,
                it.second,
                object : DialogItem.Listener {
                    override fun onClick(
                        dialog: Dialog2?,
                        which: Int,
                    ) {
                        it.third(dialog)
                    }
                },
            )
        }

    return ContextDialog(
        this,
        title,
        message,
        cancelable,
        positiveItem,
        negativeItem,
        iconRes,
        view,
        imageMapper,
    )
}

fun createTextInput(
    context: Context,
    id: Int,
    hint: String?,
    text: String? = null,
    inputType: Int = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME,
    onChange: ((String) -> Unit)? = null,
): View {
    val view = LayoutInflater.from(context).inflate(LayoutDefaults.TEXT_INPUT, null)
    view.applyHint(hint)
    val editText = view.findViewById<TextInputEditText>(ViewIds.TEXT_INPUT_EDIT)
    // After this the field is only reachable by the caller's id, not by the layout's own id.
    editText.id = id
    editText.inputType = inputType
    // Exact equality: a type such as TYPE_CLASS_NUMBER or TYPE_NUMBER_FLAG_DECIMAL does not get
    // the 12-character cap.
    if (inputType == InputType.TYPE_CLASS_NUMBER) {
        editText.filters = arrayOf(InputFilter.LengthFilter(12))
    }
    // The watcher is added before setText below, so the initial text is also reported once through
    // onChange.
    onChange?.let {
        editText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Any validation error shown on the field is cleared as soon as the text
                    // changes.
                    editText.error = null
                    it.invoke(charSequence.toString())
                }

                override fun afterTextChanged(editable: Editable?) {}
            },
        )
    }
    editText.setText(text)
    return view
}

/**
 * itemList pairs hold a value and a label; only labels go to the adapter, so a list position maps
 * straight back to its pair.
 */
fun createDropdown(
    context: Context,
    id: Int,
    itemList: List<Pair<Int, String>>,
    hint: String?,
    selectedId: Int?,
    onSelect: ((Array<Int>) -> Unit)?,
): View {
    val dropdownView: View = LayoutInflater.from(context).inflate(LayoutDefaults.DROPDOWN, null)
    dropdownView.applyHint(hint)
    val dropdown = dropdownView.findViewById<MaterialAutoCompleteTextView>(ViewIds.AUTO_COMPLETE)
    val adapter =
        ArrayAdapter(
            context,
            LayoutDefaults.DROPDOWN_ITEM,
            ViewIds.DROPDOWN_TEXT,
            itemList.map(Pair<Int, String>::second),
        )
    dropdown.setAdapter(adapter)
    // Without onSelect no click listener is installed, though a preselection still fills the text.
    onSelect?.let {
        dropdown.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                selectItem(
                    dropdownView,
                    itemList,
                    onSelect,
                    id,
                    position,
                )
            }
    }
    // selectedId is used as a position in itemList, not matched against the pairs' first values:
    // selectedId 2 picks itemList[2]. It is posted so it runs after this method has returned and
    // the TextInputLayout id below is already set.
    selectedId?.let {
        dropdown.post {
            if (it >= 0) {
                selectItem(dropdownView, itemList, onSelect, id, it)
            }
        }
    }
    // selectItem looks the TextInputLayout up by this id to clear its error, so this assignment
    // must happen before any selection runs.
    dropdownView.findViewById<TextInputLayout>(ViewIds.TEXT_INPUT_LAYOUT).id = id
    return dropdownView
}

/**
 * Shared by the click listener and the posted preselection; it receives a list position in the
 * parameter named it.
 */
private fun selectItem(
    dropdownView: View,
    itemList: List<Pair<Int, String>>,
    onSelect: ((Array<Int>) -> Unit)?,
    id: Int,
    it: Int,
) {
    // Passing false for filter stops the adapter from narrowing its list to the chosen label.
    dropdownView
        .findViewById<MaterialAutoCompleteTextView>(ViewIds.AUTO_COMPLETE)
        .setText(itemList[it].second, false)
    // The callback gets a one-element array holding the pair's first value, not its label.
    onSelect?.invoke(arrayOf(itemList[it].first))
    dropdownView.findViewById<TextInputLayout>(id).error = null
}

fun createSwitch(
    context: Context,
    id: Int,
    text: String?,
    checked: Boolean?,
    onChange: ((Int?, Boolean) -> Unit)?,
): SwitchMaterial {
    val switch =
        LayoutInflater
            .from(context)
            .inflate(LayoutDefaults.SWITCH, null) as SwitchMaterial
    switch.id = id
    switch.text = text
    onChange?.let {
        switch.setOnCheckedChangeListener { btn, isChecked ->
            switch.error = null
            // The id reported is the switch's own, which is the caller's id set above.
            onChange(btn?.id, isChecked)
        }
    }
    // Posted after the listener is attached, so a true checked value also fires onChange once;
    // null is treated as false.
    switch.post {
        switch.isChecked = checked == true
    }
    return switch
}

fun createTextView(
    context: Context,
    id: Int,
    text: Spanned?,
): View {
    val view = LayoutInflater.from(context).inflate(LayoutDefaults.TEXT_VIEW, null)
    val textView: TextView = view.findViewById(ViewIds.TEXT_VIEW)
    // The caller's id replaces the inflated TextView's id, so it is found later by that id.
    textView.id = id
    textView.text = text
    return view
}

fun createMultilineInput(
    context: Context,
    id: Int,
    hint: String?,
    text: String?,
    lines: Int,
    onChange: ((String) -> Unit)?,
): View {
    val view = LayoutInflater.from(context).inflate(LayoutDefaults.MULTILINE, null)
    view.applyHint(hint)
    val editText: TextInputEditText = view.findViewById(ViewIds.TEXT_INPUT_EDIT)
    editText.id = id
    // The text is set before the watcher is added, so unlike createTextInput the initial text is
    // not reported through onChange.
    editText.setText(text)
    // setLines fixes the box height at the given number of lines.
    editText.setLines(lines)
    onChange?.let {
        editText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    editText.error = null
                    onChange(charSequence.toString())
                }

                override fun afterTextChanged(editable: Editable?) {}
            },
        )
    }
    return view
}

/**
 * Ids not found in the sheet are skipped; each Number is truncated with toInt before lookup.
 */
fun BottomSheetDialog.setViewsEnabled(
    enabled: Boolean,
    textViewId: List<Number>,
) {
    textViewId.forEach { id ->
        findViewById<TextView>(id.toInt())?.apply {
            // Clickable and focusable are switched along with enabled.
            isEnabled = enabled
            isClickable = enabled
            isFocusable = enabled
        }
    }
}

fun View.applyHint(
    hint: String?,
) {
    // Long labels move into the message view and the field gets a generic hint
    if (hint != null && hint.length >= 42) {
        findViewById<TextView>(ViewIds.MESSAGE)
            ?.also { textView ->
                textView.text = hint
                ProgressUtils.show(textView)
            }
        findViewById<TextInputLayout>(ViewIds.TEXT_INPUT_LAYOUT)
            ?.apply {
                this.hint = this@applyHint.context.getString(StringRes.LONG_TEXT_HINT)
            }
        findViewById<TextInputLayout>(ViewIds.SECOND_TEXT_INPUT_LAYOUT)
            ?.apply {
                this.hint = this@applyHint.context.getString(StringRes.LONG_TEXT_HINT)
            }
    } else {
        // For shorter or null hints the message view goes to ProgressUtils.hide and both layouts
        // take the hint directly, so null clears their hint.
        findViewById<TextView>(ViewIds.MESSAGE)
            ?.also(ProgressUtils::hide)
        findViewById<TextInputLayout>(ViewIds.TEXT_INPUT_LAYOUT)
            ?.apply {
                this.hint = hint
            }
        findViewById<TextInputLayout>(ViewIds.SECOND_TEXT_INPUT_LAYOUT)
            ?.apply {
                this.hint = hint
            }
    }
}
