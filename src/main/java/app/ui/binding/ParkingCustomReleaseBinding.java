/*
 * Abstract base for the parking custom release screen binding. It holds final references to the
 * action button, Compose view, offline screen view and container layout, plus a protected
 * ParkingCustomReleaseViewModel that a subclass sets.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.mitanix.baseapp.ui.view.view.OfflineScreenView;
import com.mitanix.component_access.ui.viewmodel.ParkingCustomReleaseViewModel;

public abstract class ParkingCustomReleaseBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final OfflineScreenView offlineView;

    /**
     * Null until a subclass's setViewModel stores one. ParkingCustomReleaseBindingImpl reads it to
     * set the button's enabled state.
     */
    @Nullable
    protected ParkingCustomReleaseViewModel mViewModel;

    /**
     * The parameters come in a different order from the fields, and a subclass must follow this
     * parameter order.
     */
    protected ParkingCustomReleaseBinding(Object bindingComponent, View root, int localFieldCount
            , com.google.android.material.button.MaterialButton actionButton
            , androidx.compose.ui.platform.ComposeView composeView
            , com.mitanix.baseapp.ui.view.view.OfflineScreenView offlineView
            , android.widget.LinearLayout containerLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.composeView = composeView;
        this.offlineView = offlineView;
        this.containerLayout = containerLayout;
    }

}
