/*
 * Holds the views of the invite-guest screen as final fields, together with an
 * InviteGuestViewModel for a subclass to bind. These include the title, submit button, chip group,
 * date-time picker, an offline view, the guest list, three switches and four labels. The
 * constructor hands the binding component, root view and observed-field count to ViewDataBinding,
 * then stores each view argument in the field of the same name. It sets no listeners, reads no
 * model values and changes no view state. A subclass must pass the views in the declared parameter
 * order, because the fields are assigned by position and not by type.
 */
package app.invite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mitanix.baseapp.ui.view.view.DateTimePicker;
import com.mitanix.baseapp.ui.view.view.OfflineScreenView;
import com.mitanix.feature_invite.ui.viewmodel.InviteGuestViewModel;

public abstract class AbstractInviteGuestBinding extends ViewDataBinding {

    public final TextView titleText;

    public final MaterialButton submitButton;

    public final ChipGroup chipGroup;

    public final DateTimePicker dateTimePicker;

    public final ImageView headerIcon;

    public final View divider;

    public final ConstraintLayout formLayout;

    public final LinearLayout contentLayout;

    public final OfflineScreenView offlineView;

    public final NestedScrollView scrollContainer;

    public final RecyclerView guestList;

    public final SwitchMaterial optionSwitchOne;

    public final SwitchMaterial optionSwitchTwo;

    public final SwitchMaterial optionSwitchThree;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    /**
     * Protected, so only a subclass sets or reads it. This class declares it but never assigns or
     * reads it.
     */
    protected InviteGuestViewModel viewModel;

    protected AbstractInviteGuestBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, MaterialButton submitButton, ChipGroup chipGroup,
            DateTimePicker dateTimePicker, ImageView headerIcon, View divider, ConstraintLayout formLayout,
            LinearLayout contentLayout, OfflineScreenView offlineView, NestedScrollView scrollContainer,
            RecyclerView guestList, SwitchMaterial optionSwitchOne, SwitchMaterial optionSwitchTwo,
            SwitchMaterial optionSwitchThree, TextView labelOne, TextView labelTwo, TextView labelThree,
            TextView labelFour) {
        // The base constructor runs first with the component, root and observed-field count. Every
        // final view field is then assigned exactly once, in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.chipGroup = chipGroup;
        this.dateTimePicker = dateTimePicker;
        this.headerIcon = headerIcon;
        this.divider = divider;
        this.formLayout = formLayout;
        this.contentLayout = contentLayout;
        this.offlineView = offlineView;
        this.scrollContainer = scrollContainer;
        this.guestList = guestList;
        this.optionSwitchOne = optionSwitchOne;
        this.optionSwitchTwo = optionSwitchTwo;
        this.optionSwitchThree = optionSwitchThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }
}
