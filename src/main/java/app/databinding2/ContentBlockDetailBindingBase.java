/*
 * Holds final references to the views of a content-block detail screen, plus a protected
 * view-model slot. These are four included action bindings, the header, content and actions
 * layouts, the scroll view, the attachment list and four text views. A generated subclass resolves
 * every view from its binding array and passes them up through this constructor. It then writes
 * the model field when its setModel is called.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.card.ActionsBinding;

import com.mitanix.feature_dashboard.ui.viewmodel.ContentBlockDetailViewModel;

public abstract class ContentBlockDetailBindingBase extends ViewDataBinding {
    public final ActionsBinding actionFirst;

    public final ActionsBinding actionFourth;

    public final ActionsBinding actionSecond;

    public final ActionsBinding actionThird;

    public final ConstraintLayout contentLayout;

    public final LinearLayout actionsLayout;

    public final ConstraintLayout headerLayout;

    /**
     * Written by the subclass's setModel and read once per executeBindings pass; it stays null
     * until a model is set.
     */
    protected ContentBlockDetailViewModel model;

    public final CoordinatorLayout root;

    public final NestedScrollView scrollView;

    public final RecyclerView recyclerView;

    public final TextView tvDescription;

    public final TextView tvLabel;

    public final TextView tvSubtitle;

    public final TextView tvTitle;

    /**
     * _localFieldCount is the number of observable slots the base ViewDataBinding allocates; the
     * subclass passes 10, one for each case in its onFieldChange.
     */
    protected ContentBlockDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        ActionsBinding actionFirst, ActionsBinding actionFourth, ActionsBinding actionSecond,
        ActionsBinding actionThird, ConstraintLayout contentLayout, LinearLayout actionsLayout,
        ConstraintLayout headerLayout, CoordinatorLayout root, NestedScrollView scrollView,
        RecyclerView recyclerView, TextView tvDescription, TextView tvLabel, TextView tvSubtitle,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionFirst = actionFirst;
        this.actionFourth = actionFourth;
        this.actionSecond = actionSecond;
        this.actionThird = actionThird;
        this.contentLayout = contentLayout;
        this.actionsLayout = actionsLayout;
        this.headerLayout = headerLayout;
        this.root = root;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.tvDescription = tvDescription;
        this.tvLabel = tvLabel;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }
}
