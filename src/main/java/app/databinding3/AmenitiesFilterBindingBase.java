/*
 * Holds the public view references and the view model slot that the concrete filter binding fills.
 * That binding casts the mapped views and passes them to this constructor, and it writes viewModel
 * in setViewModel.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.mitanix.feature_about.ui.viewmodel.AmenitiesFilterViewModel;

public abstract class AmenitiesFilterBindingBase extends ViewDataBinding {

    @NonNull public final MaterialButton button;
    @NonNull public final ChipGroup chipGroup;
    @NonNull public final TextView title;
    @NonNull public final TextView subtitle;

    /**
     * Null until setViewModel runs; every click case checks for null before calling it.
     */
    protected AmenitiesFilterViewModel viewModel;

    protected AmenitiesFilterBindingBase(Object bindingComponent, View root, int localFieldCount,
                                         @NonNull MaterialButton button,
                                         @NonNull ChipGroup chipGroup,
                                         @NonNull TextView title,
                                         @NonNull TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.chipGroup = chipGroup;
        this.title = title;
        this.subtitle = subtitle;
    }
}
