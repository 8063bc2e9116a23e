/*
 * Binds a photo card layout that has no variables or observed data. The constructor maps five
 * views, hands four of them to PhotoCardBindingBase and keeps the root card; executeBindings
 * changes no views and only clears the dirty flags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import resources.ViewIds;

public class PhotoCardBinding extends PhotoCardBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    @NonNull
    private final MaterialCardView mCard;

    static {
        // Slots 1 to 4 come from these ids; slot 0 is the root card.
        sViewsWithIds.put(ViewIds.contentLayout, 1);
        sViewsWithIds.put(ViewIds.photoImage, 2);
        sViewsWithIds.put(ViewIds.nameText, 3);
        sViewsWithIds.put(ViewIds.captionText, 4);
    }

    private PhotoCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Base field title receives slot 4 (captionText) and subtitle receives slot 3 (nameText);
        // image is slot 2 and layout is slot 1.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[3]);
        this.mCard = (MaterialCardView) bindings[0];
        this.mCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public PhotoCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any id without storing a value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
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
            // Bit 1 marks a pass as pending until executeBindings clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
