/*
 * Holds typed references to a retailer-detail layout, including four sections typed as
 * ActionsBinding, and a RetailerDetailViewModel slot that a subclass binds.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.mitanix.feature_about.ui.viewmodel.RetailerDetailViewModel;

import app.ui.card.ActionsBinding;

public abstract class RetailerDetailBinding extends ViewDataBinding {
    /**
     * Each section is held as an ActionsBinding object rather than as a View, so its own views are
     * reached through that object.
     */
    @NonNull
    public final ActionsBinding headerSection;
    @NonNull
    public final ActionsBinding detailSection;
    @NonNull
    public final ActionsBinding contactSection;
    @NonNull
    public final ActionsBinding footerSection;
    @NonNull
    public final ConstraintLayout mainContainer;
    @NonNull
    public final ConstraintLayout detailContainer;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * A plain View, so only generic View calls apply to it.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView emailText;
    /**
     * The subclass reads this model when it binds the views.
     */
    protected RetailerDetailViewModel viewModel;
    /**
     * The subclass passes the observable slot count and every view or section binding already
     * cast, and each is stored once in a final field.
     */
    protected RetailerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ActionsBinding headerSection
        , ActionsBinding detailSection
        , ActionsBinding contactSection
        , ActionsBinding footerSection
        , ConstraintLayout mainContainer
        , ConstraintLayout detailContainer
        , CoordinatorLayout coordinatorLayout
        , NestedScrollView scrollView
        , View divider
        , TextView nameText
        , TextView addressText
        , TextView phoneText
        , TextView emailText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerSection = headerSection;
        this.detailSection = detailSection;
        this.contactSection = contactSection;
        this.footerSection = footerSection;
        this.mainContainer = mainContainer;
        this.detailContainer = detailContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.scrollView = scrollView;
        this.divider = divider;
        this.nameText = nameText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.emailText = emailText;
    }
}
