/*
 * Builds the concrete binding for the access card detail dialog. A static id-to-slot table lets
 * ViewDataBinding.mapBindings walk the inflated root once and fill a 26-entry array. The private
 * constructor then casts each slot to its view type and hands it to the base class. The layout
 * binds no variables or observables, so no method here touches a view and only the dirty-flag
 * cycle remains: invalidateAll in the constructor sets the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether that clear has happened yet.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.res2.ViewIds;

public class AccessCardDetailDialogBindingImpl extends AccessCardDetailDialogBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots must match the indexes the private constructor reads. For example, slot 24 must
        // stay buttonPrimary because the constructor casts bindings[24] to MaterialButton, and a
        // swap would put a view in the wrong field or throw ClassCastException.
        sViewsWithIds.put(ViewIds.appBarLayout, 1);
        sViewsWithIds.put(ViewIds.toolbar, 2);
        sViewsWithIds.put(ViewIds.titleText, 3);
        // The detailScrollView id fills the scrollView field through slot 4.
        sViewsWithIds.put(ViewIds.detailScrollView, 4);
        sViewsWithIds.put(ViewIds.constraintRoot, 5);
        sViewsWithIds.put(ViewIds.cardThird, 6);
        sViewsWithIds.put(ViewIds.cardSecond, 7);
        sViewsWithIds.put(ViewIds.imageSix, 8);
        sViewsWithIds.put(ViewIds.imageThree, 9);
        sViewsWithIds.put(ViewIds.imageFour, 10);
        sViewsWithIds.put(ViewIds.imageFive, 11);
        sViewsWithIds.put(ViewIds.imageOne, 12);
        sViewsWithIds.put(ViewIds.textFour, 13);
        sViewsWithIds.put(ViewIds.textTwo, 14);
        sViewsWithIds.put(ViewIds.divider, 15);
        sViewsWithIds.put(ViewIds.textOne, 16);
        sViewsWithIds.put(ViewIds.layoutSecond, 17);
        sViewsWithIds.put(ViewIds.imageSeven, 18);
        sViewsWithIds.put(ViewIds.textThree, 19);
        sViewsWithIds.put(ViewIds.imageTwo, 20);
        sViewsWithIds.put(ViewIds.layoutFirst, 21);
        sViewsWithIds.put(ViewIds.buttonSecondary, 22);
        sViewsWithIds.put(ViewIds.cardFirst, 23);
        sViewsWithIds.put(ViewIds.buttonPrimary, 24);
        sViewsWithIds.put(ViewIds.txtCardDescription, 25);
    }

    /**
     * Starts at -1, with all bits set, so the binding reads as pending even before the
     * constructor's invalidateAll replaces it with 0x1.
     */
    private long dirtyFlags = -1L;

    public AccessCardDetailDialogBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // 26 slots: the root plus the 25 ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private AccessCardDetailDialogBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Zero observable fields, since this layout binds no data.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (MaterialButton) bindings[24]
                , (MaterialButton) bindings[22]
                , (MaterialCardView) bindings[23]
                , (MaterialCardView) bindings[7]
                , (TextView) bindings[3]
                , (ImageView) bindings[12]
                , (ImageView) bindings[20]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (ImageView) bindings[11]
                , (ImageView) bindings[8]
                , (ImageView) bindings[18]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[17]
                , (MaterialCardView) bindings[6]
                , (ConstraintLayout) bindings[5]
                , (CoordinatorLayout) bindings[0]
                , (NestedScrollView) bindings[4]
                , (Toolbar) bindings[2]
                , (TextView) bindings[16]
                , (TextView) bindings[14]
                , (TextView) bindings[19]
                , (TextView) bindings[13]
                , (View) bindings[15]
                , (TextView) bindings[25]
        );
        // Tags the root with the layout name; setRootTag then attaches this binding to the root.
        this.coordinatorRoot.setTag("access_card_detail_dialog");
        setRootTag(root);
        // Sets a dirty flag so the first executeBindings runs.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With zero observed fields, no change can arrive that needs a rebind, so every call
        // reports no change.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // A pass has no views to update; it only clears the flag, under the same lock that
        // invalidateAll and hasPendingBindings take.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, so the answer turns false only after executeBindings has
            // run.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any earlier bits are replaced by the single 0x1.
            dirtyFlags = 0x1L;
        }
        // The flag is set before requestRebind, so hasPendingBindings reports true until the
        // scheduled pass clears it.
        requestRebind();
    }
}
