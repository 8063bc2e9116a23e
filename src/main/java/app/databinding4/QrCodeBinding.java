/*
 * Abstract base for the QR code screen binding. It exposes an app bar, the coordinator layout, a
 * Compose view container and a toolbar as public final references, and holds a protected view
 * model slot that a subclass setter assigns.
 */
package app.databinding4;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.mitanix.feature_auth.ui.viewmodel.QrCodeViewModel;

public abstract class QrCodeBinding extends ViewDataBinding {
    public final AppBarLayout appBar;

    public final CoordinatorLayout coordinatorLayout;

    public final ComposeView composeContainer;

    public final Toolbar toolbar;

    /**
     * Null until the subclass setter stores a value.
     */
    protected QrCodeViewModel viewModel;

    protected QrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, CoordinatorLayout coordinatorLayout, ComposeView composeContainer,
        Toolbar toolbar) {
        // The local field count tells the base class how many observable sources may be tracked;
        // the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.composeContainer = composeContainer;
        this.toolbar = toolbar;
    }

}
