/*
 * Declares the typed view handles for the create-or-edit forum item screen as an abstract
 * ViewDataBinding. A subclass resolves each widget and passes it to the constructor, which stores
 * it in a final field. The protected viewModel field holds the CreateEditForumItemViewModel that
 * the subclass reads during each binding pass.
 */
package app.forum.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mitanix.feature_forum.ui.viewmodel.CreateEditForumItemViewModel;

import app.binding.RecyclerBinding;

public abstract class CreateEditForumItemBinding extends ViewDataBinding {
  public final MaterialAutoCompleteTextView categoryDropdown;

  public final MaterialButton saveButton;

  public final TextInputEditText titleInput;

  public final TextInputLayout titleLayout;

  public final TextInputLayout descriptionLayout;

  public final TextInputEditText descriptionInput;

  /**
   * Held as a nested binding object rather than a view, so the photo widgets are reached through
   * it; the subclass forwards invalidation, the lifecycle owner and binding passes to it.
   */
  public final RecyclerBinding photosLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final NestedScrollView scrollView;

  public final TextInputLayout contentLayout;

  /**
   * Not set by this constructor; subclasses assign it through their view-model setter and read it
   * when they bind.
   */
  protected CreateEditForumItemViewModel viewModel;

  /**
   * Arguments are matched by position, and several neighbours share a type (two TextInputEditText
   * and three TextInputLayout), so a swapped argument still compiles but puts the wrong view in a
   * field.
   */
  protected CreateEditForumItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialAutoCompleteTextView categoryDropdown, MaterialButton saveButton,
      TextInputEditText titleInput, TextInputLayout titleLayout,
      TextInputLayout descriptionLayout, TextInputEditText descriptionInput,
      RecyclerBinding photosLayout, CoordinatorLayout coordinatorLayout,
      NestedScrollView scrollView, TextInputLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryDropdown = categoryDropdown;
    this.saveButton = saveButton;
    this.titleInput = titleInput;
    this.titleLayout = titleLayout;
    this.descriptionLayout = descriptionLayout;
    this.descriptionInput = descriptionInput;
    this.photosLayout = photosLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
  }
}
