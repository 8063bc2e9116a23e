/*
 * Binds a row card layout that has no variables or observed data. The constructor maps four views,
 * passes the icon and two texts to InfoRowBindingBase and keeps the root card itself;
 * executeBindings only clears the dirty flags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import resources.ViewIds;

public class InfoRowBinding extends InfoRowBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    @NonNull
    private final MaterialCardView mCard;

    static {
        // Slots 1 to 3 come from these ids; base field image takes rowIcon, title takes nameText
        // and subtitle takes valueText.
        sViewsWithIds.put(ViewIds.rowIcon, 1);
        sViewsWithIds.put(ViewIds.nameText, 2);
        sViewsWithIds.put(ViewIds.valueText, 3);
    }

    private InfoRowBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        // Slot 0 is the root card, kept privately; only its tag is cleared.
        this.mCard = (MaterialCardView) bindings[0];
        this.mCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public InfoRowBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root card plus three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the flags is the whole pass.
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
