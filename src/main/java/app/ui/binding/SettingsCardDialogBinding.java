/*
 * Binds the card settings dialog layout without reading anything from its
 * SettingsCardDialogViewModel. No LiveData is observed, the model setter only stores the
 * reference, and executeBindings writes nothing to the views. invalidateAll still marks the
 * binding dirty once, so one pass runs and clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res2.MiscFlags;
import res.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.mitanix.component_access.ui.viewmodel.SettingsCardDialogViewModel;

public class SettingsCardDialogBinding extends SettingsCardDialogBindingBase {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // Slots 1 to 8 are found by id; slot 0 is the root CoordinatorLayout.
    viewsWithIds.put(ViewIds.toolbar, 1);
    viewsWithIds.put(ViewIds.closeIcon, 2);
    viewsWithIds.put(ViewIds.footerText, 3);
    viewsWithIds.put(ViewIds.contentScroll, 4);
    viewsWithIds.put(ViewIds.bodyText, 5);
    viewsWithIds.put(ViewIds.headerText, 6);
    viewsWithIds.put(ViewIds.doneButton, 7);
    viewsWithIds.put(ViewIds.titleView, 8);
  }

  private long dirtyFlags = -1;

  public SettingsCardDialogBinding(DataBindingComponent bindingComponent,
      View root) {
    // 9 slots: the root plus the eight views mapped by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
  }

  private SettingsCardDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // With 0 observed slots, no LiveData can ever reach onFieldChange, which always returns false.
    super(bindingComponent, root, 0, (TextView) bindings[8], (MaterialButton) bindings[7],
        (ImageView) bindings[2], (NestedScrollView) bindings[4], (CoordinatorLayout) bindings[0],
        (Toolbar) bindings[1], (TextView) bindings[6], (TextView) bindings[5],
        (TextView) bindings[3]);
    // The root keeps this fixed tag instead of having it cleared.
    this.rootLayout.setTag("access_card_issuing_dialog");
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only flagThree is accepted; other ids return false.
    if (MiscFlags.flagThree == variableId) {
      setSettingsCardViewModel((SettingsCardDialogViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Only stores the model: no dirty bit is set and no rebind is requested, so hasPendingBindings
   * is unaffected.
   */
  public void setSettingsCardViewModel(SettingsCardDialogViewModel SettingsCardViewModel) {
    this.viewModel = SettingsCardViewModel;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole pass; after it, hasPendingBindings returns false until
    // invalidateAll runs again.
    synchronized(this) {
      this.dirtyFlags = 0L;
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
      // Bit 2 makes hasPendingBindings report true until the next pass.
      dirtyFlags = 2L;
    }
    requestRebind();
  }
}
