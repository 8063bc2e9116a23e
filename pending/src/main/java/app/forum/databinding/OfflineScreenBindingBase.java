/*
 * An abstract ViewDataBinding base that passes the component, root view and local field count to
 * its superclass and exposes the given OfflineScreenView as a public final field.
 */
package app.forum.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mitanix.baseapp.ui.view.view.OfflineScreenView;

public abstract class OfflineScreenBindingBase extends ViewDataBinding {
   public final OfflineScreenView offlineScreenView;

   protected OfflineScreenBindingBase(Object bindingComponent, View root, int localFieldCount, OfflineScreenView offlineScreenView) {
      super(bindingComponent, root, localFieldCount);
      this.offlineScreenView = offlineScreenView;
   }
}
