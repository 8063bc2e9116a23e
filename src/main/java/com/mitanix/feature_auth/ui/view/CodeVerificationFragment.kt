/*
 * Shows a four-character code as four boxes that mirror the text of codeInput. Each text change
 * pads the input to four slots with spaces, writes one character to each box and sets
 * focusPosition to the first empty slot; the observer of focusPosition then moves the highlight
 * background. The submit button and the IME send action both pass the raw input to
 * viewModel.verifyCode. Error emissions from the view model show errorText and paint every box
 * with the error background, and any message-source emission clears the input, which resets the
 * boxes.
 */
package com.mitanix.feature_auth.ui.view

import analytics.AnalyticsLabel
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.feature_auth.ui.viewmodel.CodeVerificationViewModel
import coroutine.launchCoroutine
import app.databinding4.CodeVerificationBinding
import extensions.hide
import extensions.hideKeyboard
import extensions.show
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import auth.AppStrings
import auth.BindingIds
import auth.DrawableIds

class CodeVerificationFragment :
    BaseFragment<CodeVerificationBinding>(BindingIds.CODE_VERIFICATION_FRAGMENT) {

    /**
     * Koin builds the view model with the arguments bundle as its parameter, or with no parameters
     * when the fragment has no arguments.
     */
    override val viewModel: CodeVerificationViewModel by viewModel(parameters = {
        arguments?.let { parametersOf(it) } ?: parametersOf()
    })

    override val screenName: AnalyticsLabel.CodeScreen = AnalyticsLabel.CodeScreen

    /**
     * 1-based index of the box to highlight, where 0 means none; it starts at 1 so the first box
     * is highlighted once the observer attaches.
     */
    private val focusPosition : MutableLiveData<Int> = MutableLiveData(1)
    /**
     * Marks an unfilled slot, so a space typed into codeInput is treated as an empty slot.
     */
    private val placeholderChar = ' '

    companion object

    /**
     * Resets all four boxes to the inactive background and hides errorText, then marks only the
     * box at position; 0 or any value outside 1..4 leaves every box inactive.
     */
    private fun highlightDigit(position: Int) {
        listOf(binding.titleText, binding.descriptionText, binding.emailText, binding.instructionText).forEach {
            it.setBackgroundResource(DrawableIds.INACTIVE_CODE_DIGIT)
        }
        binding.errorText.hide()
        when (position) {
            1 -> binding.titleText
            2 -> binding.descriptionText
            3 -> binding.emailText
            4 -> binding.instructionText
            else -> null
        }?.apply {
            setBackgroundResource(DrawableIds.CURRENT_CODE_DIGIT)
        }
    }

    private fun setupInputListeners() {
        listOf(binding.titleText, binding.descriptionText, binding.emailText, binding.instructionText).forEach { digitField ->
            digitField.setOnClickListener { onDigitClick(it) }
        }
        binding.submitButton.setOnClickListener { onVerifyClick(it) }
        binding.codeInput.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            onEditorAction(v, actionId, event)
        }
        binding.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Example: s = "12" gives the slots ['1','2',' ',' '], so focusPosition becomes 3, the
            // submit button stays disabled and the last two boxes show a space. Only the first
            // four characters are ever read.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val list:List<Char>  = buildList {
                    repeat(4) {
                        if(it < (s?.length ?: 0) && s != null) add(s[it])
                        else  add(placeholderChar)
                    }
                }
                // The flag makes sure only the first empty slot sets focusPosition.
                var anyHasBeenHighlighted = false
                repeat(4) {
                    if (!anyHasBeenHighlighted && list[it] == placeholderChar) {
                        focusPosition.value = it + 1
                        anyHasBeenHighlighted = true
                    }
                }
                // The button is enabled only at exactly four characters.
                binding.submitButton.isEnabled = s?.length == 4
                // All digits entered: no digit box is highlighted
                if(!list.contains(placeholderChar)) focusPosition.value = 0
                binding.titleText.text = list[0].toString()
                binding.descriptionText.text = list[1].toString()
                binding.emailText.text = list[2].toString()
                binding.instructionText.text = list[3].toString()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun onDigitClick(view: View) {
        // Clearing the error first lets the error observer hide errorText before the input regains
        // focus.
        viewModel.clearError()
        focusInputAndShowKeyboard()
    }

    private fun onVerifyClick(view: View) {
        viewModel.verifyCode(binding.codeInput.text.toString())
    }

    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            // Runs the same verification as the submit button, then hides the keyboard.
            viewModel.verifyCode(binding.codeInput.text.toString())
            requireActivity().hideKeyboard()
            return true
        }
        return true
    }

    private fun observeViewModel() {
        // Null positions are ignored.
        focusPosition.observe(viewLifecycleOwner) { position ->
            position?.let { highlightDigit(it) }
        }

        viewModel.getMessageSource().observe(viewLifecycleOwner) {
            // Clearing the text fires the watcher with an empty string, which blanks all boxes and
            // sets focusPosition to 1, which also hides errorText.
            binding.codeInput.setText("")
        }

        viewModel.getErrorMessage().observe(viewLifecycleOwner) { sth ->
            if (sth != null) {
                // Accepts either literal text or a string resource id.
                val text = when (sth) {
                    is String -> sth
                    is Int -> getString(sth)
                    else -> throw Throwable("unknown error text message type")
                }
                binding.errorText.text = text
                binding.errorText.show()
                binding.errorText.setOnClickListener { onErrorClick(it) }
                // The error background stays on the boxes until the next highlightDigit call
                // replaces it.
                listOf(
                    binding.titleText,
                    binding.descriptionText,
                    binding.emailText,
                    binding.instructionText
                ).forEach { it.setBackgroundResource(DrawableIds.ERROR_INPUT) }
            } else {
                launchCoroutine {
                    binding.errorText.hide()
                }
            }
        }
    }

    private fun onErrorClick(view: View) {
        viewModel.clearError()
    }

    private fun showEmailHint() {
        // Only the first occurrence of the email in the formatted string is made bold.
        arguments?.getString("userEmail")?.let { email ->
            binding.countdownText.text =
                SpannableString(getString(AppStrings.CODE_SCREEN_AGREEMENT_FORMAT, email)).apply {
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        toString().indexOf(email),
                        toString().indexOf(email) + email.length,
                        0
                    )
                }
        }
    }

    private fun focusInputAndShowKeyboard() {
        // Requests focus before asking the input method manager to show the soft keyboard for
        // codeInput.
        binding.codeInput.requestFocus()
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            binding.codeInput,
            0
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before the observers, and focusPosition's starting value of 1 is
        // delivered when its observer attaches.
        focusInputAndShowKeyboard()
        showEmailHint()
        setupInputListeners()
        observeViewModel()
    }
}
