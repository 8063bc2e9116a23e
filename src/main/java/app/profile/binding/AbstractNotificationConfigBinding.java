/*
 * Abstract data binding for a notification settings screen that keeps final references to a
 * constraint layout and a linear layout, plus a protected model slot that a subclass fills.
 */
package app.profile.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mitanix.feature_profile.ui.viewmodel.NotificationConfigViewModel;

public abstract class AbstractNotificationConfigBinding extends ViewDataBinding {
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    protected NotificationConfigViewModel model;
    public final android.widget.LinearLayout contentLayout;

    /**
     * A concrete subclass finds the views in the inflated tree and passes them in, and the local
     * field count reserves that many observable slots in ViewDataBinding.
     */
    protected AbstractNotificationConfigBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.LinearLayout contentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
    }
}
