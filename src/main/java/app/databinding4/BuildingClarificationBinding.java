/*
 * Abstract base for the building clarification screen binding. It holds public final references to
 * three dropdowns, their three input layouts, a confirm button and three text views, plus a
 * protected view model slot. A subclass finds each view in the inflated layout and hands it to the
 * constructor. The subclass's setter fills the view model later, so the fields and the view model
 * are set at different times.
 */
package app.databinding4;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.mitanix.feature_auth.ui.viewmodel.BuildingClarificationViewModel;

public abstract class BuildingClarificationBinding extends ViewDataBinding {
    public final MaterialAutoCompleteTextView firstDropdown;

    public final MaterialAutoCompleteTextView secondDropdown;

    public final MaterialAutoCompleteTextView thirdDropdown;

    public final MaterialButton confirmButton;

    public final TextInputLayout firstInputLayout;

    public final TextInputLayout secondInputLayout;

    public final TextInputLayout thirdInputLayout;

    public final TextView headerText;

    public final TextView actionText;

    public final TextView footerText;

    /**
     * Stays null until a subclass setter assigns it, so any code reading it must handle null.
     */
    protected BuildingClarificationViewModel viewModel;

    protected BuildingClarificationBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaterialAutoCompleteTextView firstDropdown,
        MaterialAutoCompleteTextView secondDropdown, MaterialAutoCompleteTextView thirdDropdown,
        MaterialButton confirmButton, TextInputLayout firstInputLayout,
        TextInputLayout secondInputLayout, TextInputLayout thirdInputLayout, TextView headerText,
        TextView actionText, TextView footerText) {
        // The local field count tells the base class how many observable sources this binding can
        // track at once; the subclass passes its own count.
        super(_bindingComponent, _root, _localFieldCount);
        // The references never change after construction, so callers may cache them for the
        // binding's lifetime.
        this.firstDropdown = firstDropdown;
        this.secondDropdown = secondDropdown;
        this.thirdDropdown = thirdDropdown;
        this.confirmButton = confirmButton;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.headerText = headerText;
        this.actionText = actionText;
        this.footerText = footerText;
    }

}
