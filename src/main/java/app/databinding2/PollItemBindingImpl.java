/*
 * Concrete binding for a poll item layout. The public constructor has mapBindings fill a
 * seven-slot array from the inflated tree: the FrameLayout root goes in slot 0 and six views found
 * by id go in slots 1 to 6. The private constructor casts each slot into its field, for example
 * slot 6 to voteButton, clears the root's lookup tag, registers this binding on the root and calls
 * invalidateAll to request a first rebind. setVariable stores the model only for the viewModel id.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanix.component_poll.ui.viewmodel.PollItemViewModel;

public class PollItemBindingImpl extends PollItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the seven-entry bindings array; the root takes slot 0,
        // so the ids start at 1.
        sViewsWithIds.put(res.ViewIds.cardView, 1);
        sViewsWithIds.put(res.ViewIds.optionsLayout, 2);
        sViewsWithIds.put(res.ViewIds.questionText, 3);
        sViewsWithIds.put(res.ViewIds.optionsList, 4);
        sViewsWithIds.put(res.ViewIds.resultText, 5);
        sViewsWithIds.put(res.ViewIds.voteButton, 6);
    }
    // views
    private final FrameLayout rootLayout;

    private PollItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // The root is kept only in this class, because the parent declares no field for it.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public PollItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        // Done under the lock so that hasPendingBindings sees the whole 64-bit write, which Java
        // does not make atomic for plain long fields.
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (databinding.BR.viewModel == variableId) {
            setModel((PollItemViewModel) variable);
        }
        else {
            // Any other id leaves the model untouched and returns false, so the caller knows the
            // variable was not accepted.
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(PollItemViewModel Model) {
        this.model = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
