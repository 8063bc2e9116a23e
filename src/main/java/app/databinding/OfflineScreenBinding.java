/*
 * Holds the single offline-screen view of a layout binding with no variables;
 * OfflineScreenBindingImpl fills it from the inflated root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mitanix.baseapp.ui.view.view.OfflineScreenView;

public abstract class OfflineScreenBinding extends ViewDataBinding {
   public final OfflineScreenView offlineScreen;

   protected OfflineScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
       OfflineScreenView offlineScreen) {
      super(_bindingComponent, _root, _localFieldCount);
      this.offlineScreen = offlineScreen;
   }
}
