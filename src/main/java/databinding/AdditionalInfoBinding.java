/*
 * Holds typed references to the views of the additional-info screen, together with the
 * AdditionalInfoViewModel the screen binds to. The class is abstract, so a subclass must find the
 * views, pass them to the protected constructor in the declared order and fill viewModel. Screen
 * code then reads the public final fields instead of searching the view tree.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mitanix.feature_reservation.ui.viewmodel.AdditionalInfoViewModel;

public abstract class AdditionalInfoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextInputEditText noteInput;

  @NonNull
  public final TextInputLayout noteLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView infoText;

  /**
   * Null here; only a subclass assigns it, and each binding pass reads it afresh.
   */
  protected AdditionalInfoViewModel viewModel;

  protected AdditionalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, ConstraintLayout rootLayout, TextInputEditText noteInput,
      TextInputLayout noteLayout, LinearLayout contentLayout, CoordinatorLayout rootCoordinator,
      NestedScrollView scrollView, TextView infoText) {
    // _localFieldCount tells ViewDataBinding how many observable slots to reserve for this
    // layout's live values.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.rootLayout = rootLayout;
    this.noteInput = noteInput;
    this.noteLayout = noteLayout;
    this.contentLayout = contentLayout;
    this.rootCoordinator = rootCoordinator;
    this.scrollView = scrollView;
    this.infoText = infoText;
  }
}
