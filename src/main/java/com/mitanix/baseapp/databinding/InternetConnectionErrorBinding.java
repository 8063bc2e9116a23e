/*
 * Holds direct references to the connection error dialog's title, message, progress bar and retry
 * button, each looked up once by id from the root view, plus the view model set through
 * setVariable. Nothing is bound into the views: executeBindings is empty and no fields are
 * observed. The view model is therefore only stored for getViewModel, and the dialog code drives
 * the views itself.
 */
package com.mitanix.baseapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanix.baseapp.ui.viewmodel.InternetConnectionErrorViewModel;
import com.mitanix.swp.R;

import databinding.BR;

/**
 * The binding of layout/dialog_internet_connection_error (as the data binding compiler writes it):
 * its views, and the viewModel variable, which the layout only holds.
 */
public class InternetConnectionErrorBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView message;
    public final ProgressBar progressBar;
    public final Button retryButton;
    private InternetConnectionErrorViewModel viewModel;

    public InternetConnectionErrorBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of observed local fields, which fits onFieldChange always returning
        // false.
        super(bindingComponent, root, 0);
        this.title = root.findViewById(R.id.internetErrorTitle);
        this.message = root.findViewById(R.id.internetErrorMessage);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.retryButton = root.findViewById(R.id.internetErrorRetry);
        // Clears the layout tag that the mapper matched on, then registers this binding on the
        // root with setRootTag.
        root.setTag(null);
        setRootTag(root);
    }

    public InternetConnectionErrorViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted. Any other id returns false, telling the caller that this
        // layout has no such variable.
        if (variableId == BR.viewModel) {
            // A value of another type fails here with ClassCastException.
            this.viewModel = (InternetConnectionErrorViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // requestRebind schedules executeBindings, which does nothing here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
