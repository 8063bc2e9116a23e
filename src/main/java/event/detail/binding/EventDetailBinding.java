/*
 * Declares the views of the event detail screen that callers can reach. These are six included
 * action bindings, title, subtitle, description and label text views, and the container layouts
 * that hold them. Every view reference is final and assigned once in the constructor, so a
 * subclass must pass each one already resolved from the inflated layout. The protected viewModel
 * field starts null and is set by the subclass.
 */
package event.detail.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.ui.card.ActionsBinding;

import com.mitanix.feature_event.ui.viewmodel.EventDetailViewModel;

public abstract class EventDetailBinding extends ViewDataBinding {
    public final ActionsBinding actionItem1;
    public final ActionsBinding actionItem2;
    public final ActionsBinding actionItem3;
    public final ActionsBinding actionItem4;
    public final ActionsBinding actionItem5;
    public final ActionsBinding actionItem6;
    public final ConstraintLayout constraintContainer;
    public final TextView descriptionText;
    public final CoordinatorLayout coordinatorContainer;
    public final TextView labelText;
    public final LinearLayout linearContainer;
    public final NestedScrollView scrollContent;
    public final TextView subtitleText;
    public final ConstraintLayout secondaryContainer;
    public final TextView titleText;
    /**
     * Holds the model whose LiveData feeds the screen. While it is null, the subclass treats every
     * value as absent: flags read false and texts read null.
     */
    protected EventDetailViewModel viewModel;

    /**
     * The view parameters are ordered differently from the field declarations. Callers must match
     * arguments by position against this signature, not against the field list.
     */
    protected EventDetailBinding(Object _bindingComponent, View root_, int localFieldCount_, ActionsBinding actionItem1_, ActionsBinding actionItem2_,
                                 ActionsBinding actionItem3_, ActionsBinding actionItem4_, ActionsBinding actionItem5_, ActionsBinding actionItem6_,
                                 ConstraintLayout constraintContainer_, LinearLayout linearContainer_, ConstraintLayout secondaryContainer_,
                                 CoordinatorLayout coordinatorContainer_, NestedScrollView scrollContent_, TextView descriptionText_,
                                 TextView labelText_, TextView subtitleText_, TextView titleText_) {
        super(_bindingComponent, root_, localFieldCount_);
        this.actionItem1 = actionItem1_;
        this.actionItem2 = actionItem2_;
        this.actionItem3 = actionItem3_;
        this.actionItem4 = actionItem4_;
        this.actionItem5 = actionItem5_;
        this.actionItem6 = actionItem6_;
        this.constraintContainer = constraintContainer_;
        this.linearContainer = linearContainer_;
        this.secondaryContainer = secondaryContainer_;
        this.coordinatorContainer = coordinatorContainer_;
        this.scrollContent = scrollContent_;
        this.descriptionText = descriptionText_;
        this.labelText = labelText_;
        this.subtitleText = subtitleText_;
        this.titleText = titleText_;
    }
}
