/*
 * Pushes one title string into three views: the collapsing toolbar, the toolbar and a text view.
 * The layout has several root views, so the constructor maps all of them into a nine-slot array,
 * casts the slots into the base fields and requests a full rebind. setTitle or setVariable stores
 * the title, sets bit 0x1 and requests a rebind. executeBindings takes and clears the flags and
 * writes the title when bit 0x1 or 0x2 is set. No observable fields are tracked, so onFieldChange
 * always reports no change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ids.ItemTypes;
import ids.ResIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mitanix.baseapp.ui.view.view.SwpDiagonalOvaIconOverlayLayout;
import com.mitanix.component_gallery.ui.view.ImageGalleryView;

public class ToolbarBindingImpl extends ToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by id take slots 5 to 8 of the bindings array.
        sViewsWithIds.put(ResIds.content_layout, 5);
        sViewsWithIds.put(ResIds.gallery, 6);
        sViewsWithIds.put(ResIds.icon, 7);
        sViewsWithIds.put(ResIds.overlay_layout, 8);
    }
    // dirty bits: 0x1 title changed, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ToolbarBindingImpl(DataBindingComponent this_component, View[] this_roots) {
        // Takes one root per top-level view of the layout instead of a single root.
        this(this_component, this_roots, ViewDataBinding.mapBindings(this_component, this_roots, 9, sIncludes, sViewsWithIds));
    }

    private ToolbarBindingImpl(DataBindingComponent this_component, View[] this_roots, Object[] this_bindings) {
        // Slots 0 to 4 hold the app bar, collapsing toolbar, title text, toolbar and container, in
        // that order; only these five have their tags cleared below.
        super(this_component, this_roots[0], 0, (AppBarLayout) this_bindings[0], (CollapsingToolbarLayout) this_bindings[1], (ConstraintLayout) this_bindings[5], (SwpDiagonalOvaIconOverlayLayout) this_bindings[8], (ImageGalleryView) this_bindings[6], (ImageView) this_bindings[7], (FrameLayout) this_bindings[4], (Toolbar) this_bindings[3], (TextView) this_bindings[2]);
        this.appBar.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.container.setTag(null);
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        // Tags every root, so the binding can be found from any of them.
        setRootTag(this_roots);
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
            // Bit 0x2 forces the title to be written even if setTitle was never called, which puts
            // null into all three views.
            this.mDirtyFlags = 2L;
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
        // Only ItemTypes.TYPE_SECOND maps to the title. An argument that is not a String fails the
        // cast.
        if (ItemTypes.TYPE_SECOND == variableId) {
            setTitle((String) arg);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ItemTypes.TYPE_SECOND);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one block means a setTitle call during this pass
        // schedules a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String title = null;

        // The 0x3 mask covers both bits. Flags 0x1 after setTitle or 0x2 after invalidateAll both
        // write the title, while flags of 0 leave the views untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            title = this.title;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.collapsingToolbar.setTitle(title);
            this.toolbar.setTitle(title);
            // The text view goes through TextViewBindingAdapter.setText, which skips the update
            // when the text is unchanged.
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
}
