/*
 * Base for the retailer list binding: holds the nullable RetailerListViewModel for subclasses and
 * the OfflineScreenView, assigned once in the constructor.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanix.baseapp.ui.view.view.OfflineScreenView;
import com.mitanix.feature_about.ui.viewmodel.RetailerListViewModel;

public abstract class AbstractRetailerListBinding extends ViewDataBinding {

    /**
     * Left null until a subclass assigns it.
     */
    @Nullable
    protected RetailerListViewModel viewModel;

    @NonNull
    public final OfflineScreenView offlineScreenView;

    protected AbstractRetailerListBinding(Object bindingComponent, View root, int localFieldCount, OfflineScreenView offlineScreenView) {
        super(bindingComponent, root, localFieldCount);
        this.offlineScreenView = offlineScreenView;
    }
}
