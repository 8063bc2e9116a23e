/*
 * Binds the privacy policy layout to two LiveData values from its view model. A Spanned text is
 * shown in the title text view, and a Boolean shows or hides the accept button. A tap on the
 * accept button goes to the view model's onContinue. Emissions and view model changes set bits in
 * dirtyFlags and request a rebind. executeBindings then updates only the views whose inputs
 * changed, and the click listener is attached in the full pass started by the constructor.
 */
package app.databinding4;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.mitanix.feature_auth.ui.viewmodel.PrivacyPolicyViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import auth.BindingVariables;
import auth.ViewIds;
import ui.listeners.ClickListener;

public class PrivacyPolicyBindingImpl extends PrivacyPolicyBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 0 to 2 are not listed: the constructor reads them as the coordinator layout (the
     * root), the title text and the accept button.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.contentScroll, 3);
        sViewsWithIds.put(ViewIds.bodyText, 4);
    }

    private final View.OnClickListener clickListener;
    // bits of the bindings still to be executed
    private long dirtyFlags = -1L;

    public PrivacyPolicyBindingImpl(DataBindingComponent bindingComponent,
        View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PrivacyPolicyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
        ) {
        // 2 matches the two LiveData slots: 0 for the text, 1 for the show-actions flag.
        super(bindingComponent, root, 2
            , (MaterialButton) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (ScrollView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.acceptButton.setTag(null);
        // The coordinator layout is the root here, so its marker tag is cleared alongside the two
        // bound views.
        this.coordinatorLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((PrivacyPolicyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone passes every mask checked in executeBindings.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations in executeBindings; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMessageLiveData((LiveData<Spanned>) object, fieldId);
            case 1 :
                return onChangeVisibleLiveData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageLiveData(LiveData<Spanned> MessageLiveData, int fieldId) {
        // Only a whole-value change marks the text dirty; other field ids return false.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibleLiveData(LiveData<Boolean> VisibleLiveData, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(PrivacyPolicyViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in both 0xd and 0xe, so the next pass fetches both LiveData objects again
            // from the new view model and re-registers them.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-then-clear under the lock so changes made mid-pass trigger another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Spanned MessageToAcceptVisibleLiveData = null;
        LiveData<Boolean> VisibleLiveData = null;
        LiveData<Spanned> MessageLiveData = null;
        boolean BindingAdaptersBooleanSafeUnboxVisibleLiveDataValue = false;
        int BindingAdaptersToAcceptVisibleVisibilityGone = 0;
        PrivacyPolicyViewModel ViewModel = this.viewModel;
        Boolean VisibleLiveDataValue = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is full invalidation, view model or text. For example, a text emission (0x1)
            // refreshes only the title text and leaves the button alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (ViewModel != null) {
                        MessageLiveData = ViewModel.getHtmlText();
                    }
                    // A null LiveData drops any earlier observer in slot 0.
                    updateLiveDataRegistration(0, MessageLiveData);


                if(MessageLiveData != null) {
                    MessageToAcceptVisibleLiveData = MessageLiveData.getValue();
                }
            }

            // 0xe is full invalidation, view model or show-actions flag.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (ViewModel != null) {
                        VisibleLiveData = ViewModel.getShowActions();
                    }
                    updateLiveDataRegistration(1, VisibleLiveData);


                if(VisibleLiveData != null) {
                    VisibleLiveDataValue = VisibleLiveData.getValue();
                }


                // safeUnbox maps a null Boolean to false, so the accept button stays GONE until
                // the LiveData holds true.
                BindingAdaptersBooleanSafeUnboxVisibleLiveDataValue = safeUnbox(VisibleLiveDataValue);
            if((dirtyFlags & 0xeL) != 0) {
                if(BindingAdaptersBooleanSafeUnboxVisibleLiveDataValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read safeUnbox(viewModel.AcceptVisible.getValue()) ? View.VISIBLE : View.GONE
                BindingAdaptersToAcceptVisibleVisibilityGone = BindingAdaptersBooleanSafeUnboxVisibleLiveDataValue ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener never changes, so it is attached only on full invalidation.
            this.acceptButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.acceptButton.setVisibility(BindingAdaptersToAcceptVisibleVisibilityGone);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The Spanned value is passed as is, so any styling spans it carries are kept. A null
            // value comes from a missing view model or LiveData.
            TextViewBindingAdapter.setText(this.titleText, MessageToAcceptVisibleLiveData);
        }
    }
    @Override
    public final void onClicked(int sourceId, View view) {
        // localize variables for thread safety
        PrivacyPolicyViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onContinue();
        }
    }
}
