/*
 * Declares the twelve public view references and the view model slot of the amenities map layout.
 * The concrete binding casts the mapped views, passes them to this constructor in a fixed order,
 * then reads viewModel in executeBindings.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.mitanix.feature_about.ui.viewmodel.AmenitiesMapViewModel;

public abstract class AmenitiesMapBindingBase extends ViewDataBinding {

    /**
     * Visibility follows the view model's bottomSheetVisible value.
     */
    @NonNull public final MaterialCardView cardPrimary;
    /**
     * executeBindings never changes imageFirst, imageFifth, divider or cardSecondary; they are
     * exposed for code that holds the binding.
     */
    @NonNull public final ImageView imageFirst;
    /**
     * imageSecond, imageThird, imageFourth and imageSixth follow hasDescription, hasName,
     * hasSubtitle and hasNote, in that order.
     */
    @NonNull public final ImageView imageSecond;
    @NonNull public final ImageView imageThird;
    @NonNull public final ImageView imageFourth;
    @NonNull public final ImageView imageFifth;
    @NonNull public final ImageView imageSixth;
    @NonNull public final View divider;
    @NonNull public final MaterialCardView cardSecondary;
    @NonNull public final ConstraintLayout layoutRoot;
    /**
     * titleText shows the selected address and subtitleText the selected category.
     */
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;

    /**
     * Null until setViewModel runs; every read in executeBindings allows for null.
     */
    protected AmenitiesMapViewModel viewModel;

    protected AmenitiesMapBindingBase(Object bindingComponent, View root, int localFieldCount,
                                      @NonNull MaterialCardView cardPrimary,
                                      @NonNull ImageView imageFirst,
                                      @NonNull ImageView imageSecond,
                                      @NonNull ImageView imageThird,
                                      @NonNull ImageView imageFourth,
                                      @NonNull ImageView imageFifth,
                                      @NonNull ImageView imageSixth,
                                      @NonNull View divider,
                                      @NonNull MaterialCardView cardSecondary,
                                      @NonNull ConstraintLayout layoutRoot,
                                      @NonNull TextView titleText,
                                      @NonNull TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.cardPrimary = cardPrimary;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.imageFifth = imageFifth;
        this.imageSixth = imageSixth;
        this.divider = divider;
        this.cardSecondary = cardSecondary;
        this.layoutRoot = layoutRoot;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
