/*
 * Holds one view reference, btnShowMoreFail, and a protected view-model slot for a list screen; a
 * generated subclass fills the view through the constructor and the model through setModel.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mitanix.baseapp.ui.view.view.OfflineScreenView;
import com.mitanix.feature_dashboard.ui.viewmodel.ContentBlockListViewModel;

public abstract class ContentBlockListBindingBase extends ViewDataBinding {
    public final OfflineScreenView btnShowMoreFail;

    protected ContentBlockListViewModel viewModel;

    protected ContentBlockListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        OfflineScreenView btnShowMoreFail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnShowMoreFail = btnShowMoreFail;
    }
}
