/*
 * Declares the typed view references and the bindable TermsAndConditionsViewModel slot for the
 * terms-and-conditions binding. TermsAndConditionsBindingImpl supplies the views through the
 * constructor and fills viewModel from setViewModel.
 */
package app.databinding4;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.mitanix.baseapp.ui.view.view.OfflineScreenView;
import com.mitanix.feature_auth.ui.viewmodel.TermsAndConditionsViewModel;

public abstract class TermsAndConditionsBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton acceptButton;
    @NonNull
    public final OfflineScreenView offlineScreen;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView titleText;
    /**
     * Written by the subclass's setViewModel and read during rebinding and clicks; may be null.
     */
    @Bindable
    protected TermsAndConditionsViewModel viewModel;
    @NonNull
    public final TextView bodyText;

    /**
     * Stores the five views exactly as passed; localFieldCount tells the base class how many
     * observable slots the subclass will register, two in TermsAndConditionsBindingImpl.
     */
    protected TermsAndConditionsBinding(Object bindingComponent, View root, int localFieldCount,
                                        MaterialButton acceptButton, OfflineScreenView offlineScreen, ScrollView scrollView,
                                        TextView titleText, TextView bodyText) {
        super(bindingComponent, root, localFieldCount);
        this.acceptButton = acceptButton;
        this.offlineScreen = offlineScreen;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }
}
