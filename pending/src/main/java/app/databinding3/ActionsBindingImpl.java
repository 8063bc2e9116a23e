/*
 * Binds a root LinearLayout that holds two included action rows. It gives each row a fixed icon
 * and label, and forwards lifecycle, invalidation and rebinding to both child bindings. The
 * constructor maps the three views, registers the children and calls invalidateAll, which sets the
 * full-refresh bit and requests a rebind. executeBindings then takes and clears dirtyFlags under
 * the lock, applies icons and text only when that bit was set, and always executes both children
 * afterwards. A child's bit is marked only when that child reports a change to all fields.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.BindingVariables;
import app.binding.DrawableIds;
import app.binding.LayoutDefaults;
import app.binding.StringIds;
import app.ui.card.ActionsBinding;
import app.ui.util.ContextColors;

public class ActionsBindingImpl extends AbstractActionsBinding {

    /**
     * Describes two includes of the same layout inside binding slot 0, the root container, placed
     * at slots 1 and 2; the size 3 matches the binding count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);

    @Nullable
    private static final SparseIntArray viewIdValues = null;

    /**
     * Pending-work bits: 0x1 and 0x2 mark the first and second child as changed, 0x4 asks for a
     * full refresh; the -1 start value is replaced when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        final String[] includeLayouts = new String[]{"layout_detail_action", "layout_detail_action"};
        final int[] includeIds = new int[]{1, 2};

        final int[] includeLayoutId = new int[2];
        includeLayoutId[0] = LayoutDefaults.layoutDetailAction;
        includeLayoutId[1] = LayoutDefaults.layoutDetailAction;

        includes.setIncludes(0, includeLayouts, includeIds, includeLayoutId);

    }

    public ActionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdValues));
    }

    private ActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout and slots 1 and 2 are the two included bindings,
        // matching the ids in the static block; 2 is the number of observed local fields, one per
        // child.
        super(bindingComponent, root, 2, (ActionsBinding) bindings[1], (ActionsBinding) bindings[2], (LinearLayout) bindings[0]);

        setContainedBinding(this.actionOne);
        setContainedBinding(this.actionTwo);

        this.contentLayout.setTag(null);

        setRootTag(root);
        // Leaves dirtyFlags at 0x4, so the first executeBindings sets both icons and both labels.
        invalidateAll();
    }

    private boolean onChangeActionTwo(ActionsBinding viewModel, int fieldId) {
        // Only a change reported for all fields of the child counts; any other field id returns
        // false and leaves the flags as they were.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActionOne(ActionsBinding viewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the first child and 1 the second; any other local id is ignored and
        // returns false.
        switch (localFieldId) {

            case 0:
                return onChangeActionOne((ActionsBinding) object, fieldId);

            case 1:
                return onChangeActionTwo((ActionsBinding) object, fieldId);

        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.actionOne.setLifecycleOwner(lifecycleOwner);
        this.actionTwo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Every variable id is reported as set, and no value is stored or acted on.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlagsLocal = 0;
        // Reading and clearing the flags in one locked step keeps any flag raised during this pass
        // for the next one.
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;

        }
        // Icons and labels come from fixed resources, so they are applied only on a full refresh
        // (0x4); a pass triggered only by a child bit (0x1 or 0x2) skips this block.
        if ((dirtyFlagsLocal & 0x4L) != 0) {

            this.actionOne.setIcon(ContextColors.getDrawable(getRoot().getContext(), DrawableIds.iconActionOne));
            this.actionOne.setText(getRoot().getResources().getString(StringIds.actionOneLabel));
            this.actionTwo.setIcon(ContextColors.getDrawable(getRoot().getContext(), DrawableIds.iconActionTwo));
            this.actionTwo.setText(getRoot().getResources().getString(StringIds.actionTwoLabel));
        }
        // Both children are executed on every pass, even when this binding had no flags of its
        // own.
        executeBindingsOn(actionOne);
        executeBindingsOn(actionTwo);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding's flags are non-zero or if either child reports
        // pending bindings; its own flags are checked first, under the lock.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.actionOne.hasPendingBindings()) {
            return true;
        }
        if (this.actionTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any partial child bits are replaced by the full-refresh
            // bit; both children are invalidated too before one rebind is requested.
            dirtyFlags = 0x4L;
        }
        this.actionOne.invalidateAll();
        this.actionTwo.invalidateAll();
        requestRebind();
    }

}
