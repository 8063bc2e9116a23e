/*
 * Data binding for a poll detail screen. It maps nine views from the inflated layout, including an
 * included app bar, and binds the trimmed question of the view model's poll LiveData as the app
 * bar title. Setting the view model, or a change to that LiveData, sets dirty bits and requests a
 * rebind. executeBindings then takes the bits under the lock, re-registers the LiveData observer,
 * and pushes the title to the included binding before running that binding's pending work. The
 * other views are exposed through base-class fields without bound values.
 */
package app.poll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ToolbarBinding;
import app.ids.LayoutIds;
import databinding.BR;
import pollresources.ViewIds;
import app.poll2.Poll;

import com.mitanix.component_poll.ui.viewmodel.PollItemViewModel;

public class PollDetailFragmentBinding extends PollItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots; slot 1 is the included app bar layout, attached under the root view
        // at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"appbar_collapsing_gallery_detail"},
            new int[] {1},
            new int[] {LayoutIds.appbar_collapsing_gallery_detail});
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 2 to 8, matching the casts in the private constructor.
        sViewsWithIds.put(ViewIds.rootLayout, 2);
        sViewsWithIds.put(ViewIds.scrollView, 3);
        sViewsWithIds.put(ViewIds.container, 4);
        sViewsWithIds.put(ViewIds.titleText, 5);
        sViewsWithIds.put(ViewIds.recyclerView, 6);
        sViewsWithIds.put(ViewIds.descriptionText, 7);
        sViewsWithIds.put(ViewIds.button, 8);
    }

    /**
     * Child binding for the included app bar; its invalidation, pending state, lifecycle owner and
     * execution all follow this binding's.
     */
    private final ToolbarBinding appBarBinding;

    /**
     * Bit 0x1 means the poll LiveData changed, 0x2 the view model was set, and 0x4 a full
     * invalidation. It starts at -1, all bits set, until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private PollDetailFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model's poll LiveData, observed in slot 0.
        super(bindingComponent, root, 1
            , (Button) bindings[8]
            , (LinearLayout) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (NestedScrollView) bindings[3]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        this.coordinatorLayout.setTag(null);
        this.appBarBinding = (ToolbarBinding) bindings[1];
        // Registers the app bar as a child binding of this one.
        setContainedBinding(this.appBarBinding);
        setRootTag(root);
        invalidateAll();
    }

    public PollDetailFragmentBinding(DataBindingComponent _bindingComponent, View _root) {
        // mapBindings walks the root view and fills a nine-element array by tag and id, which the
        // private constructor unpacks by index.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since a full invalidation covers the other bits.
                mDirtyFlags = 0x4L;
        }
        appBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has dirty bits or the included app bar still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only BR.viewModel is accepted; any other id returns false so the caller knows the
            // variable does not belong here.
            if (BR.viewModel == variableId) {
                setPollItemViewModel((PollItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setPollItemViewModel(PollItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Sets the view model bit under the same lock executeBindings uses to read and clear
            // the bits.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // notifyPropertyChanged informs observers of this binding; requestRebind schedules
        // executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The app bar gets the same owner; LiveData is only observed while a lifecycle owner is
        // set.
        this.appBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, the poll LiveData registered in
                // executeBindings.
                return onViewModelLiveDataChanged((MutableLiveData<Poll>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelLiveDataChanged(MutableLiveData<Poll> ViewModelLiveData, int fieldId) {
        // Only a whole-value change (BR._all) marks the LiveData dirty; returning true makes the
        // binding request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then clearing under the lock means changes that arrive during this pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Poll> viewModelPollItem = null;
        Poll viewModelPollItemGetValue = null;
        String viewModelPollItemQuestionTrim = null;
        String viewModelPollItemQuestion = null;
        PollItemViewModel viewModel = this.viewModel;

        // 0x7 covers all three bits, so any one of them recomputes the title.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.pollItem
                    viewModelPollItem = viewModel.getPollItem();
                }
                // Called even with null: it moves the observer to the current LiveData, or drops
                // it when there is no view model.
                updateLiveDataRegistration(0, viewModelPollItem);


                // Each step tolerates null. For example, a poll LiveData with no value yet leaves
                // the title null.
                if (viewModelPollItem != null) {
                    // read viewModel.pollItem.getValue()
                    viewModelPollItemGetValue = viewModelPollItem.getValue();
                }


                if (viewModelPollItemGetValue != null) {
                    // read viewModel.pollItem.getValue().getQuestion()
                    viewModelPollItemQuestion = viewModelPollItemGetValue.getQuestion();
                }


                if (viewModelPollItemQuestion != null) {
                    // read viewModel.pollItem.getValue().getQuestion().trim()
                    viewModelPollItemQuestionTrim = viewModelPollItemQuestion.trim();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null title is passed to the app bar unchanged.
            this.appBarBinding.setTitle(viewModelPollItemQuestionTrim);
        }
        // Runs the app bar's pending bindings after its title has been set.
        executeBindingsOn(appBarBinding);
    }
}
