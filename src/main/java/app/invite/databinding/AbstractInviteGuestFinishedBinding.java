/*
 * Holds the views of the screen shown after an invitation is sent: an app bar and toolbar, a
 * result card and icon, two buttons, a guest list and two text views. It also declares an
 * InviteGuestFinishedViewModel field for a subclass to bind. The constructor passes the component,
 * root and observed-field count to ViewDataBinding and stores each view argument.
 * InviteGuestFinishedBindingImpl supplies these views and wires the click handling.
 */
package app.invite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.mitanix.feature_invite.ui.viewmodel.InviteGuestFinishedViewModel;

public abstract class AbstractInviteGuestFinishedBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final MaterialButton primaryButton;

    public final MaterialCardView resultCard;

    public final ImageView resultIcon;

    public final ConstraintLayout contentLayout;

    public final CoordinatorLayout rootLayout;

    public final NestedScrollView scrollContainer;

    public final RecyclerView guestList;

    public final Toolbar toolbar;

    public final MaterialButton doneButton;

    public final TextView titleText;

    public final TextView messageText;

    /**
     * Assigned by InviteGuestFinishedBindingImpl.setViewModel and read there when primaryButton is
     * clicked.
     */
    protected InviteGuestFinishedViewModel viewModel;

    protected AbstractInviteGuestFinishedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, MaterialButton primaryButton, MaterialCardView resultCard,
            ImageView resultIcon, ConstraintLayout contentLayout, CoordinatorLayout rootLayout,
            NestedScrollView scrollContainer, RecyclerView guestList, Toolbar toolbar,
            MaterialButton doneButton, TextView titleText, TextView messageText) {
        // After the base constructor runs, each final field is assigned from the argument in the
        // same position. Swapping primaryButton and doneButton would compile, because both are
        // MaterialButton.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.primaryButton = primaryButton;
        this.resultCard = resultCard;
        this.resultIcon = resultIcon;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.scrollContainer = scrollContainer;
        this.guestList = guestList;
        this.toolbar = toolbar;
        this.doneButton = doneButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
