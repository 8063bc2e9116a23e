/*
 * Implements the activity binding with one observed input: the view model's menu-visible LiveData.
 * setViewModel, a LiveData change and invalidateAll each set a dirty bit and request a rebind.
 * executeBindings then takes the bits, re-registers the observer on the current model's LiveData,
 * and derives the divider's visibility and the frame's bottom margin from its value. The setters
 * and the binding pass share dirtyFlags, and each touches it only under the object's lock.
 */
package app.ui.databinding;

import app.main.MainViewModel;

import app.ui.animation.ViewAnimations;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanix.baseapp.ui.view.view.realtimeblurview.RealtimeBlurView;

/**
 * Binding for the activity layout (app_activity); dirtyFlags bits: 0x1 menu-visible LiveData changed, 0x2
 * view model set, 0x4 full invalidate.
 */
public class AppActivityBindingImpl extends AppActivityBinding {
	/**
	 * Stays null: the layout includes no other layouts.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	/**
	 * Pending-change bits; the class comment gives their meaning.
	 */
	private long dirtyFlags;

	public AppActivityBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
		// 12 is the size of the bindings array; indexes 0 to 11 are read in the private
		// constructor.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, AppActivityBindingImpl.sIncludes, AppActivityBindingImpl.sViewsWithIds));
	}

	private AppActivityBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// Index 0 is the root coordinator and index 1 the frame; the others come from the
		// sViewsWithIds table below.
		super(bindingComponent, root, 1, (View)bindings[8], (RealtimeBlurView)bindings[3], (RealtimeBlurView)bindings[11], (View)bindings[2], (LinearLayout)bindings[6], (Button)bindings[4], (ImageView)bindings[9],(ImageView)bindings[10], (ImageView)bindings[5], (FrameLayout)bindings[1], (CoordinatorLayout)bindings[0], (RecyclerView)bindings[7]);
		// Starts with all bits set, so the first executeBindings applies everything.
		dirtyFlags = -1L;
		// frame and coordinator are not in the id table, so mapBindings finds them by their layout
		// tags, which are cleared here.
		this.frame.setTag((Object)null);
		this.coordinator.setTag((Object)null);
		// Stores this binding on the root view so it can be looked up from the view again.
		setRootTag(root);
		// Reset to the full-invalidate bit and schedule the first pass.
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int bitMask) {
		// Only field slot 0, the menu-visible LiveData, is observed.
		return localFieldId == 0 && this.onChangeLiveData((LiveData)object, bitMask);
	}

	/**
	 * Returns whether the id belongs to this layout; only the view model id returns true.
	 */
	@Override
	public boolean setVariable(final int variableId, @Nullable final Object variable) {
		boolean isBound = true;
		// 3 is the binding's variable id for viewModel; any other id is reported as unbound.
		if (3 == variableId) {
			this.setViewModel((MainViewModel)variable);
		}
		else {
			isBound = false;
		}
		return isBound;
	}

	/**
	 * Both setVariable and direct calls land here.
	 */
	@Override
	public void setViewModel(@Nullable final MainViewModel viewModel) {
		this.viewModel = viewModel;
		// dirtyFlags is also read and cleared under this lock in executeBindings, so the update
		// must not race it.
		synchronized (this) {
			this.dirtyFlags |= 0x2L;
		}

		// Notifies observers of property id 3, the same id setVariable accepts for the view model.
		this.notifyPropertyChanged(3);
		// Schedules executeBindings instead of running it at once, so several changes before the
		// pass are applied together.
		super.requestRebind();
	}

	/**
	 * Runs on the rebind pass. It takes the pending bits and applies the menu-visible values.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Takes and clears the flags atomically, so changes arriving during binding schedule a
			// new pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Read once, so the whole pass uses one view model even if setViewModel runs meanwhile.
		final MainViewModel model = this.viewModel;
		// 0x7 covers all three input bits; any of them recomputes the menu-visible values.
		final long modelFlags = dirtyFlags & 0x7L;
		int dividerVisibility = 0;
		float dimension;
		if (modelFlags != 0L) {
			LiveData visible = null;
			if (model != null) {
				visible = model.getMenuVisible();
			}
			// Re-registers slot 0 every pass, so a new view model moves observation to its
			// LiveData, or drops it when null.
			this.updateLiveDataRegistration(0, visible);
			// A missing model or null value unboxes to false.
			final boolean menuVisible = ViewDataBinding.safeUnbox(visible != null ? (Boolean) visible.getValue() : null);
			// Marks which branch of the menu-visible expression was taken
			if (modelFlags != 0L) {
				dirtyFlags |= menuVisible ? 80L : 40L;
			}
			// Bottom margin switches between two dimension resources depending on menu visibility.
			dimension = this.frame.getResources().getDimension(menuVisible ? 2131165367 : 2131165339);
			if (!menuVisible) {
				// 8 is View.GONE; the divider is hidden while the menu is not visible, otherwise
				// it stays 0 (VISIBLE).
				dividerVisibility = 8;
			}
		} else {
			// This 0 is never applied, because the same mask guards the view updates below.
			dimension = 0.0f;
		}
		// The same test as modelFlags: views change only when an input bit was set, such as 0x1
		// from a LiveData change or 0x4 from invalidateAll.
		if ((dirtyFlags & 0x7L) != 0x0L) {
			this.divider.setVisibility(dividerVisibility);
			// getDimension already returns pixels, so the margin needs no further conversion.
			ViewAnimations.setBottomMargin(this.frame, dimension);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True after construction, since invalidateAll leaves 4, until the first pass clears
			// the flags.
			return this.dirtyFlags != 0x0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces, rather than ORs in, the pending bits.
			this.dirtyFlags = 4L;
		}
		// Requested after the lock is released.
		this.requestRebind();
	}

	/**
	 * Called from onFieldChange on a LiveData change. Returning true tells the base class to
	 * schedule a rebind.
	 */
	private boolean onChangeLiveData(final LiveData liveData, final int n) {
		// Only property id 0, the value change itself, marks the binding dirty.
		if (n == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x1L;
				return true;
			}
		}
		return false;
	}

	static {
		(sViewsWithIds = new SparseIntArray()).put(2131361929, 2);
		// With the put above, this maps view ids to slots 2 to 11. Each slot must match the index
		// cast in the private constructor; for example, slot 8 becomes spacer and slot 7
		// recyclerList.
		AppActivityBindingImpl.sViewsWithIds.put(2131361924, 3);
		AppActivityBindingImpl.sViewsWithIds.put(2131361983, 4);
		AppActivityBindingImpl.sViewsWithIds.put(2131362261, 5);
		AppActivityBindingImpl.sViewsWithIds.put(2131361930, 6);
		AppActivityBindingImpl.sViewsWithIds.put(2131362585, 7);
		AppActivityBindingImpl.sViewsWithIds.put(2131361922, 8);
		AppActivityBindingImpl.sViewsWithIds.put(2131362151, 9);
		AppActivityBindingImpl.sViewsWithIds.put(2131362259, 10);
		AppActivityBindingImpl.sViewsWithIds.put(2131361925, 11);
		sIncludes = null;
	}
}
