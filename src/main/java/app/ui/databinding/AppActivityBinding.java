/*
 * Declares the activity layout's views as public final fields, filled once by the subclass
 * constructor from its bindings array, and a nullable view model slot. The subclass decides which
 * array slot feeds each parameter. The parameter order (spacer first, recyclerList last) differs
 * from the field order, so two parameters of the same type can be swapped without a compile error,
 * and the wrong view is then bound.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.main.MainViewModel;

import com.mitanix.baseapp.ui.view.view.realtimeblurview.RealtimeBlurView;

/**
 * Base binding for the activity layout (app_activity); it exposes the bound views and leaves view-model
 * wiring to the subclass.
 */
public abstract class AppActivityBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    /**
     * The implementing binding sets this frame's bottom margin from the menu-visible state.
     */
    @NonNull
    public final FrameLayout frame;

    /**
     * iconClose, iconLeft and iconRight share one type, so only their constructor positions tell
     * them apart.
     */
    @NonNull
    public final ImageView iconClose;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconRight;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final RecyclerView recyclerList;

    /**
     * Nullable: bindings run before a view model is set, so every read must handle null.
     */
    @Nullable
    protected MainViewModel viewModel;

    /**
     * blurBottom and blurTop share one type, so their constructor positions must match the slots
     * the subclass reads.
     */
    @NonNull
    public final RealtimeBlurView blurBottom;
    @NonNull
    public final RealtimeBlurView blurTop;

    /**
     * The implementing binding hides this divider whenever the menu is not visible.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout container;

    @NonNull
	public final View spacer;

    /**
     * @param _bindingComponent The binding component backing the binding.
     * @param _root             The root view used to resolve child views in the binding expressions.
     * @param _localFieldCount  The number of observed local fields.
     */
    protected AppActivityBinding(
	    final Object _bindingComponent,
	    final View _root,
	    final int _localFieldCount,
	    final View spacer,
		final RealtimeBlurView blurTop,
		final RealtimeBlurView blurBottom,
	    final View divider,
	    final LinearLayout container,
	    final Button actionButton,
	    final ImageView iconLeft,
	    final ImageView iconRight,
	    final ImageView iconClose,
	    final FrameLayout frame,
	    final CoordinatorLayout coordinator,
	    final RecyclerView recyclerList
    ) {
	    // The local field count tells ViewDataBinding how many observable slots to reserve for
	    // LiveData registrations.
	    super(_bindingComponent, _root, _localFieldCount);

	    // Assignment order is free, but each constructor parameter must get the view the subclass
	    // passes in that position.
	    this.spacer = spacer;
	    this.blurTop = blurTop;
	    this.blurBottom = blurBottom;
	    this.divider = divider;
	    this.container = container;
	    this.actionButton = actionButton;
	    this.iconLeft = iconLeft;
	    this.iconRight = iconRight;
	    this.iconClose = iconClose;
	    this.frame = frame;
	    this.coordinator = coordinator;
	    this.recyclerList = recyclerList;
    }

	/**
	 * Setting the view model must mark the binding dirty and request a rebind for the change to
	 * show.
	 */
	public abstract void setViewModel(@Nullable MainViewModel viewModel);
}
