/*
 * Builds a form of reservation add-on fields at run time inside contentLayout and marks invalid
 * entries when the view model sends an event. The detailFields observer clears the layout and
 * rebuilds it: createFieldViewFor turns each field into a view, and a field with children also
 * gets a vertical container tagged with its id that holds indented child views. A child's view id
 * is parentId * 100 + its own id, and validateFields computes the same formula to find each view
 * again. Edits write into the field object itself and set viewModel.ready to true.
 */
package com.mitanix.feature_reservation.ui.view

import reservationanalytics.ScreenNames
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.feature_reservation.ui.viewmodel.AdditionalInfoViewModel
import databinding.AdditionalInfoBinding
import app.dialog.createDropdown
import app.dialog.createMultilineInput
import app.dialog.createSwitch
import app.dialog.createTextInput
import app.dialog.createTextView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.reservation2.FieldType
import app.reservation2.ReservationAddOnField
import resources.ReservationBR
import resources.ReservationColors
import resources.ReservationDimens
import resources.StringIds
import dispatcher.FragmentDispatcher as TabPage
import app.util.ToastUtil
import views.attach
import extensions.setVisible

/**
 * Implementing TabPage is what lets onStart and onViewCreated forward to its dispatch hooks.
 */
class AdditionalInfoFragment : BaseFragment<AdditionalInfoBinding>(ReservationBR.additionalInfoLayout), TabPage {
    /**
     * Fragment arguments, when present, become the view model's creation parameters; otherwise it
     * gets empty parameters.
     */
    override val viewModel: AdditionalInfoViewModel by viewModel { arguments?.let { parametersOf(it) } ?: parametersOf() }
    override val screenName = ScreenNames.AdditionalInfoScreen
    val titleResId = StringIds.additionalInfoTitle

    override fun onStart() {
        super.onStart()
        (this as TabPage).dispatchCreate(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (this as TabPage).dispatchViewCreated(this, view)


        // Any event triggers validation; the payload is passed on, but validateFields ignores it.
        viewModel.eventChannel.observe(viewLifecycleOwner){
            validateFields(it)
        }


        // Each emission rebuilds the whole form, and removeAllViews keeps the rows from being
        // added twice; a null list leaves the form empty.
        viewModel.detailFields.observe(viewLifecycleOwner) { fields ->
            binding.contentLayout.removeAllViews()
            fields?.forEach { field ->
                val fieldView = createFieldViewFor(field)
                fieldView?.let { binding.contentLayout.addView(it) }

                // The child container is added after the parent's own view, so the children appear
                // directly below it.
                if (!field.fields.isNullOrEmpty()) {
                    val viewGroup = LinearLayout(requireContext()).apply {
                        // The toggle callback looks up views by tag, so this tag ties a switch to
                        // its children.
                        tag = field.id
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        orientation = LinearLayout.VERTICAL
                        // Only groups under a toggle can start hidden; they show when the value is
                        // true or the string "1", and other groups stay visible.
                        if (field.type == FieldType.TOGGLE) setVisible(field.value == true || field.value == "1")
                        attach(this)
                    }

                    field.fields?.forEach { subField ->
                        val fieldV = createFieldViewFor(subField, field.id)
                        fieldV?.let {
                            it.layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                // The left margin indents children under their parent.
                                setMargins(
                                    it.context.resources.getDimension(ReservationDimens.addOnMargin).toInt(), 0, 0, 0
                                )
                            }
                            viewGroup.addView(it)
                        }
                    }

                    binding.contentLayout.addView(viewGroup)
                }
            }
        }
    }

    private fun createFieldViewFor(field: ReservationAddOnField, parentId : Int? = null) : View? {
        // Shared write-back for every input: it stores the new value on the field and marks the
        // form ready.
        val setter : (Any) -> Unit = {
            field.value = it
            viewModel.ready.value = true
        }

        // Nested fields get a view id derived from their parent's id
        val id = if(parentId != null) parentId * 100 + field.id else field.id
        // Types other than those listed get no view, but their children are still built by the
        // caller.
        return when (field.type ) {
            FieldType.TEXT ->  createTextView(requireContext(), id,viewModel.markdown.render(field.label ?: ""))
            FieldType.TEXT_FIELD -> createTextInput(requireContext(), id, field.label, field.value?.toString(), InputType.TYPE_CLASS_TEXT , setter)
            // Numbers are shown truncated, so 12.7 appears as "12"; a non-numeric value shows as
            // empty.
            FieldType.NUMBER_FIELD -> createTextInput(requireContext(), id, field.label, (field.value as? Number)?.toInt()?.toString(), InputType.TYPE_CLASS_NUMBER, setter)
            FieldType.TEXT_AREA -> createMultilineInput(requireContext(), id, field.label, field.value?.toString(), 3 ,setter)
            FieldType.LISTBOX ->{
                val context = requireContext()
                val options = field.options?.map { it.id to it.label }?: emptyList()
                // The stored value is a list whose first entry is the selected option id
                val selected = field.options?.firstOrNull { o -> o.id == (((field.value as? List<*>)?.firstOrNull() as Number?)?.toInt() ?: 0) }
                // This is -1 when no option matches and null when the field has no options.
                val selectedIndex =  field.options?.indexOf(selected)
                createDropdown(context, id, options, field.label, selectedIndex,setter)
            }
            FieldType.TOGGLE -> {
                // Besides storing the value, the callback shows or hides the view whose tag it
                // receives: only true makes it visible.
                val setterToggle : (Int?,Any) -> Unit  = { tag, value ->
                    setter(value)
                    try{
                        val child = binding.contentLayout.findViewWithTag<View>(tag)
                        child?.setVisible(value == true)
                    }catch(e: java.lang.NullPointerException){
                        e.printStackTrace()
                    }
                }
                // The switch starts checked only when the value is the string "1".
                createSwitch(requireContext(), id, field.label, field.value == "1", setterToggle )
            } else -> null
        }

    }


    /**
     * Errors are set only when a check fails, except text inputs, whose error is cleared when the
     * value is valid.
     */
    private fun validateFields(any: Any?){

        // A blank note gets an error, but the error is never cleared here.
        if(binding.noteInput.text.isNullOrBlank()){
            binding.noteInput.error = getString(StringIds.noteRequired)
        }

        viewModel.collectAddOns().forEach { field ->
            val parentId = field.parentId
            val id = if(parentId != null) (parentId * 100) + field.id else field.id
            val child = binding.contentLayout.findViewById<View>(id)
            // For text inputs, the required check wins over the range check.
            if(child is TextInputEditText) {
                child.error = when{
                    field.isMissingRequired() -> getString(StringIds.fieldRequired)
                    field.isOutOfRange() -> getString(StringIds.fieldRange, field.min, field.max)
                    else -> null
                }
            }else if(child is SwitchMaterial) {
                // Each failing required switch gets its thumb tinted and triggers its own toast.
                if (field.required == true && field.value != true) {
                    tintSwitchThumb(child as SwitchMaterial)
                    ToastUtil.INSTANCE.showRes(StringIds.fieldRequired, null)
                }
            }else if(child is TextInputLayout){
                // A required field whose value is null or an empty list counts as missing.
                if(field.required == true && (field.value == null || (field.value as? List<*>)?.isEmpty() == true)){
                    child.error = getString(StringIds.fieldRequired)
                }
            }

        }
    }

    private fun tintSwitchThumb(switchMaterial: SwitchMaterial) {
        // The first state matches unchecked and the second matches checked; they pair by index
        // with thumbColors.
        val thumbStates = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )

        val thumbColors = intArrayOf(
            requireContext().getColor(ReservationColors.unchecked),
            requireContext().getColor(ReservationColors.checked)
        )

        val thumbTintList = ColorStateList(thumbStates, thumbColors)
        // The wrapped thumb drawable is tinted, so the thumb's color follows the checked state
        // from now on.
        DrawableCompat.setTintList(DrawableCompat.wrap(switchMaterial.thumbDrawable), thumbTintList)
    }

}
