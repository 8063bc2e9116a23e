/*
 * Abstract base for the privacy policy screen binding. It exposes an accept button, the
 * coordinator layout, a scroll view and two text views as public final references, and a protected
 * view model slot. A subclass finds these views in the inflated layout and passes them in through
 * the constructor. The subclass's setter assigns the view model afterwards.
 */
package app.databinding4;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.mitanix.feature_auth.ui.viewmodel.PrivacyPolicyViewModel;

public abstract class PrivacyPolicyBinding extends ViewDataBinding {
    public final MaterialButton acceptButton;

    public final CoordinatorLayout coordinatorLayout;

    public final ScrollView contentScroll;

    public final TextView bodyText;

    public final TextView titleText;

    /**
     * Stays null until the subclass setter runs.
     */
    protected PrivacyPolicyViewModel viewModel;

    protected PrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton acceptButton, CoordinatorLayout coordinatorLayout, ScrollView contentScroll,
        TextView bodyText, TextView titleText) {
        // The local field count sets how many LiveData or observable slots the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = acceptButton;
        this.coordinatorLayout = coordinatorLayout;
        this.contentScroll = contentScroll;
        this.bodyText = bodyText;
        this.titleText = titleText;
    }

}
