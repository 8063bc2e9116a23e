/*
 * Binds a card layout that has no variables and no observed data. The constructor maps nine views,
 * passes eight of them to AbstractCardItemBinding and keeps the root card itself. After that,
 * executeBindings only clears the dirty flags, since there are no expressions to evaluate.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import resources.ViewIds;

public class AmenityCardBinding extends AbstractCardItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    @NonNull
    private final MaterialCardView mCardView;

    static {
        // Slots 1 to 8 are all looked up by id; slot 0 is the root card.
        sViewsWithIds.put(ViewIds.contentLayout, 1);
        sViewsWithIds.put(ViewIds.cardView, 2);
        sViewsWithIds.put(ViewIds.startIcon, 3);
        sViewsWithIds.put(ViewIds.endIcon, 4);
        sViewsWithIds.put(ViewIds.nameText, 5);
        sViewsWithIds.put(ViewIds.detailText, 6);
        sViewsWithIds.put(ViewIds.startRow, 7);
        sViewsWithIds.put(ViewIds.endRow, 8);
    }

    private AmenityCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0,
                (MaterialCardView) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[8],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[5],
                (TextView) bindings[6]);
        // The root card is not among the views passed to the base class, so it is held here and
        // its tag is cleared.
        this.mCardView = (MaterialCardView) bindings[0];
        this.mCardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public AmenityCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for every id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind; clearing the flags is what makes hasPendingBindings false
        // after the first pass.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used; any non-zero value means a pass is pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
