/*
 * Gives the sign-up success screen's binding its button, icon and two text views plus a view-model
 * slot. A subclass supplies the views to the constructor, which first forwards the binding
 * component, root and observable-slot count to ViewDataBinding.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.mitanix.feature_auth.ui.viewmodel.SignUpSuccessViewModel;

public abstract class AbstractSignUpSuccessFragmentBinding extends ViewDataBinding {

    public final MaterialButton continueButton;

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView messageText;

    /**
     * Starts null; nothing in this class assigns it.
     */
    protected SignUpSuccessViewModel viewModel;

    protected AbstractSignUpSuccessFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton continueButton, ImageView iconImage, TextView titleText, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
