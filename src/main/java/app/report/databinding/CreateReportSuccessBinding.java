/*
 * Holds typed references to the success screen's button, icon and two texts, set once by the
 * subclass constructor. It also keeps the protected view model slot that the subclass writes when
 * a model is assigned.
 */
package app.report.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mitanix.feature_report.ui.viewmodel.CreateReportSuccessViewModel;

public abstract class CreateReportSuccessBinding extends ViewDataBinding {
  public final Button doneButton;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView messageText;

  protected CreateReportSuccessViewModel mViewModel;

  /**
   * The views arrive already cast from the subclass's mapped array.
   */
  protected CreateReportSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button doneButton, ImageView iconImage, TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneButton = doneButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.messageText = messageText;
  }
}
