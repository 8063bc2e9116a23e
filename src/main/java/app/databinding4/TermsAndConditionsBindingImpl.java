/*
 * Binds the terms-and-conditions layout to a TermsAndConditionsViewModel and observes two LiveData
 * values: slot 0 holds the body text and slot 1 the accept flag. An emission reaches
 * onFieldChange, which sets that value's own dirty bit, while setViewModel and invalidateAll set
 * broader bits. executeBindings reads and clears the bits under lock and re-registers and re-reads
 * only the LiveData whose mask matched. It then updates the body text, the accept button's
 * visibility and, on a full rebind, the button's click listener, which ends in accept.
 */
package app.databinding4;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.mitanix.baseapp.ui.view.view.OfflineScreenView;
import com.mitanix.feature_auth.ui.viewmodel.TermsAndConditionsViewModel;

import ui.listeners.ClickListener;
import auth.BindingVariables;
import auth.ViewIds;

public class TermsAndConditionsBindingImpl extends TermsAndConditionsBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener callback;
    // Bit 1: terms text, bit 2: accept state, bit 4: view model, bit 8: full rebind requested
    private long dirtyFlags = -1L;

    /**
     * Slot order: 0 offline screen, 1 body text, 2 accept button, 3 scroll view and 4 title, the
     * last two found by id. The two local fields are the LiveData slots registered in
     * executeBindings.
     */
    private TermsAndConditionsBindingImpl(DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        super(bindingComponent, view, 2, (MaterialButton) bindings[2], (OfflineScreenView) bindings[0],
                (ScrollView) bindings[3], (TextView) bindings[4], (TextView) bindings[1]);
        this.acceptButton.setTag(null);
        this.offlineScreen.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(view);
        this.callback = new ClickListener(this, 1);
        invalidateAll();
    }

    public TermsAndConditionsBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        if (BindingVariables.VIEW_MODEL == variableId) {
            setViewModel((TermsAndConditionsViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // A true result tells the base class the binding became dirty, so it requests a rebind.
        if (localFieldId != 0) {
            return localFieldId != 1 ? false : onChangeButtonVisibility((LiveData) object, fieldId);
        }
        return onChangeTermsText((LiveData) object, fieldId);
    }

    private boolean onChangeTermsText(LiveData liveData, int fieldId) {
        // Only a LIVE_DATA notification sets the bit; other field ids return false.
        if (fieldId == BindingVariables.LIVE_DATA) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeButtonVisibility(LiveData liveData, int fieldId) {
        if (fieldId == BindingVariables.LIVE_DATA) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable TermsAndConditionsViewModel viewModel) {
        super.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 lies in both masks 13 and 14, so a new view model refreshes the text and the
            // button together.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BindingVariables.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public final void onClicked(int clickedWidgetId, @Nullable View view) {
        // The click index is ignored; with no view model set, a click does nothing.
        TermsAndConditionsViewModel viewModel = super.viewModel;
        if (viewModel != null) {
            viewModel.accept();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TermsAndConditionsViewModel viewModel = super.viewModel;
        int buttonVisibility = 0;
        Spanned termsText = null;

        // Masks: 13 = bits 1, 4 and 8 (text), and 14 = bits 2, 4 and 8 (button). Example: the
        // accept LiveData emits, the flags become 2, and only the button branch runs, leaving the
        // text untouched.
        if ((dirtyFlags & 15L) != 0L) {
            if ((dirtyFlags & 13L) != 0L) {
                LiveData liveData = viewModel != null ? viewModel.getContentHtml() : null;
                // Re-registering on each pass moves observation to the current view model's
                // LiveData, or drops it when the view model is null.
                updateLiveDataRegistration(0, liveData);
                termsText = liveData != null ? (Spanned) liveData.getValue() : null;
            }
            if ((dirtyFlags & 14L) != 0L) {
                LiveData liveData = viewModel != null ? viewModel.getAcceptEnabled() : null;
                updateLiveDataRegistration(1, liveData);
                // safeUnbox maps null to false, so a missing view model or an unset value hides
                // the button (8, View.GONE); true gives 0, View.VISIBLE.
                boolean buttonEnabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if ((dirtyFlags & 14L) != 0L) {
                    dirtyFlags |= buttonEnabled ? 32L : 16L;
                }
                buttonVisibility = buttonEnabled ? 0 : 8;
            }
        }

        if ((8L & dirtyFlags) != 0L) {
            this.acceptButton.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 14L) != 0L) {
            this.acceptButton.setVisibility(buttonVisibility);
        }
        if ((dirtyFlags & 13L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, termsText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 passes masks 13 and 14, so a full rebind refreshes everything.
            this.dirtyFlags = 8L;
        }
        super.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.SCROLL_VIEW, 3);
        sViewsWithIds.put(ViewIds.TERMS_TITLE_TEXT, 4);
    }
}
