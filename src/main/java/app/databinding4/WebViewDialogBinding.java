/*
 * Declares typed references to a web-view dialog's app bar, Compose host, coordinator and toolbar,
 * plus a bindable WebViewViewModel slot. WebViewDialogBindingImpl fills them in its constructor
 * and in setViewModel.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.mitanix.feature_auth.ui.viewmodel.WebViewViewModel;

public abstract class WebViewDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only stored by the subclass; no binding expression reads it.
     */
    @Bindable
    protected WebViewViewModel viewModel;

    /**
     * Passes localFieldCount to the base class; WebViewDialogBindingImpl gives zero because
     * nothing in this layout is observed.
     */
    @SuppressWarnings({"unused", "deprecation"})
    protected WebViewDialogBinding(Object bindingComponent, View root, int localFieldCount,
                                   AppBarLayout appBar, ComposeView composeView, CoordinatorLayout coordinator, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.composeView = composeView;
        this.coordinator = coordinator;
        this.toolbar = toolbar;
    }

}
