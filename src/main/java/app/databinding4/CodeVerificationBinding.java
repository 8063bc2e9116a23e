/*
 * Abstract base for the code verification screen binding. It exposes a submit button, a code input
 * field, two linear layouts and nine text views as public final references, plus a protected view
 * model slot. A subclass resolves each view from the inflated layout and passes it in through the
 * constructor. The subclass's setter assigns the view model afterwards, so nothing here reads it.
 */
package app.databinding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.mitanix.feature_auth.ui.viewmodel.CodeVerificationViewModel;

public abstract class CodeVerificationBinding extends ViewDataBinding {
    public final MaterialButton submitButton;

    public final TextInputEditText codeInput;

    public final LinearLayout codeRowLayout;

    public final LinearLayout timerLayout;

    public final TextView titleText;

    public final TextView descriptionText;

    public final TextView emailText;

    public final TextView instructionText;

    public final TextView countdownText;

    public final TextView resendText;

    public final TextView resendContainerText;

    public final TextView errorText;

    public final TextView hintText;

    /**
     * Null until a subclass setter assigns it; readers must allow for that.
     */
    protected CodeVerificationViewModel viewModel;

    protected CodeVerificationBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaterialButton submitButton, TextInputEditText codeInput,
        LinearLayout codeRowLayout, LinearLayout timerLayout, TextView titleText,
        TextView descriptionText, TextView emailText, TextView instructionText,
        TextView countdownText, TextView resendText, TextView resendContainerText,
        TextView errorText, TextView hintText) {
        // The local field count sets how many observable sources the subclass can register with
        // the base class.
        super(_bindingComponent, _root, _localFieldCount);
        // All view references are fixed at construction and stay valid for the binding's lifetime.
        this.submitButton = submitButton;
        this.codeInput = codeInput;
        this.codeRowLayout = codeRowLayout;
        this.timerLayout = timerLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.emailText = emailText;
        this.instructionText = instructionText;
        this.countdownText = countdownText;
        this.resendText = resendText;
        this.resendContainerText = resendContainerText;
        this.errorText = errorText;
        this.hintText = hintText;
    }

}
