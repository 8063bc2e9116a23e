/*
 * Holds the typed view references and the GuideDetailViewModel slot of a guide-detail layout; a
 * subclass supplies the views and does the binding.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanix.feature_about.ui.viewmodel.GuideDetailViewModel;

public abstract class FragmentGuideDetailBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout topContainer;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final TextView footerText;
    /**
     * The subclass's executeBindings reads this model, and its setViewModel both assigns it and
     * marks it dirty.
     */
    protected GuideDetailViewModel mViewModel;
    /**
     * The subclass passes views already cast from its slot array, along with the number of
     * observable slots it uses; the final fields are assigned once here.
     */
    protected FragmentGuideDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout topContainer
        , LinearLayout infoLayout
        , ConstraintLayout bottomLayout
        , CoordinatorLayout coordinatorLayout
        , NestedScrollView scrollView
        , RecyclerView recyclerView
        , TextView titleText
        , TextView descriptionText
        , TextView subtitleText
        , TextView bodyText
        , TextView footerText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topContainer = topContainer;
        this.infoLayout = infoLayout;
        this.bottomLayout = bottomLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }
}
