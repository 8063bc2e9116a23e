/*
 * Holds the views of the add-guest screen as final fields, together with an AddGuestViewModel for
 * a subclass to bind. The constructor passes the binding component, root view and observed-field
 * count to ViewDataBinding and stores each view as it is given. AddGuestBinding is the subclass
 * that supplies these views from its mapped bindings array.
 */
package app.invite.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mitanix.feature_invite.ui.viewmodel.AddGuestViewModel;

public abstract class AbstractAddGuestBinding extends ViewDataBinding {

    public final TextView titleText;

    public final MaterialButton submitButton;

    public final ChipGroup chipGroup;

    public final TextInputLayout inputLayout;

    public final TextInputEditText inputEdit;

    public final CoordinatorLayout rootLayout;

    public final RecyclerView guestList;

    public final TextView subtitleText;

    /**
     * Protected and set by the subclass's setViewModel; here it is only declared, for the
     * subclass's executeBindings to read.
     */
    protected AddGuestViewModel viewModel;

    protected AbstractAddGuestBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
            MaterialButton submitButton, ChipGroup chipGroup, TextInputLayout inputLayout,
            TextInputEditText inputEdit, CoordinatorLayout rootLayout, RecyclerView guestList,
            TextView subtitleText) {
        // The base class must get the component, root and count of observed fields before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.chipGroup = chipGroup;
        this.inputLayout = inputLayout;
        this.inputEdit = inputEdit;
        this.rootLayout = rootLayout;
        this.guestList = guestList;
        this.subtitleText = subtitleText;
    }
}
