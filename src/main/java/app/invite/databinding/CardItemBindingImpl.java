/*
 * Wires a card-item layout to CardItemBinding with no model or observed data. It maps the layout's
 * views into a five-slot array and passes them to the base constructor. Its binding passes only
 * clear the pending flag.
 */
package app.invite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.invite.ids.InviteGuestViewIds;

public class CardItemBindingImpl extends CardItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots 1 to 4. Slot 0 is the card itself, which mapBindings finds by its
        // tag.
        sViewsWithIds.put(InviteGuestViewIds.cardTrailingIcon, 1);
        sViewsWithIds.put(InviteGuestViewIds.cardSecondaryText, 2);
        sViewsWithIds.put(InviteGuestViewIds.cardPrimaryText, 3);
        sViewsWithIds.put(InviteGuestViewIds.cardLeadingIcon, 4);
    }
    /**
     * Starting at -1 makes the binding count as pending until invalidateAll sets it to 0x1 and the
     * first pass clears it.
     */
    private long dirtyFlags = -1L;

    private CardItemBindingImpl(DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (MaterialCardView)bindings[0], (ImageView)bindings[4], (ImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[2]);
        // Removes the binding tag from the card once it has been mapped.
        cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public CardItemBindingImpl( DataBindingComponent bindingComponent,  View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId,  Object variable) {
        // Returns true for every variable id but stores nothing, so any setVariable call leaves
        // the views unchanged.
        return true;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all this pass does; no view is updated.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                this.dirtyFlags = 0x1;
        }
        requestRebind();
    }
}
