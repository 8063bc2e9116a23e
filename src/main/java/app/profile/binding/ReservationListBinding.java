/*
 * Binds a reservation list layout whose only dynamic part is a click listener on a button that
 * calls the model's goBackToList. setModel stores the model and sets a dirty bit, but
 * executeBindings applies the listener only when the invalidate bit is set. A newly set model
 * therefore takes effect through the click handler, which reads the current model field at click
 * time. The abstract base supplies the scroll view, coordinator, recycler view and swipe-refresh
 * layout.
 */
package app.profile.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanix.feature_profile.ui.viewmodel.MyReservationListViewModel;

import ui.listeners.ClickListener;
import profile.BindingVariables;
import profile.ViewIds;

public class ReservationListBinding extends AbstractReservationListBinding implements ClickListener.ClickCallback  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdsToIndex = new SparseIntArray();

    static {
        // Slots 0 and 1, the coordinator root and the action button, are missing from this map, so
        // they are resolved by tag and have their tags cleared in the constructor.
        viewIdsToIndex.put(ViewIds.swipeRefreshLayout, 2);
        viewIdsToIndex.put(ViewIds.recyclerView, 3);
        viewIdsToIndex.put(ViewIds.scrollView, 4);
    }
    // views
    public final com.google.android.material.button.MaterialButton actionButton;
    // listeners
    private final View.OnClickListener clickCallback;

    // bit 0: model, bit 1: invalidate all
    private long mDirtyFlags = -1L;
    public ReservationListBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, 0 to 4: the root, the action button and the three views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdsToIndex));
    }
    private ReservationListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.coordinatorLayout.setTag(null);
        // Assigned after super because the abstract base has no parameter for this view.
        this.actionButton = (com.google.android.material.button.MaterialButton) bindings[1];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ClickListener(this, 1);
        // Sets the invalidate bit and schedules the first bind, which attaches the click listener.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered here, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (BindingVariables.model == variableId) {
            setModel((MyReservationListViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(MyReservationListViewModel Model) {

        // Null is allowed; clicks are then ignored until a model is set.
        this.model = Model;
        synchronized(this) {
            // Bit 0 requests a rebind, but no mask in executeBindings checks it, so setting the
            // model changes no view.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidate bit attaches the listener; since the listener reads the model when
        // clicked, it does not need to be reattached when the model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(clickCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing; the next pass only needs this bit to attach the listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // Reads the field once into a local, so the null check and the call always use the same
        // instance.
        MyReservationListViewModel model = this.model;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        // A click that arrives before setModel is silently ignored.
        if (modelJavaLangObjectNull) {




            model.goBackToList();
        }
    }
}
