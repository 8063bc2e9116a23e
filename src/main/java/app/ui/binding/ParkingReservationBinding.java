/*
 * Abstract base for the parking reservation form binding. It holds final references to its
 * thirteen views and a protected ParkingReservationViewModel slot for a subclass. The views
 * include a license dropdown inside a TextInputLayout, a DateTimePicker, a submit button, title,
 * hint and error texts, and an offline screen view. The constructor stores each view it is given
 * under its field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.mitanix.baseapp.ui.view.view.DateTimePicker;
import com.mitanix.baseapp.ui.view.view.OfflineScreenView;
import com.mitanix.component_access.ui.viewmodel.ParkingReservationViewModel;

public abstract class ParkingReservationBinding extends ViewDataBinding {

    @NonNull
    public final MaterialAutoCompleteTextView licenseDropdown;

    @NonNull
    public final LinearLayout actionContainer;

    @NonNull
    public final ConstraintLayout formLayout;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final LinearLayout timeContainer;

    @NonNull
    public final DateTimePicker dateTimePicker;

    @NonNull
    public final TextView titleText;

    /**
     * Declared as a plain View; it receives the constructor's divider argument.
     */
    @NonNull
    public final View errorCardView;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextInputLayout licenseLayout;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final OfflineScreenView offlineView;

    /**
     * Nothing in this class reads or writes it, so it stays null until a subclass assigns it.
     */
    @Nullable
    protected ParkingReservationViewModel mViewModel;

    /**
     * A subclass must pass views in this parameter order, which differs from the field order.
     * Every parameter type matches its field's type, and divider accepts any View.
     */
    protected ParkingReservationBinding(Object bindingComponent, View root, int localFieldCount
            , com.google.android.material.textfield.MaterialAutoCompleteTextView licenseDropdown
            , com.google.android.material.button.MaterialButton submitButton
            , com.mitanix.baseapp.ui.view.view.DateTimePicker dateTimePicker
            , android.view.View divider
            , android.widget.LinearLayout timeContainer
            , androidx.constraintlayout.widget.ConstraintLayout formLayout
            , android.widget.LinearLayout actionContainer
            , com.mitanix.baseapp.ui.view.view.OfflineScreenView offlineView
            , androidx.core.widget.NestedScrollView scrollView
            , com.google.android.material.textfield.TextInputLayout licenseLayout
            , android.widget.TextView titleText
            , android.widget.TextView hintText
            , android.widget.TextView errorText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.licenseDropdown = licenseDropdown;
        this.submitButton = submitButton;
        this.dateTimePicker = dateTimePicker;
        // The divider argument is stored as errorCardView.
        this.errorCardView = divider;
        this.timeContainer = timeContainer;
        this.formLayout = formLayout;
        this.actionContainer = actionContainer;
        this.offlineView = offlineView;
        this.scrollView = scrollView;
        this.licenseLayout = licenseLayout;
        this.titleText = titleText;
        this.hintText = hintText;
        this.errorText = errorText;
    }

}
