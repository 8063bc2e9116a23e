/*
 * Declares the typed view references for the report-creation screen, which the concrete subclass
 * fills in from its mapped view array through the constructor. Each field is final and set exactly
 * once there. The view model lives in a protected field that the subclass writes whenever a model
 * is assigned.
 */
package app.report.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mitanix.baseapp.ui.view.view.OfflineScreenView;
import com.mitanix.feature_report.ui.viewmodel.CreateReportViewModel;

import app.binding.RecyclerBinding;

public abstract class CreateReportBinding extends ViewDataBinding {
  public final MaterialButton submitButton;

  public final ChipGroup categoryChips;

  public final ChipGroup statusChips;

  public final TextInputEditText descriptionInput;

  public final TextInputLayout descriptionLayout;

  /**
   * This is an included layout's own binding, not a view. The subclass registers it as a contained
   * binding, so its pending state and lifecycle owner follow this one.
   */
  public final RecyclerBinding photosLayout;

  public final OfflineScreenView offlineView;

  public final HorizontalScrollView filterScroll;

  public final HorizontalScrollView tagScroll;

  public final NestedScrollView contentScroll;

  public final TextView headerText;

  public final TextView subtitleText;

  public final TextView hintText;

  /**
   * Stays null until a model is assigned, and the subclass checks it for null before calling into
   * it.
   */
  protected CreateReportViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks; the view
   * arguments arrive already cast from the mapped array.
   */
  protected CreateReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, ChipGroup categoryChips, ChipGroup statusChips,
      TextInputEditText descriptionInput, TextInputLayout descriptionLayout,
      RecyclerBinding photosLayout, OfflineScreenView offlineView, HorizontalScrollView filterScroll,
      HorizontalScrollView tagScroll, NestedScrollView contentScroll, TextView headerText,
      TextView subtitleText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.categoryChips = categoryChips;
    this.statusChips = statusChips;
    this.descriptionInput = descriptionInput;
    this.descriptionLayout = descriptionLayout;
    this.photosLayout = photosLayout;
    this.offlineView = offlineView;
    this.filterScroll = filterScroll;
    this.tagScroll = tagScroll;
    this.contentScroll = contentScroll;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
  }
}
