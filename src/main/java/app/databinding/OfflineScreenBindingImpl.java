/*
 * Binds a layout whose only view is the root OfflineScreenView and which has no variables or
 * observed fields. Each binding pass only clears the dirty flag, and the constructor clears the
 * view's tag and tags the root with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.mitanix.baseapp.ui.view.view.OfflineScreenView;

public class OfflineScreenBindingImpl extends OfflineScreenBinding {
   private static final IncludedLayouts sIncludes = null;

   private static final SparseIntArray sViewsWithIds = null;

   /**
    * Starts as -1, and the constructor's invalidateAll replaces it with 0x1, so hasPendingBindings
    * is true until the first executeBindings pass.
    */
   private long mDirtyFlags = -1L;

   public OfflineScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
   }

   private OfflineScreenBindingImpl(DataBindingComponent bindingComponent, View root,
       Object[] bindings) {
      super(bindingComponent, root, 0
            , (OfflineScreenView) bindings[0]
            );
      this.offlineScreen.setTag((Object) null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 0x1L;
      }
      requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returns true for any variable id while storing nothing.
      return true;
   }

   @Override
   protected void executeBindings() {
      // Nothing to bind: the pass only clears the flag that invalidateAll set, which makes
      // hasPendingBindings false.
      synchronized (this) {
         mDirtyFlags = 0;
      }
   }
}
