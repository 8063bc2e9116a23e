/*
 * Holds the sign-up screen's view references and view-model slot for a subclass that locates the
 * views and fills them in through the constructor. The constructor takes the name pair before the
 * email pair, and both pairs share the same types. Swapping them at a call site therefore compiles
 * but binds the wrong views.
 */
package app.databinding4;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mitanix.feature_auth.ui.viewmodel.SignUpViewModel;

public abstract class AbstractSignUpFragmentBinding extends ViewDataBinding {

    public final Button submitButton;

    public final TextInputEditText nameInput;

    public final TextInputLayout nameLayout;

    public final TextInputLayout emailLayout;

    public final TextInputEditText emailInput;

    public final ScrollView scrollView;

    public final TextView titleText;

    public final TextView footerText;

    public final TextView hintText;

    public final View divider;

    /**
     * Starts null; the subclass's setViewModel assigns it before requesting a rebind.
     */
    protected SignUpViewModel viewModel;

    protected AbstractSignUpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button submitButton, TextInputEditText nameInput, TextInputLayout nameLayout, TextInputLayout emailLayout,
        TextInputEditText emailInput, ScrollView scrollView, TextView titleText, TextView footerText, TextView hintText,
        View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.footerText = footerText;
        this.hintText = hintText;
        this.divider = divider;
    }
}
