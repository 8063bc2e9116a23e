/*
 * Keeps the two views of a layout, an OfflineScreenView from index 0 of the mapped views and a
 * LinearLayout from index 1, plus one dirty-flag word guarded by the instance lock. The
 * constructor clears both views' tags and ends by calling v, which sets the word to 1. l resets
 * the word to 0, and u reports whether it is nonzero.
 */
package app.forum.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import com.mitanix.baseapp.ui.view.view.OfflineScreenView;

public class ForumListFragmentBinding extends OfflineScreenBindingBase {
   private static final ViewDataBinding.i_2 sIncludes = null;
   private static final SparseIntArray sViewsWithIds = null;
   private final LinearLayout rootLayout;
   private long dirtyFlags = -1L;

   private ForumListFragmentBinding(e_2 bindingComponent, View root, Object[] views) {
      super(bindingComponent, root, 0, (OfflineScreenView)views[0]);
      this.offlineScreenView.setTag(null);
      LinearLayout layout = (LinearLayout)views[1];
      this.rootLayout = layout;
      layout.setTag(null);
      this.I(root);
      this.v();
   }

   public ForumListFragmentBinding(e_2 bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.y(bindingComponent, root, 2, sIncludes, sViewsWithIds));
   }

   @Override
   protected boolean A(int localFieldId, Object object, int fieldId) {
      // No observed fields exist here, so every field change is reported as unhandled.
      return false;
   }

   @Override
   public boolean K(int variableId, Object value) {
      return true;
   }

   @Override
   protected void l() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean u() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public void v() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.E();
   }
}
