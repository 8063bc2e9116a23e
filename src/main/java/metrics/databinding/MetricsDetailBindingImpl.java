/*
 * Binds a MetricsDetailViewModel's LiveData values to the metrics detail views and to an included
 * toolbar binding. A 64-bit dirty mask records what changed: bits 0x1 to 0x10 stand for the five
 * observed LiveData fields, 0x20 for a new view model and 0x40 for a full invalidation.
 * setViewModel, invalidateAll and the onChangeModel handlers set bits and request a rebind.
 * executeBindings then takes and clears the mask, re-reads and re-registers each LiveData whose
 * mask matched, and writes the results into the views. The included toolbar gets the trimmed
 * detail name and is rebound at the end of each pass.
 */
package metrics.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanix.feature_metrics.ui.viewmodel.MetricsDetailViewModel;

import databinding.BR;

public class MetricsDetailBindingImpl extends MetricsDetailBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Ten binding slots, indexed 0 to 9, matching the bindings array read in the private
    // constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The root in slot 0 includes the toolbar layout, whose binding is placed in slot 6.
    sIncludes.setIncludes(
        0,
        new String[] {"appbar_collapsing_gallery_detail"},
        new int[] {6},
        new int[] {app.ids.LayoutIds.appbar_collapsing_gallery_detail});
    // Views that only need a lookup by id, with no binding expressions, get slots 7 to 9.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(resources.MetricsViewIds.headerLayout, 7);
    sViewsWithIds.put(resources.MetricsViewIds.scrollView, 8);
    sViewsWithIds.put(resources.MetricsViewIds.contentLayout, 9);
  }

  /**
   * Binding for the included toolbar; its lifecycle owner, pending state and invalidation follow
   * this binding's.
   */
  private final app.binding.ToolbarBinding appBarBinding;

  // UI control flags
  private long mDirtyFlags = -1L;

  public MetricsDetailBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    // mapBindings walks the view tree once and fills a 10-entry array using the include and id
    // tables above.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private MetricsDetailBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // A local field count of 5 reserves one observer slot for each LiveData handled in
    // onFieldChange, and the casts take each view from its slot; for example, slot 0 is the root
    // CoordinatorLayout.
    super(bindingComponent, root, 5
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (androidx.core.widget.NestedScrollView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Bound views have their tags cleared once they have been mapped.
    this.shareButton.setTag(null);
    this.headerImage.setTag(null);
    this.coordinatorLayout.setTag(null);
    this.appBarBinding = (app.binding.ToolbarBinding) bindings[6];
    // Registers the toolbar binding as a child of this one.
    setContainedBinding(this.appBarBinding);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.valueText.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills every view.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(
    final int localFieldId,
    final Object object,
    final int fieldId)
  {
    // localFieldId matches the index passed to updateLiveDataRegistration: 0 hasGooglePlayLink, 1
    // hasWebLink, 2 detail, 3 subtitle, 4 descriptionHtml; any other id reports no change.
    switch (localFieldId) {
        case 0 :
            return onChangeModel0((androidx.lifecycle.LiveData) object, fieldId);
        case 1 :
            return onChangeModel1((androidx.lifecycle.LiveData) object, fieldId);
        case 2 :
            return onChangeModel2((androidx.lifecycle.LiveData) object, fieldId);
        case 3 :
            return onChangeModel3((androidx.lifecycle.LiveData) object, fieldId);
        case 4 :
            return onChangeModel4((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the toolbar's own LiveData bindings observe under the same lifecycle.
    this.appBarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted, and any other id returns false so the caller knows the
    // variable was not applied.
    if (BR.viewModel == variableId) {
      setViewModel((com.mitanix.feature_metrics.ui.viewmodel.MetricsDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(final com.mitanix.feature_metrics.ui.viewmodel.MetricsDetailViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x20 is part of every section mask, so a new view model re-reads all five LiveData
      // values.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot and clears the mask under the lock, so a change that arrives while the
    // views are updated sets fresh bits and is handled on the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelDetailOverlineIsEmpty = false;
    int headerImageVisibility = 0;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasGooglePlayLink = null;
    androidx.lifecycle.LiveData<metrics.model.MetricsDetailItem> viewModelDetail = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitle = null;
    java.lang.String viewModelDetailUnderline = null;
    java.lang.String viewModelDetailOverline = null;
    int shareButtonVisibility = 0;
    java.lang.String viewModelDetailName = null;
    java.lang.String viewModelDetailNameTrim = null;
    int viewModelDetailOverlineIsEmptyViewGONEViewVISIBLE = 0;
    androidx.lifecycle.LiveData<android.text.Spanned> viewModelDescriptionHtml = null;
    android.text.Spanned viewModelDescriptionHtmlGetValue = null;
    java.lang.Boolean viewModelHasWebLinkGetValue = null;
    java.lang.Boolean viewModelHasGooglePlayLinkGetValue = null;
    metrics.model.MetricsDetailItem viewModelDetailGetValue = null;
    java.lang.String viewModelSubtitleGetValue = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasWebLink = null;

    MetricsDetailViewModel viewModel = mViewModel;

    // 0x7f is the union of all seven source bits; with none of them set, no LiveData is read.
    if ((dirtyFlags & 0x7fL) != 0) {


        // Mask 0x61 matches a new view model (0x20), a full invalidation (0x40) or a
        // hasGooglePlayLink change (0x1).
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasGooglePlayLink
                    viewModelHasGooglePlayLink = viewModel.getHasGooglePlayLink();
                }
                // Re-registers observer slot 0 on the current LiveData, replacing the one from any
                // previous view model; a null view model leaves the slot with null.
                updateLiveDataRegistration(0, viewModelHasGooglePlayLink);


                if (viewModelHasGooglePlayLink != null) {
                    // read viewModel.hasGooglePlayLink.getValue()
                    viewModelHasGooglePlayLinkGetValue = viewModelHasGooglePlayLink.getValue();
                }


                // safeUnbox turns a null value into false, so the header image stays GONE until
                // the LiveData holds true.
                viewModelHasGooglePlayLinkGetValue = ViewDataBinding.safeUnbox(viewModelHasGooglePlayLinkGetValue);
            if((dirtyFlags & 0x61L) != 0) {
                if(viewModelHasGooglePlayLinkGetValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read viewModel.hasGooglePlayLink.getValue() ? View.VISIBLE : View.GONE
                headerImageVisibility = ((viewModelHasGooglePlayLinkGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same pattern for hasWebLink in slot 1, which drives the share button's visibility.
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasWebLink
                    viewModelHasWebLink = viewModel.getHasWebLink();
                }
                updateLiveDataRegistration(1, viewModelHasWebLink);


                if (viewModelHasWebLink != null) {
                    // read viewModel.hasWebLink.getValue()
                    viewModelHasWebLinkGetValue = viewModelHasWebLink.getValue();
                }


                viewModelHasWebLinkGetValue = ViewDataBinding.safeUnbox(viewModelHasWebLinkGetValue);
            if((dirtyFlags & 0x62L) != 0) {
                if(viewModelHasWebLinkGetValue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read viewModel.hasWebLink.getValue() ? View.VISIBLE : View.GONE
                shareButtonVisibility = ((viewModelHasWebLinkGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Detail section for slot 2; a null detail leaves the name, underline and overline null.
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.detail
                    viewModelDetail = viewModel.getDetail();
                }
                updateLiveDataRegistration(2, viewModelDetail);


                if (viewModelDetail != null) {
                    // read viewModel.detail.getValue()
                    viewModelDetailGetValue = viewModelDetail.getValue();
                }


                if (viewModelDetailGetValue != null) {
                    // read viewModel.detail.getValue().getUnderline()
                    viewModelDetailUnderline = viewModelDetailGetValue.getUnderline();
                    // read viewModel.detail.getValue().getOverline()
                    viewModelDetailOverline = viewModelDetailGetValue.getOverline();
                    // read viewModel.detail.getValue().getName()
                    viewModelDetailName = viewModelDetailGetValue.getName();
                }


                // isEmpty stays false for a null overline, so an overline of "" hides valueText
                // while a null overline leaves it VISIBLE.
                if (viewModelDetailOverline != null) {
                    // read viewModel.detail.getValue().getOverline().isEmpty()
                    viewModelDetailOverlineIsEmpty = viewModelDetailOverline.isEmpty();
                }
            if((dirtyFlags & 0x64L) != 0) {
                if(viewModelDetailOverlineIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.detail.getValue().getName().trim()
                viewModelDetailNameTrim = (viewModelDetailName != null) ? viewModelDetailName.trim() : null;
                // read viewModel.detail.getValue().getOverline().isEmpty() ? View.GONE : View.VISIBLE
                viewModelDetailOverlineIsEmptyViewGONEViewVISIBLE = ((viewModelDetailOverlineIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Subtitle section for slot 3; its value becomes the share button's label.
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                updateLiveDataRegistration(3, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.getValue()
                    viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                }
        }
        // descriptionHtml section for slot 4; its Spanned value is written into titleText.
        if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.descriptionHtml
                    viewModelDescriptionHtml = viewModel.getDescriptionHtml();
                }
                updateLiveDataRegistration(4, viewModelDescriptionHtml);


                if (viewModelDescriptionHtml != null) {
                    // read viewModel.descriptionHtml.getValue()
                    viewModelDescriptionHtmlGetValue = viewModelDescriptionHtml.getValue();
                }
        }
    }
    // View writes use the same masks as the reads, so only views whose sources changed are
    // touched; the subtitle value is the share button's text.
    if ((dirtyFlags & 0x68L) != 0) {

        TextViewBindingAdapter.setText(this.shareButton, viewModelSubtitleGetValue);
    }
    if ((dirtyFlags & 0x62L) != 0) {

        this.shareButton.setVisibility(shareButtonVisibility);
    }
    if ((dirtyFlags & 0x61L) != 0) {

        this.headerImage.setVisibility(headerImageVisibility);
    }
    // One detail change updates four things: the toolbar title with the trimmed name, subtitleText
    // with the underline, and valueText with the overline and its visibility.
    if ((dirtyFlags & 0x64L) != 0) {

        this.appBarBinding.setTitle(viewModelDetailNameTrim);
        TextViewBindingAdapter.setText(this.subtitleText, viewModelDetailUnderline);
        TextViewBindingAdapter.setText(this.valueText, viewModelDetailOverline);
        this.valueText.setVisibility(viewModelDetailOverlineIsEmptyViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x70L) != 0) {

        TextViewBindingAdapter.setText(this.titleText, viewModelDescriptionHtmlGetValue);
    }
    // Runs the toolbar binding's pending work in the same pass, after its title was set above.
    executeBindingsOn(appBarBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending if any dirty bit is set here or if the included toolbar has pending work of its own.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (appBarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // Uses assignment rather than OR, because 0x40 alone is enough: every section mask contains
    // it.
    synchronized(this) {
      mDirtyFlags = 0x40L;
    }
    // Invalidates the toolbar too, so both bindings rebind together.
    appBarBinding.invalidateAll();
    requestRebind();
  }

  private boolean onChangeModel0(androidx.lifecycle.LiveData<java.lang.Boolean> model, int fieldId) {
    // Only a whole-object change (BR._all) marks bit 0x1, and returning true reports the change as
    // relevant; other field ids are ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same rule for hasWebLink, marking bit 0x2.
   */
  private boolean onChangeModel1(androidx.lifecycle.LiveData<java.lang.Boolean> model, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same rule for detail, marking bit 0x4.
   */
  private boolean onChangeModel2(androidx.lifecycle.LiveData<metrics.model.MetricsDetailItem> model, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same rule for subtitle, marking bit 0x8.
   */
  private boolean onChangeModel3(androidx.lifecycle.LiveData<java.lang.String> model, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same rule for descriptionHtml, marking bit 0x10.
   */
  private boolean onChangeModel4(androidx.lifecycle.LiveData<android.text.Spanned> model, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
}
