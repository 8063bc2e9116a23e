/*
 * Declares the views of a card item: a MaterialCardView, two ImageViews, two TextViews, two
 * LinearLayouts and a ConstraintLayout. The constructor fills them once after building the
 * ViewDataBinding base. Every field is final and annotated non-null, and no view model or binding
 * logic lives here, so a subclass supplies the views and any updates.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class AbstractCardItemBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final ConstraintLayout constraintContainer;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    /**
     * Arguments must come in the declared order; the two icons, the two texts and the two linear
     * layouts share types, so passing a pair the wrong way round swaps them without any error.
     */
    protected AbstractCardItemBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView card,
                                      ImageView iconOne, ImageView iconTwo, LinearLayout contentLayout, LinearLayout footerLayout,
                                      ConstraintLayout constraintContainer, TextView titleView, TextView subtitleView) {

        super(bindingComponent, root, localFieldCount);

        this.card = card;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.constraintContainer = constraintContainer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
