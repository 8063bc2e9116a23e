package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.mitanix.swp.ui.viewmodel.DeveloperModeViewModel;

/**
 * Base binding for the developer-mode layout with a Compose host view; the view model is held by
 * the subclass.
 */
public abstract class DeveloperModeBinding extends ViewDataBinding {
	@NonNull
	public final View spacer;
	@NonNull
	public final ComposeView composeView;
	@NonNull
	public final CoordinatorLayout coordinator;

	/**
	 * Nullable until set; click and check callbacks skip work while it is null.
	 */
	@Nullable
	protected DeveloperModeViewModel viewModel;

	/**
	 * @param _bindingComponent The binding component backing the binding.
	 * @param _root             The root view used to resolve child views in the binding expressions.
	 * @param _localFieldCount  The number of observed local fields.
	 */
	protected DeveloperModeBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final View spacer, final ComposeView composeView, final CoordinatorLayout coordinator) {
		// The local field count sets how many LiveData slots the subclass may register.
		super(_bindingComponent, _root, _localFieldCount);

		this.spacer = spacer;
		this.composeView = composeView;
		this.coordinator = coordinator;
	}
}
