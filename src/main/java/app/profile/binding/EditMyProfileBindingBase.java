/*
 * Declares the abstract edit-profile binding type. It holds final public references to the
 * layout's inputs, text layouts, labels, icons and containers, plus the EditMyProfileViewModel it
 * binds to. EditMyProfileBindingImpl resolves each view from the inflated layout and hands them to
 * the constructor. It then reads and writes these fields while rebinding. Nothing here reacts to
 * data; every state change happens in the subclass.
 */
package app.profile.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mitanix.feature_profile.ui.viewmodel.EditMyProfileViewModel;

/**
 * Callers reach views through these fields rather than looking them up. Each is assigned once in
 * the constructor and, being final, keeps the same reference for the life of the binding.
 */
public abstract class EditMyProfileBindingBase extends ViewDataBinding {
    public final MaterialAutoCompleteTextView languageInput;
    public final TextInputLayout emailLayout;
    public final MaterialAutoCompleteTextView countryInput;
    public final ConstraintLayout rootLayout;
    public final TextInputEditText emailInput;
    public final TextInputEditText phoneInput;
    public final TextView headerLabel;
    public final ImageView avatarImage;
    public final TextInputLayout zipLayout;
    public final TextInputLayout addressLayout;
    public final TextInputLayout cityLayout;
    public final TextView subtitleLabel;
    public final LinearLayout contentLayout;
    public final ImageView clearIcon;
    public final TextView errorLabel;
    public final TextView footerLabel;
    public final View separatorView;
    public final MaterialAutoCompleteTextView regionInput;
    public final TextInputLayout nameLayout;
    public final Button saveButton;
    public final TextInputEditText birthdayInput;
    public final ImageView backIcon;
    public final TextInputEditText nameInput;
    public final TextView hintLabel;
    public final TextInputLayout birthdayLayout;
    public final TextInputLayout phoneLayout;
    public final ImageView editAvatarIcon;
    public final View dividerView;

    /**
     * Set by EditMyProfileBindingImpl.setViewModel and read at each rebind and click. It may be
     * null, which the subclass checks before calling into it.
     */
    protected EditMyProfileViewModel viewModel;

    /**
     * Parameter order differs from the field order above, so a subclass must pass views in exactly
     * this sequence. _localFieldCount tells the base class how many observable sources the
     * subclass will register.
     */
    protected EditMyProfileBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialAutoCompleteTextView languageInput, MaterialAutoCompleteTextView countryInput,
        MaterialAutoCompleteTextView regionInput, Button saveButton, View dividerView,
        ImageView avatarImage, ImageView editAvatarIcon, ImageView backIcon, ImageView clearIcon,
        TextInputEditText nameInput, View separatorView, TextInputEditText emailInput,
        TextInputEditText phoneInput, TextInputEditText birthdayInput, TextInputLayout nameLayout,
        TextInputLayout emailLayout, TextInputLayout phoneLayout, TextInputLayout birthdayLayout,
        ConstraintLayout rootLayout, LinearLayout contentLayout, TextInputLayout addressLayout,
        TextInputLayout zipLayout, TextInputLayout cityLayout, TextView headerLabel,
        TextView errorLabel, TextView subtitleLabel, TextView hintLabel, TextView footerLabel) {
      // The component, root and slot count go to ViewDataBinding, which manages registrations and
      // rebind scheduling; the remaining arguments are stored as given.
      super(_bindingComponent, _root, _localFieldCount);
      this.languageInput = languageInput;
      this.countryInput = countryInput;
      this.regionInput = regionInput;
      this.saveButton = saveButton;
      this.dividerView = dividerView;
      this.avatarImage = avatarImage;
      this.editAvatarIcon = editAvatarIcon;
      this.backIcon = backIcon;
      this.clearIcon = clearIcon;
      this.nameInput = nameInput;
      this.separatorView = separatorView;
      this.emailInput = emailInput;
      this.phoneInput = phoneInput;
      this.birthdayInput = birthdayInput;
      this.nameLayout = nameLayout;
      this.emailLayout = emailLayout;
      this.phoneLayout = phoneLayout;
      this.birthdayLayout = birthdayLayout;
      this.rootLayout = rootLayout;
      this.contentLayout = contentLayout;
      this.addressLayout = addressLayout;
      this.zipLayout = zipLayout;
      this.cityLayout = cityLayout;
      this.headerLabel = headerLabel;
      this.errorLabel = errorLabel;
      this.subtitleLabel = subtitleLabel;
      this.hintLabel = hintLabel;
      this.footerLabel = footerLabel;
    }
}
