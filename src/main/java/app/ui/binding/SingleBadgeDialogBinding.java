/*
 * Binds the single badge dialog to a SingleBadgeViewModel, enabling the confirm button only while
 * the model's getCardSelectable LiveData holds true. The LiveData change callback and the model
 * setter set bits in dirtyFlags and request a rebind. executeBindings takes and clears them under
 * the lock, re-registers the LiveData and writes the button state. Bit 1 is the LiveData, 2 the
 * model and 4 the full refresh set by invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.res2.MiscFlags;
import res.ViewIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.mitanix.component_access.ui.viewmodel.SingleBadgeViewModel;

public class SingleBadgeDialogBinding extends SingleBadgeDialogBindingBase {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // Slots 2 to 15 are found by id; slot 0 is the root and slot 1 the tagged confirm button.
    viewsWithIds.put(ViewIds.appBar, 2);
    viewsWithIds.put(ViewIds.toolbar, 3);
    viewsWithIds.put(ViewIds.contentLayout, 4);
    viewsWithIds.put(ViewIds.badgeIcon, 5);
    viewsWithIds.put(ViewIds.subtitleText, 6);
    viewsWithIds.put(ViewIds.titleText, 7);
    viewsWithIds.put(ViewIds.optionGroup, 8);
    viewsWithIds.put(ViewIds.optionTwo, 9);
    viewsWithIds.put(ViewIds.middleDivider, 10);
    viewsWithIds.put(ViewIds.optionThree, 11);
    viewsWithIds.put(ViewIds.bottomDivider, 12);
    viewsWithIds.put(ViewIds.optionOne, 13);
    viewsWithIds.put(ViewIds.topDivider, 14);
    viewsWithIds.put(ViewIds.closeButton, 15);
  }

  private long dirtyFlags = -1;

  public SingleBadgeDialogBinding(DataBindingComponent bindingComponent, View root) {
    // 16 is the number of slots, the highest id slot plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
  }

  private SingleBadgeDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The single observed slot is used for the getCardSelectable LiveData.
    super(bindingComponent, root, 1, (AppBarLayout) bindings[2], (MaterialButton) bindings[15],
        (MaterialButton) bindings[1], (View) bindings[14], (View) bindings[10], (View) bindings[12],
        (ImageView) bindings[5], (ConstraintLayout) bindings[4], (CoordinatorLayout) bindings[0],
        (MaterialRadioButton) bindings[13], (MaterialRadioButton) bindings[9],
        (MaterialRadioButton) bindings[11], (RadioGroup) bindings[8], (Toolbar) bindings[3],
        (TextView) bindings[7], (TextView) bindings[6]);
    // The confirm button loses its binding tag, while the root keeps the fixed tag set next.
    this.confirmButton.setTag(null);
    this.rootLayout.setTag("single_badge_dialog");
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeBadgeData((LiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeBadgeData(LiveData BadgeData, int fieldId) {
    // Only flagZero, a change of the whole value, sets bit 1 and triggers a rebind; other field
    // ids return false.
    if (fieldId == MiscFlags.flagZero) {
      synchronized (this) {
        dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only flagThree is accepted; any other id returns false.
    if (MiscFlags.flagThree == variableId) {
      setBadgeViewModel((SingleBadgeViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setBadgeViewModel(SingleBadgeViewModel BadgeViewModel) {
    // Bit 2 makes the next pass fetch getCardSelectable from the new model; with null, slot 0 is
    // registered as null and the button is disabled.
    this.viewModel = BadgeViewModel;
    synchronized(this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(MiscFlags.flagThree);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and clearing under the lock means a change that arrives mid-pass sets a new bit
      // and is not lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    SingleBadgeViewModel viewModel = this.viewModel;
    // Mask 7 covers the LiveData, the model and a full refresh.
    long badgeFlags = dirtyFlags & 7L;
    boolean badgeDataGet = false;

    if (badgeFlags != 0L) {
      LiveData badgeData;
      if (viewModel != null) {
        badgeData = viewModel.getCardSelectable();
      } else {
        badgeData = null;
      }
      updateLiveDataRegistration(0, badgeData);
      // A null model, null LiveData or unset value unboxes to false.
      badgeDataGet = ViewDataBinding.safeUnbox(badgeData != null ? (Boolean) badgeData.getValue() : null);
    }

    if (badgeFlags != 0L) {
      // Example: true enables the button; false or null disables it.
      this.confirmButton.setEnabled(badgeDataGet);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 4 passes the mask in executeBindings, so overwriting the other bits drops nothing.
      dirtyFlags = 4L;
    }
    requestRebind();
  }
}
