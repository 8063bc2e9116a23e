/*
 * Holds the offline-screen view and a GalleryListViewModel slot of a gallery list layout for a
 * subclass to fill.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mitanix.baseapp.ui.view.view.OfflineScreenView;
import com.mitanix.feature_about.ui.viewmodel.GalleryListViewModel;

public abstract class GalleryListBinding extends ViewDataBinding {
    @NonNull
    public final OfflineScreenView offlineScreen;
    protected GalleryListViewModel mViewModel;
    /**
     * The subclass passes the observable slot count and the offline screen it cast from its slot
     * array.
     */
    protected GalleryListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , OfflineScreenView offlineScreen
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offlineScreen = offlineScreen;
    }
}
