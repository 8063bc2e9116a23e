/*
 * Declares the email sign-in form's view references and a view-model slot. Subclasses must
 * implement setViewModel, so a parent binding can push the view model into the form through this
 * type without knowing the concrete class.
 */
package app.databinding4;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mitanix.feature_auth.ui.viewmodel.SignInViewModel;

public abstract class SignInFragmentContentBinding extends ViewDataBinding {

    public final MaterialButton submitButton;

    public final TextInputEditText emailInput;

    public final TextInputLayout inputLayout;

    public final TextView titleText;

    public final TextView messageText;

    public final TextView helperText;

    public final TextView footerText;

    protected SignInViewModel viewModel;

    protected SignInFragmentContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton submitButton, TextInputEditText emailInput, TextInputLayout inputLayout, TextView titleText,
        TextView messageText, TextView helperText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.helperText = helperText;
        this.footerText = footerText;
    }

    /**
     * The outer sign-in binding calls this whenever it rebinds after a view-model change or a full
     * invalidation; null is an allowed argument.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable SignInViewModel viewModel);
}
