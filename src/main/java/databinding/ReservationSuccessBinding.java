/*
 * Binds a reservation success layout to a ReservationSuccessViewModel, where the only live
 * behaviour is a click on the confirm button. The constructor maps eleven view slots, tags the
 * coordinator and triggers a full invalidation. The next executeBindings pass attaches the single
 * click listener, and onClicked forwards each click to the view model's onEditClicked.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.mitanix.feature_reservation.ui.viewmodel.ReservationSuccessViewModel;

import reservation.ViewIds;
import ui.listeners.ClickListener;

public class ReservationSuccessBinding extends ReservationSuccessBindingBase implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Views without binding expressions, mapped to slots 2 to 10; slot 0 is the coordinator and
     * slot 1 the confirm button.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(ViewIds.app_bar, 2);
        viewIdMap.put(ViewIds.toolbar, 3);
        viewIdMap.put(ViewIds.content, 4);
        viewIdMap.put(ViewIds.footer_text, 5);
        viewIdMap.put(ViewIds.image, 6);
        viewIdMap.put(ViewIds.title_text, 7);
        viewIdMap.put(ViewIds.action_button, 8);
        viewIdMap.put(ViewIds.subtitle_text, 9);
        viewIdMap.put(ViewIds.card, 10);
    }

    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation; read and written under
     * synchronized(this).
     */
    private long dirtyFlags = -1;


    private final View.OnClickListener clickListener;
    public ReservationSuccessBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }
    private ReservationSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent, 
                root,
                0,
                (AppBarLayout) bindings[2],
                (MaterialButton) bindings[1],
                (MaterialCardView) bindings[10],
                (ImageView) bindings[6],
                (ConstraintLayout) bindings[4],
                (CoordinatorLayout) bindings[0],
                (Toolbar) bindings[3],
                (MaterialButton) bindings[8],
                (TextView) bindings[7],
                (TextView) bindings[9],
                (TextView) bindings[5]
        );
        this.confirmButton.setTag(null);
        // The coordinator gets a fixed string tag instead of null, unlike the confirm button.
        this.coordinatorLayout.setTag("reservation_success_dialog");
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Sets bit 0x2, so the first pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ReservationSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1, but executeBindings acts only on 0x2, so a new view model causes a rebind that
     * changes no views; clicks still reach the new view model because onClicked reads the field
     * each time.
     */
    public void setViewModel(ReservationSuccessViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * There is only one listener, so sourceId is not checked; with no view model set, the click is
     * dropped.
     */
    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean variableSet = viewModel != null;
        if (variableSet) {
            viewModel.onEditClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a change made during the pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(clickListener);
        }
    }
}
