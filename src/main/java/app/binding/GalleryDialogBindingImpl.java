/*
 * Connects the dialog layout to its view handles. It declares no variables and no observed fields,
 * so binding only clears a pending flag. The public constructor maps the inflated root into a
 * five-slot array using the id table. The private constructor casts those slots into the base
 * fields, tags the root and requests one rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import ids.ResIds;

public class GalleryDialogBindingImpl extends GalleryDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and the ids take slots 1 to 4, which the private constructor reads back
     * by index.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResIds.pager, 1);
        sViewsWithIds.put(ResIds.toolbar, 2);
        sViewsWithIds.put(ResIds.subtitle, 3);
        sViewsWithIds.put(ResIds.title, 4);
    }
    private long mDirtyFlags = -1L;

    public GalleryDialogBindingImpl(DataBindingComponent this_component, View this_root) {
        this(this_component, this_root, ViewDataBinding.mapBindings(this_component, this_root, 5, sIncludes, sViewsWithIds));
    }

    private GalleryDialogBindingImpl(DataBindingComponent this_component, View this_root, Object[] this_bindings) {
        super(this_component, this_root, 0, (ConstraintLayout) this_bindings[0], (Toolbar) this_bindings[2], (TextView) this_bindings[4], (TextView) this_bindings[3], (ViewPager2) this_bindings[1]);
        this.rootLayout.setTag("gallery_dialog");
        setRootTag(this_root);
        invalidateAll();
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
            // Bit 0x1 is the only flag. It stays set until executeBindings clears it, so
            // hasPendingBindings reports true until the rebind has run.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int mr1) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object arg) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
