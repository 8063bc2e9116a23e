/*
 * Binds the new-tutorial layout to a NewTutorialViewModel, whose variable id is
 * SpanValues.spanCount. Its only bound behavior is the next button's click listener, which is
 * attached on a full rebind. A click goes through a TutorialClickListener into onItemClick, which
 * calls finishTutorial. setViewModel marks bit 1 and requests a rebind, but executeBindings acts
 * only on bit 2, so a view-model change updates no view.
 */
package ui.binding.tutorial;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanix.feature_tutorial.ui.viewmodel.NewTutorialViewModel;

import view.click.TutorialClickListener;
import app.ids2.SpanValues;
import app.ids2.TutorialViewIds;

public class NewTutorialBindingImpl extends NewTutorialBinding implements TutorialClickListener.TutorialClickCallback
 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener onClickNextButton;

    // Bit 1: view model changed, bit 2: full rebind requested
    private long dirtyFlags = -1L;

    private NewTutorialBindingImpl(DataBindingComponent bindingComponent, View view , @NonNull Object[] bindings) {
        // Slot map: 0 root, 1 next button (found by tag), and 2 to 12 found by id per the static
        // table. imageMiddle takes slot 5 and imageEnd slot 4, matching the table entries
        // IMAGE_MIDDLE to 5 and IMAGE_END to 4; renumbering either side requires changing the
        // other.
        super(bindingComponent, view, 0, (Button) bindings[1],
                (FrameLayout) bindings[3], (ImageView) bindings[2],
                (ImageView) bindings[5], (ImageView) bindings[4], (LinearLayout) bindings[6],
                (TextView) bindings[12], (TextView) bindings[7],
                (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[11],
                (TextView) bindings[9]);
        
        this.nextButton.setTag(null);
        
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        setRootTag(view);
        
        onClickNextButton = new TutorialClickListener(this, 1);
        invalidateAll();
    }

    public NewTutorialBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 13 slots cover indices 0 to 12.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }


    @Override
    public boolean setVariable(int variableId , @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false and leaves the binding unchanged.
        if (SpanValues.spanCount  == variableId) {
            setViewModel((NewTutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId , @Nullable Object object, int fieldId) {
        return false;
    }

    public void setViewModel(@Nullable NewTutorialViewModel viewModel) {
        super.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners on the same id that setVariable accepts.
        notifyPropertyChanged(SpanValues.spanCount);
        super.requestRebind();
    }
    
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // The source id is ignored. The view model is read when the click happens, so setting it
        // after the rebind still takes effect, and with none set the click does nothing.
        NewTutorialViewModel viewModel = super.viewModel;
        if (viewModel != null) {
            viewModel.finishTutorial();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 from setViewModel is cleared here without any view update.
        if ((dirtyFlags & 0x2L) != 0) {
            this.nextButton.setOnClickListener(this.onClickNextButton);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with bit 2, the only bit executeBindings checks.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views are located by id and receive no bound values.
        sViewsWithIds.put(TutorialViewIds.IMAGE_START, 2);
        sViewsWithIds.put(TutorialViewIds.CONTENT_FRAME, 3);

        sViewsWithIds.put(TutorialViewIds.IMAGE_END, 4);
        sViewsWithIds.put(TutorialViewIds.IMAGE_MIDDLE, 5);
        sViewsWithIds.put(TutorialViewIds.DOTS_CONTAINER, 6);
        sViewsWithIds.put(TutorialViewIds.SUBTITLE_TEXT, 7);
        sViewsWithIds.put(TutorialViewIds.BODY_TEXT, 8);
        sViewsWithIds.put(TutorialViewIds.HINT_TEXT, 9);
        sViewsWithIds.put(TutorialViewIds.FOOTER_TEXT, 10);
        sViewsWithIds.put(TutorialViewIds.CAPTION_TEXT, 11);
        sViewsWithIds.put(TutorialViewIds.TITLE_TEXT, 12);
    }
}
