/*
 * Binds the about-app screen: it maps twenty views, four of them included action rows inside the
 * content layout, and connects them to an AboutAppViewModel. setViewModel stores the model, marks
 * bit 0x10 and requests a rebind, after which executeBindings shows the first action only while
 * the model reports a connection. Labels and click listeners are applied only on a full refresh
 * after invalidateAll. The third action, the fourth action and the footer get
 * PositionClickListener instances built with this binding and ids 1, 2 and 3, matching the cases
 * in onItemClick. Each case forwards to the model only when one is set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.mitanix.baseapp.ui.view.view.SwpDiagonalOvaIconOverlayLayout;
import com.mitanix.feature_about.ui.viewmodel.AboutAppViewModel;

import app.binding.BindingVariables;
import res.LayoutDefaults;
import res.StringIds;
import res.ViewIds;
import app.click.PositionClickListener;
import app.ui.card.ActionsBinding;

public class AboutAppBindingImpl extends AbstractAboutAppBinding implements PositionClickListener.OnPositionClick {

    /**
     * The four includes sit in binding slot 1, the content layout, and take slots 3 to 6; the
     * remaining plain views are placed through viewIdValues.
     */
    @Nullable
    private static final IncludedLayouts includes = new IncludedLayouts(20);

    /**
     * Maps the view ids of plain layout views to binding slots 7 to 19, so mapBindings puts each
     * view at the index the private constructor casts.
     */
    @Nullable
    private static final SparseIntArray viewIdValues;

    /**
     * Three listeners, each created once with its own source id, so a single onItemClick can tell
     * the clicks apart.
     */
    private final View.OnClickListener clickListenerOne;
    private final View.OnClickListener clickListenerTwo;
    private final View.OnClickListener clickListenerThree;

    /**
     * Pending-work bits: 0x1 first, 0x2 third, 0x4 second and 0x8 fourth action child changed,
     * 0x10 view model replaced, 0x20 full refresh.
     */
    private long dirtyFlags = -1L;

    static {
        final String[] includeLayouts = new String[]{"layout_detail_action", "layout_detail_action", "layout_detail_action", "layout_detail_action"};
        final int[] includeIds = new int[]{3, 4, 5, 6};

        final int[] includeLayoutId = new int[4];
        includeLayoutId[0] = LayoutDefaults.layoutDetailAction;
        includeLayoutId[1] = LayoutDefaults.layoutDetailAction;
        includeLayoutId[2] = LayoutDefaults.layoutDetailAction;
        includeLayoutId[3] = LayoutDefaults.layoutDetailAction;

        includes.setIncludes(1, includeLayouts, includeIds, includeLayoutId);
    }

    static {
        final SparseIntArray ids = new SparseIntArray();
        ids.put(ViewIds.appBarLayout, 7);
        ids.put(ViewIds.collapsingToolbar, 8);
        ids.put(ViewIds.headerLayout, 9);
        ids.put(ViewIds.logoImage, 10);
        ids.put(ViewIds.iconImage, 11);
        ids.put(ViewIds.overlayLayout, 12);
        ids.put(ViewIds.toolbar, 13);
        ids.put(ViewIds.contentFrame, 14);
        ids.put(ViewIds.titleView, 15);
        ids.put(ViewIds.subtitleView, 16);
        ids.put(ViewIds.versionView, 17);
        ids.put(ViewIds.bannerImage, 18);
        ids.put(ViewIds.actionButton, 19);

        viewIdValues = ids;
    }

    public AboutAppBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includes, viewIdValues));
    }

    private AboutAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root CoordinatorLayout, 1 the content layout and 2 the footer text, and 7
        // to 19 are the views from viewIdValues. The included actions are not in order: the first
        // is slot 6, the second 5, the third 3 and the fourth 4. 4 is the count of observed local
        // fields, one per action child.
        super(bindingComponent, root, 4, (AppBarLayout) bindings[7], (MaterialButton) bindings[19], (CollapsingToolbarLayout) bindings[8],
                (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[1], (SwpDiagonalOvaIconOverlayLayout) bindings[12], (ImageView) bindings[10],
                (ImageView) bindings[11], (ImageView) bindings[18], (FrameLayout) bindings[14], (CoordinatorLayout) bindings[0],
                (Toolbar) bindings[13], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (ActionsBinding) bindings[6],
                (ActionsBinding) bindings[5], (ActionsBinding) bindings[3], (ActionsBinding) bindings[4], (TextView) bindings[2]);

        this.contentLayout.setTag(null);

        this.coordinatorLayout.setTag(null);

        setContainedBinding(this.actionOne);
        setContainedBinding(this.actionTwo);
        setContainedBinding(this.actionThree);
        setContainedBinding(this.actionFour);

        this.footerView.setTag(null);

        setRootTag(root);

        // Source id 3 goes to the footer, 1 to the third action and 2 to the fourth action, as
        // wired in executeBindings. For example, tapping the footer leads to onItemClick(3), which
        // calls onRetryTick.
        this.clickListenerOne = new PositionClickListener(this, 3);
        this.clickListenerTwo = new PositionClickListener(this, 1);
        this.clickListenerThree = new PositionClickListener(this, 2);

        // Runs after the final listener fields are assigned, so the full refresh it requests finds
        // them ready to attach.
        invalidateAll();
    }

    private boolean onChangeActionTwo(ActionsBinding viewModel, int fieldId) {
        // Marks 0x4 only for a change to all fields of the child; any other field id returns
        // false.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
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

    private boolean onChangeActionFour(ActionsBinding viewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActionThree(ActionsBinding viewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the order in which the children are registered as observed fields: 0 is
        // the first action, 1 the third, 2 the second and 3 the fourth. Each maps to its own bit
        // in dirtyFlags.
        switch (localFieldId) {

            case 0:
                return onChangeActionOne((ActionsBinding) object, fieldId);

            case 1:
                return onChangeActionThree((ActionsBinding) object, fieldId);

            case 2:
                return onChangeActionTwo((ActionsBinding) object, fieldId);

            case 3:
                return onChangeActionFour((ActionsBinding) object, fieldId);

        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.actionThree.setLifecycleOwner(lifecycleOwner);
        this.actionFour.setLifecycleOwner(lifecycleOwner);
        this.actionTwo.setLifecycleOwner(lifecycleOwner);
        this.actionOne.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and any other id returns false and changes nothing; a
        // value that is not an AboutAppViewModel fails the cast.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((AboutAppViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AboutAppViewModel viewModel) {
        // Stores the model even when it is null. It then marks 0x10, so the next pass re-reads
        // isConnected, notifies property observers and schedules a rebind.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // Each case reads the current model once and ignores the click when none is set; an
        // unknown source id does nothing.
        switch (sourceId) {
            case 1: {
                AboutAppViewModel instance = viewModel;
                if (instance != null) {
                    instance.openSupport();
                }
                break;
            }
            case 2: {
                AboutAppViewModel instance = viewModel;
                if (instance != null) {
                    instance.openSettings();
                }
                break;
            }
            case 3: {
                AboutAppViewModel instance = viewModel;
                if (instance != null) {
                    instance.onRetryTick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            // Taking and clearing the flags together under the lock keeps changes raised during
            // this pass for the next one.
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        AboutAppViewModel viewModel = this.viewModel;

        boolean flagBoolean = false;
        int flagInteger = 0;

        // Visibility is recomputed when the model changed (0x10) or on a full refresh (0x20).
        // Example: a model whose isConnected() is false sets 0x10, so flagBoolean is false and the
        // first action gets View.GONE; a null model gives the same result.
        if ((dirtyFlagsLocal & 0x30L) != 0) {

            flagBoolean = viewModel != null ? viewModel.isConnected() : false;

            // Records the chosen branch in the local copy only, 0x80 when connected and 0x40
            // otherwise; the shared flags are not touched.
            if ((dirtyFlagsLocal & 0x30L) != 0) {
                if (flagBoolean) {
                    dirtyFlagsLocal |= 0x80L;
                } else {
                    dirtyFlagsLocal |= 0x40L;
                }
            }

            flagInteger = flagBoolean ? View.VISIBLE : View.GONE;
        }
        // Uses the same mask, so a pass triggered only by a child bit leaves the first action's
        // current visibility unchanged.
        if ((dirtyFlagsLocal & 0x30L) != 0) {
            this.actionOne.getRoot().setVisibility(flagInteger);

        }
        // Labels and listeners do not depend on the model, so they are set only on a full refresh.
        // The first and second actions get text but no click listener here.
        if ((dirtyFlagsLocal & 0x20L) != 0) {

            this.actionOne.setText(getRoot().getResources().getString(StringIds.aboutActionOneLabel));

            this.actionTwo.setText(getRoot().getResources().getString(StringIds.aboutActionTwoLabel));

            this.actionThree.getRoot().setOnClickListener(this.clickListenerTwo);

            this.actionThree.setText(getRoot().getResources().getString(StringIds.aboutActionThreeLabel));

            this.actionFour.getRoot().setOnClickListener(this.clickListenerThree);

            this.actionFour.setText(getRoot().getResources().getString(StringIds.aboutActionFourLabel));
            this.footerView.setOnClickListener(this.clickListenerOne);

        }
        // All four children are executed on every pass, whether or not this binding had flags of
        // its own.
        executeBindingsOn(actionThree);
        executeBindingsOn(actionFour);
        executeBindingsOn(actionTwo);
        executeBindingsOn(actionOne);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding's flags are non-zero or if any of the four children
        // reports pending bindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.actionThree.hasPendingBindings()) {
            return true;
        }
        if (this.actionFour.hasPendingBindings()) {
            return true;
        }
        if (this.actionTwo.hasPendingBindings()) {
            return true;
        }
        if (this.actionOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x20, which both the visibility block and the label block
            // test, so a full refresh rebuilds everything this binding sets.
            dirtyFlags = 0x20L;
        }
        this.actionThree.invalidateAll();
        this.actionFour.invalidateAll();
        this.actionTwo.invalidateAll();
        this.actionOne.invalidateAll();
        requestRebind();
    }
}
