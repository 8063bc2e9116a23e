/*
 * Binds a card layout made of a MaterialCardView, an ImageView and a TextView to text and icon
 * values held by its ActionsBinding parent. Each setter stores the value, sets a dirty bit under
 * the object's lock and requests a rebind; executeBindings later reads and clears the bits and
 * updates only the views whose inputs changed. Bit 1 marks text, bit 2 marks the icon, and bit 4,
 * set by invalidateAll, forces both to refresh.
 */
package app.ui.card;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import databinding.BR;

public class ReservationCardBinding extends ActionsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final MaterialCardView mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces that with the
     * full-refresh bit alone.
     */
    private long mDirtyFlags = -1L;

    private ReservationCardBinding(DataBindingComponent bindingComponent, View root, Object[] boundViews) {
        super(bindingComponent, root, 0);
        MaterialCardView materialCardView = (MaterialCardView) boundViews[0];
        this.mboundView0 = materialCardView;
        // Clearing each tag removes the layout's binding marker once the view has been captured.
        materialCardView.setTag(null);
        ImageView imageView = (ImageView) boundViews[1];
        this.mboundView1 = imageView;
        imageView.setTag(null);
        TextView textView = (TextView) boundViews[2];
        this.mboundView2 = textView;
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ReservationCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's 3 bound views into the array that the private
        // constructor reads at indexes 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int index, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the text and icon variables are accepted; any other id returns false, so the caller
        // knows it was not handled.
        if (variableId == BR.text) {
            setText((String) variable);
        } else {
            if (variableId != BR.icon) {
                return false;
            }
            setIcon((Drawable) variable);
        }
        return true;
    }

    @Override
    public void setIcon(Drawable drawable) {
        this.icon = drawable;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int iconVisibility;
        synchronized (this) {
            // Flags are copied and reset under the lock, so a setter that runs during the update
            // marks a fresh rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String text = this.text;
        Drawable drawable = this.icon;
        // Mask 6 covers the icon bit and the full-refresh bit; mask 5 further down covers the text
        // bit and the full-refresh bit.
        long iconDirty = dirtyFlags & 6;
        if (iconDirty != 0) {
            int hasIcon = drawable != null ? 1 : 0;
            if (iconDirty != 0) {
                if (hasIcon != 0) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // A missing icon hides the image with View.GONE (8); otherwise the image is
            // View.VISIBLE (0).
            iconVisibility = Boolean.valueOf(hasIcon != 0).booleanValue() ? 0 : 8;
        } else {
            // When the icon is untouched this value goes unused, because the block that applies it
            // is skipped as well.
            iconVisibility = 0;
        }
        if ((6 & dirtyFlags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, drawable);
            this.mboundView1.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit, which satisfies both the icon mask and the text mask
            // in executeBindings.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }
}
