/*
 * Base binding for a layout with one bound view, an OfflineScreenView, which the constructor
 * stores once in a public final field.
 */
package event.detail.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mitanix.baseapp.ui.view.view.OfflineScreenView;

public abstract class OfflineScreenBinding extends ViewDataBinding {
    public final OfflineScreenView offlineScreenView;

    protected OfflineScreenBinding(Object _bindingComponent, View root_, int localFieldCount_, OfflineScreenView offlineScreenView_) {
        super(_bindingComponent, root_, localFieldCount_);
        this.offlineScreenView = offlineScreenView_;
    }
}
