/*
 * Keeps the neighbour detail screen in step with a NeighbourDetailViewModel: the company's name,
 * annotation and phone, a card shown only when the company has an image, an HTML description, five
 * included action rows and a divider. Changes arrive through onFieldChange, which turns each
 * observed LiveData or included binding into one bit of mDirtyFlags. setViewModel and
 * invalidateAll set the two high bits that force values to be re-read. A later executeBindings
 * pass snapshots and clears the flags, re-reads only the dirty sources, re-registers their
 * LiveData under fixed slots, writes the affected views and then runs the five included bindings.
 * After construction, every read and write of mDirtyFlags happens inside synchronized (this).
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import databinding.BR;
import resources.NeighboursBindingIds;
import com.mitanix.swp.R;
import androidx.appcompat.content.res.AppCompatResources;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.ui.card.ActionsBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.mitanix.baseapp.domain.entity.Company;
import com.mitanix.baseapp.domain.entity.Image;
import com.mitanix.baseapp.ui.view.view.SwpDiagonalOvaIconOverlayLayout;
import com.mitanix.component_gallery.ui.view.ImageGalleryView;
import com.mitanix.feature_neighbours.ui.viewmodel.NeighbourDetailViewModel;

public class NeighbourDetailBindingImpl extends NeighbourDetailBinding {
   private static final IncludedLayouts sIncludes;

   private static final SparseIntArray sViewsWithIds;

   static {
      // 22 is the number of slots mapBindings fills. Slot 7, the LinearLayout kept as mboundView7,
      // holds five includes of the same action layout, and their bindings land in slots 9 to 13.
      sIncludes = new IncludedLayouts(22);
      sIncludes.setIncludes(7,
            new String[] {"layout_detail_action", "layout_detail_action", "layout_detail_action",
                  "layout_detail_action", "layout_detail_action"},
            new int[] {9, 10, 11, 12, 13},
            new int[] {R.layout.layout_detail_action, R.layout.layout_detail_action,
                  R.layout.layout_detail_action, R.layout.layout_detail_action,
                  R.layout.layout_detail_action});
      // Maps views that have ids but no binding expressions to their slots, so the constructor can
      // cast them into the public fields.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.divider, 8);
      sViewsWithIds.put(R.id.appBar, 14);
      sViewsWithIds.put(R.id.collapsingToolbar, 15);
      sViewsWithIds.put(R.id.headerLayout, 16);
      sViewsWithIds.put(R.id.imageGallery, 17);
      sViewsWithIds.put(R.id.diagonalOverlay, 18);
      sViewsWithIds.put(R.id.toolbar, 19);
      sViewsWithIds.put(R.id.flowLayout, 20);
      sViewsWithIds.put(R.id.scrollView, 21);
   }

   /**
    * The company card; its visibility follows whether the company has an image.
    */
   private final MaterialCardView mboundView1;

   /**
    * Container of the five action includes; this class only clears its tag.
    */
   private final LinearLayout mboundView7;

   // Bits 0-12 mark changed observed fields, 0x2000 a new view model, 0x4000 a full rebind.
   private long mDirtyFlags = -1L;

   public NeighbourDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
      // mapBindings walks the inflated tree and returns the 22 view or included-binding slots,
      // laid out as sIncludes and sViewsWithIds describe.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
   }

   private NeighbourDetailBindingImpl(DataBindingComponent bindingComponent, View root,
       Object[] bindings) {
      // 13 is the count of observed local fields, matching slots 0 to 12 in onFieldChange. The
      // first include, slot 9, becomes actionFive, and slots 10 to 13 become actionOne to
      // actionFour.
      super(bindingComponent, root, 13
            , (AppBarLayout) bindings[14]
            , (ActionsBinding) bindings[10]
            , (ActionsBinding) bindings[11]
            , (ActionsBinding) bindings[12]
            , (ActionsBinding) bindings[13]
            , (ActionsBinding) bindings[9]
            , (CollapsingToolbarLayout) bindings[15]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[2]
            , (SwpDiagonalOvaIconOverlayLayout) bindings[18]
            , (ImageGalleryView) bindings[17]
            , (FrameLayout) bindings[20]
            , (CoordinatorLayout) bindings[0]
            , (NestedScrollView) bindings[21]
            , (Toolbar) bindings[19]
            , (TextView) bindings[5]
            , (View) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
      // Links each included binding to this one as its container. hasPendingBindings,
      // invalidateAll, setLifecycleOwner and executeBindings below also forward to all five.
      this.setContainedBinding(actionOne);
      this.setContainedBinding(actionTwo);
      this.setContainedBinding(actionThree);
      this.setContainedBinding(actionFour);
      this.setContainedBinding(actionFive);
      // Clears the binding tags that mapBindings used to locate these views; setRootTag then tags
      // the root with this binding.
      this.contentLayout.setTag((Object) null);
      this.coordinatorLayout.setTag((Object) null);
      this.mboundView1 = (MaterialCardView) bindings[1];
      this.mboundView1.setTag((Object) null);
      this.mboundView7 = (LinearLayout) bindings[7];
      this.mboundView7.setTag((Object) null);
      this.titleText.setTag((Object) null);
      this.nameText.setTag((Object) null);
      this.descriptionText.setTag((Object) null);
      this.phoneText.setTag((Object) null);
      this.setRootTag(root);
      // Flags a full rebind, so the first executeBindings pass sets the icons, titles and every
      // observed value.
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      if (actionFive.hasPendingBindings()) {
         return true;
      }
      if (actionOne.hasPendingBindings()) {
         return true;
      }
      if (actionTwo.hasPendingBindings()) {
         return true;
      }
      if (actionThree.hasPendingBindings()) {
         return true;
      }
      if (actionFour.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Assigns rather than ORs. 0x4000 alone forces every block in executeBindings to run,
         // because each source mask tested there includes it.
         mDirtyFlags = 0x4000L;
      }
      actionFive.invalidateAll();
      actionOne.invalidateAll();
      actionTwo.invalidateAll();
      actionThree.invalidateAll();
      actionFour.invalidateAll();
      requestRebind();
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      // LiveData registered in executeBindings is observed through this owner, and each include is
      // given the same owner.
      super.setLifecycleOwner(lifecycleOwner);
      actionFive.setLifecycleOwner(lifecycleOwner);
      actionOne.setLifecycleOwner(lifecycleOwner);
      actionTwo.setLifecycleOwner(lifecycleOwner);
      actionThree.setLifecycleOwner(lifecycleOwner);
      actionFour.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
         case 0 :
            return onChangeStateData((MutableLiveData<Boolean>) object, fieldId);
         case 1 :
            return onChangeSpannedData((LiveData<Spanned>) object, fieldId);
         case 2 :
            return onChangeActionFour((ActionsBinding) object, fieldId);
         case 3 :
            return onChangeActionFive((ActionsBinding) object, fieldId);
         case 4 :
            return onChangeActionTwoVisible((LiveData<Boolean>) object, fieldId);
         case 5 :
            return onChangeActionOne((ActionsBinding) object, fieldId);
         case 6 :
            return onChangeActionThree((ActionsBinding) object, fieldId);
         case 7 :
            return onChangeActionTwo((ActionsBinding) object, fieldId);
         case 8 :
            return onChangeActionFiveVisible((LiveData<Boolean>) object, fieldId);
         case 9 :
            return onChangeActionFourVisible((LiveData<Boolean>) object, fieldId);
         case 10 :
            return onChangeActionOneVisible((LiveData<Boolean>) object, fieldId);
         case 11 :
            return onChangeCompany((LiveData<Company>) object, fieldId);
         case 12 :
            return onChangeActionThreeVisible((LiveData<Boolean>) object, fieldId);
      }
      return false;
   }

   /**
    * Reacts only to BR._all, the id used for whole-object changes; any other field id returns
    * false and leaves the flags untouched. The same rule holds for every handler below.
    */
   private boolean onChangeActionOne(ActionsBinding ActionOne, int fieldId) {
      if (fieldId == BR._all) {
         synchronized (this) {
            mDirtyFlags |= 0x20L;
         }
         return true;
      }
      return false;
   }

   private boolean onChangeActionTwo(ActionsBinding ActionTwo, int fieldId) {
      if (fieldId == BR._all) {
         synchronized (this) {
            mDirtyFlags |= 0x80L;
         }
         return true;
      }
      return false;
   }

   private boolean onChangeActionThree(ActionsBinding ActionThree, int fieldId) {
      if (fieldId == BR._all) {
         synchronized (this) {
            mDirtyFlags |= 0x40L;
         }
         return true;
      }
      return false;
   }

   private boolean onChangeActionFour(ActionsBinding ActionFour, int fieldId) {
      if (fieldId == BR._all) {
         synchronized (this) {
            mDirtyFlags |= 0x4L;
         }
         return true;
      }
      return false;
   }

   private boolean onChangeActionFive(ActionsBinding ActionFive, int fieldId) {
      if (fieldId == BR._all) {
         synchronized (this) {
            mDirtyFlags |= 0x8L;
         }
         return true;
      }
      return false;
   }

   /**
    * The url-presence LiveData sets 0x400, which executeBindings tests with 0x6400 before it
    * changes actionOne's visibility.
    */
   private boolean onChangeActionOneVisible(LiveData<Boolean> ActionOneVisible, int fieldId) {
      if (fieldId == BR._all) {
         synchronized (this) {
            mDirtyFlags |= 0x400L;
         }
         return true;
      }
      return false;
   }

   /**
    * A company change sets 0x800, which re-reads name, annotation, phone, image and category;
    * through mask 0x6801 it also recomputes the divider.
    */
   private boolean onChangeCompany(LiveData<Company> CompanyData, int fieldId) {
      if (fieldId == BR._all) {
         synchronized (this) {
            mDirtyFlags |= 0x800L;
         }
         return true;
      }
      return false;
   }

   /**
    * The description LiveData sets 0x2, tested only by mask 0x6002, which rewrites
    * descriptionText.
    */
   private boolean onChangeSpannedData(LiveData<Spanned> SpannedData, int fieldId) {
      if (fieldId == BR._all) {
         synchronized (this) {
            mDirtyFlags |= 0x2L;
         }
         return true;
      }
      return false;
   }

   /**
    * The refresh signal sets 0x1. This bit is part of the divider mask 0x6801, so a signal change
    * re-reads the company category before the divider is decided.
    */
   private boolean onChangeStateData(MutableLiveData<Boolean> StateData, int fieldId) {
      if (fieldId == BR._all) {
         synchronized (this) {
            mDirtyFlags |= 0x1L;
         }
         return true;
      }
      return false;
   }

   /**
    * The email-presence LiveData sets 0x10, tested by 0x6010 for actionTwo's visibility.
    */
   private boolean onChangeActionTwoVisible(LiveData<Boolean> ActionTwoVisible, int fieldId) {
      if (fieldId == BR._all) {
         synchronized (this) {
            mDirtyFlags |= 0x10L;
         }
         return true;
      }
      return false;
   }

   /**
    * The phone-presence LiveData sets 0x1000, tested by 0x7000 for actionThree's visibility.
    */
   private boolean onChangeActionThreeVisible(LiveData<Boolean> ActionThreeVisible, int fieldId) {
      if (fieldId == BR._all) {
         synchronized (this) {
            mDirtyFlags |= 0x1000L;
         }
         return true;
      }
      return false;
   }

   private boolean onChangeActionFourVisible(LiveData<Boolean> ActionFourVisible, int fieldId) {
      if (fieldId == BR._all) {
         synchronized (this) {
            mDirtyFlags |= 0x200L;
         }
         return true;
      }
      return false;
   }

   private boolean onChangeActionFiveVisible(LiveData<Boolean> ActionFiveVisible, int fieldId) {
      if (fieldId == BR._all) {
         synchronized (this) {
            mDirtyFlags |= 0x100L;
         }
         return true;
      }
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if (BR.viewModel == variableId) {
         setViewModel((NeighbourDetailViewModel) variable);
      } else {
         variableSet = false;
      }
      return variableSet;
   }

   /**
    * Stores the model before setting 0x2000, so the next pass reads it. 0x2000 is in every source
    * mask except the icon-and-title block, so every LiveData is fetched again and re-registered
    * from the new model. A null model makes each LiveData null, which leaves the texts null and
    * the actions, card and divider GONE.
    */
   public void setViewModel(NeighbourDetailViewModel ViewModel) {
      this.viewModel = ViewModel;
      synchronized (this) {
         mDirtyFlags |= 0x2000L;
      }
      notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      // Takes and clears the flags in one locked step. A change that arrives while views are being
      // written then sets fresh bits and leads to another pass instead of being lost.
      long dirtyFlags = 0;
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }
      NeighbourDetailViewModel viewModel = this.viewModel;
      int actionTwoVisibility;
      int actionFiveVisibility;
      int actionFourVisibility;
      int actionOneVisibility;
      int cardVisibility;
      String companyCategory;
      boolean categoryEmpty;
      int actionThreeVisibility;
      Spanned descriptionHtml;
      String companyName;
      String companyTitle;
      String companyPhone;
      // 0x7f13 is the union of every LiveData bit with 0x2000 and 0x4000. Changes that touch only
      // the included bindings (0x4, 0x8, 0x20, 0x40, 0x80) skip this block and leave every
      // computed value at its default.
      if ((dirtyFlags & 0x7f13L) != 0) {
         if ((dirtyFlags & 0x6002L) != 0) {
            LiveData descriptionHtmlData;
            if (viewModel != null) {
               descriptionHtmlData = viewModel.getDescriptionHtml();
            } else {
               descriptionHtmlData = null;
            }
            // Re-registering slot 1 with the current LiveData, or with null, makes the binding
            // observe the model's present description source. A null LiveData or a null value
            // gives null text.
            updateLiveDataRegistration(1, descriptionHtmlData);
            if (descriptionHtmlData != null) {
               descriptionHtml = (Spanned) descriptionHtmlData.getValue();
            } else {
               descriptionHtml = null;
            }
         } else {
            descriptionHtml = null;
         }
         long actionTwoDirty = dirtyFlags & 0x6010L;
         if (actionTwoDirty != 0) {
            LiveData actionTwoVisibleData;
            if (viewModel != null) {
               actionTwoVisibleData = viewModel.getEmailPresence();
            } else {
               actionTwoVisibleData = null;
            }
            updateLiveDataRegistration(4, actionTwoVisibleData);
            // safeUnbox turns a missing LiveData or a null value into false. A true value gives
            // VISIBLE, while false or null gives GONE; the same rule drives the other four action
            // rows.
            boolean actionTwoVisible = ViewDataBinding.safeUnbox(
                  actionTwoVisibleData != null ? (Boolean) actionTwoVisibleData.getValue() : null);
            if (actionTwoDirty != 0) {
               dirtyFlags |= actionTwoVisible ? 0x4000000L : 0x2000000L;
            }
            actionTwoVisibility = actionTwoVisible ? View.VISIBLE : View.GONE;
         } else {
            actionTwoVisibility = 0;
         }
         long actionFiveDirty = dirtyFlags & 0x6100L;
         if (actionFiveDirty != 0) {
            LiveData actionFiveVisibleData;
            if (viewModel != null) {
               actionFiveVisibleData = viewModel.getLinkedinPresence();
            } else {
               actionFiveVisibleData = null;
            }
            updateLiveDataRegistration(8, actionFiveVisibleData);
            boolean actionFiveVisible = ViewDataBinding.safeUnbox(
                  actionFiveVisibleData != null ? (Boolean) actionFiveVisibleData.getValue() : null);
            if (actionFiveDirty != 0) {
               dirtyFlags |= actionFiveVisible ? 0x10000000L : 0x8000000L;
            }
            actionFiveVisibility = actionFiveVisible ? View.VISIBLE : View.GONE;
         } else {
            actionFiveVisibility = 0;
         }
         long actionFourDirty = dirtyFlags & 0x6200L;
         if (actionFourDirty != 0) {
            LiveData actionFourVisibleData;
            if (viewModel != null) {
               actionFourVisibleData = viewModel.getFacebookPresence();
            } else {
               actionFourVisibleData = null;
            }
            updateLiveDataRegistration(9, actionFourVisibleData);
            boolean actionFourVisible = ViewDataBinding.safeUnbox(
                  actionFourVisibleData != null ? (Boolean) actionFourVisibleData.getValue() : null);
            if (actionFourDirty != 0) {
               dirtyFlags |= actionFourVisible ? 0x100000L : 0x80000L;
            }
            actionFourVisibility = actionFourVisible ? View.VISIBLE : View.GONE;
         } else {
            actionFourVisibility = 0;
         }
         long actionOneDirty = dirtyFlags & 0x6400L;
         if (actionOneDirty != 0) {
            LiveData actionOneVisibleData;
            if (viewModel != null) {
               actionOneVisibleData = viewModel.getUrlPresence();
            } else {
               actionOneVisibleData = null;
            }
            updateLiveDataRegistration(10, actionOneVisibleData);
            boolean actionOneVisible = ViewDataBinding.safeUnbox(
                  actionOneVisibleData != null ? (Boolean) actionOneVisibleData.getValue() : null);
            if (actionOneDirty != 0) {
               dirtyFlags |= actionOneVisible ? 0x40000L : 0x20000L;
            }
            actionOneVisibility = actionOneVisible ? View.VISIBLE : View.GONE;
         } else {
            actionOneVisibility = 0;
         }
         // 0x6801 joins the company bit with the refresh-signal bit. The divider depends on the
         // category, so even a refresh-only change re-reads the company. Name, annotation, phone
         // and card visibility are computed only under 0x6800.
         if ((dirtyFlags & 0x6801L) != 0) {
            LiveData companyData;
            if (viewModel != null) {
               companyData = viewModel.getCompany();
            } else {
               companyData = null;
            }
            updateLiveDataRegistration(11, companyData);
            Company company;
            if (companyData != null) {
               company = (Company) companyData.getValue();
            } else {
               company = null;
            }
            long companyDirty = dirtyFlags & 0x6800L;
            if (companyDirty != 0) {
               Image companyImage;
               if (company != null) {
                  companyImage = company.getImage();
                  companyName = company.getName();
                  companyTitle = company.getAnnotation();
                  companyPhone = company.getPhone();
               } else {
                  companyImage = null;
                  companyName = null;
                  companyTitle = null;
                  companyPhone = null;
               }
               // The card is shown only when the company has an image; a null company counts as
               // having no image, so the card is GONE.
               boolean imageMissing = companyImage == null;
               if (companyDirty != 0) {
                  dirtyFlags |= imageMissing ? 0x40000000L : 0x20000000L;
               }
               cardVisibility = imageMissing ? View.GONE : View.VISIBLE;
            } else {
               companyName = null;
               companyTitle = null;
               companyPhone = null;
               cardVisibility = 0;
            }
            if (company != null) {
               companyCategory = company.getCategory();
            } else {
               companyCategory = null;
            }
            // A null category leaves categoryEmpty false; that null case is caught below through
            // bit 0x80000000.
            if (companyCategory != null) {
               categoryEmpty = companyCategory.isEmpty();
            } else {
               categoryEmpty = false;
            }
            if ((dirtyFlags & 0x6801L) != 0) {
               if (categoryEmpty) {
                  dirtyFlags |= 0x100000000L;
               } else {
                  dirtyFlags |= 0x80000000L;
               }
            }
         } else {
            companyCategory = null;
            companyName = null;
            companyTitle = null;
            companyPhone = null;
            cardVisibility = 0;
            categoryEmpty = false;
         }
         long actionThreeDirty = dirtyFlags & 0x7000L;
         if (actionThreeDirty != 0) {
            LiveData actionThreeVisibleData;
            if (viewModel != null) {
               actionThreeVisibleData = viewModel.getPhonePresence();
            } else {
               actionThreeVisibleData = null;
            }
            updateLiveDataRegistration(12, actionThreeVisibleData);
            boolean actionThreeVisible = ViewDataBinding.safeUnbox(
                  actionThreeVisibleData != null ? (Boolean) actionThreeVisibleData.getValue() : null);
            if (actionThreeDirty != 0) {
               dirtyFlags |= actionThreeVisible ? 0x1000000L : 0x800000L;
            }
            actionThreeVisibility = actionThreeVisible ? View.VISIBLE : View.GONE;
         } else {
            actionThreeVisibility = 0;
         }
      } else {
         companyPhone = null;
         companyTitle = null;
         companyCategory = null;
         companyName = null;
         descriptionHtml = null;
         actionFourVisibility = 0;
         actionTwoVisibility = 0;
         actionFiveVisibility = 0;
         actionOneVisibility = 0;
         actionThreeVisibility = 0;
         cardVisibility = 0;
         categoryEmpty = false;
      }
      // The divider is hidden when the category is missing or empty, or when the state data says so.
      boolean categoryMissing = (dirtyFlags & 0x80000000L) != 0 && companyCategory == null;
      long categoryDirty = dirtyFlags & 0x6801L;
      if (categoryDirty != 0) {
         if (categoryEmpty) {
            categoryMissing = true;
         }
         if (categoryDirty != 0) {
            if (categoryMissing) {
               dirtyFlags |= 0x10000L;
            } else {
               dirtyFlags |= 0x8000L;
            }
         }
      } else {
         categoryMissing = false;
      }
      int dividerVisibility;
      boolean hideDivider;
      // 0x8000 is set only when the category is present and not empty. Only then is the refresh
      // signal read and slot 0 registered; with a missing category the divider is hidden without
      // consulting it.
      if ((dirtyFlags & 0x8000L) != 0) {
         LiveData stateData;
         if (viewModel != null) {
            stateData = viewModel.getRefreshSignal();
         } else {
            stateData = null;
         }
         dividerVisibility = 0;
         updateLiveDataRegistration(0, stateData);
         hideDivider = ViewDataBinding.safeUnbox(stateData != null ? (Boolean) stateData.getValue() : null);
      } else {
         dividerVisibility = 0;
         hideDivider = false;
      }
      long dividerDirty = dirtyFlags & 0x6801L;
      // For example, category "Cafe" with a refresh value of true hides the divider. With a
      // refresh value of false or null the divider is VISIBLE. With an empty category it is GONE
      // whatever the refresh value.
      if (dividerDirty != 0) {
         if (categoryMissing) {
            hideDivider = true;
         }
         if (dividerDirty != 0) {
            dirtyFlags |= hideDivider ? 0x400000L : 0x200000L;
         }
         dividerVisibility = hideDivider ? View.GONE : View.VISIBLE;
      }
      if ((dirtyFlags & 0x6400L) != 0) {
         actionOne.getRoot().setVisibility(actionOneVisibility);
      }
      // Icons and titles come from fixed resources, so they are applied only on a full rebind (at
      // construction or after invalidateAll), not when the view model changes.
      if ((dirtyFlags & 0x4000L) != 0) {
         actionOne.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), NeighboursBindingIds.actionOneIcon));
         actionOne.setTitle(getRoot().getResources().getString(NeighboursBindingIds.actionOneTitle));
         actionTwo.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), NeighboursBindingIds.actionTwoIcon));
         actionTwo.setTitle(getRoot().getResources().getString(NeighboursBindingIds.actionTwoTitle));
         actionThree.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), NeighboursBindingIds.actionThreeIcon));
         actionThree.setTitle(getRoot().getResources().getString(NeighboursBindingIds.actionThreeTitle));
         actionFour.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), NeighboursBindingIds.actionFourIcon));
         actionFour.setTitle(getRoot().getResources().getString(NeighboursBindingIds.actionFourTitle));
         actionFive.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), NeighboursBindingIds.actionFiveIcon));
         actionFive.setTitle(getRoot().getResources().getString(NeighboursBindingIds.actionFiveTitle));
      }
      if ((dirtyFlags & 0x6010L) != 0) {
         actionTwo.getRoot().setVisibility(actionTwoVisibility);
      }
      if ((dirtyFlags & 0x7000L) != 0) {
         actionThree.getRoot().setVisibility(actionThreeVisibility);
      }
      if ((dirtyFlags & 0x6200L) != 0) {
         actionFour.getRoot().setVisibility(actionFourVisibility);
      }
      if ((dirtyFlags & 0x6100L) != 0) {
         actionFive.getRoot().setVisibility(actionFiveVisibility);
      }
      // Card, title, name and phone are written together under 0x6800. A refresh-only change
      // computes these values as null but does not reach this write, so it does not blank them.
      if ((dirtyFlags & 0x6800L) != 0) {
         mboundView1.setVisibility(cardVisibility);
         TextViewBindingAdapter.setText(titleText, companyTitle);
         TextViewBindingAdapter.setText(nameText, companyName);
         TextViewBindingAdapter.setText(phoneText, companyPhone);
      }
      if ((dirtyFlags & 0x6801L) != 0) {
         divider.setVisibility(dividerVisibility);
      }
      if ((dirtyFlags & 0x6002L) != 0) {
         TextViewBindingAdapter.setText(descriptionText, descriptionHtml);
      }
      // The includes run last, so the icons, titles and visibilities set on them above are bound
      // in this same pass.
      ViewDataBinding.executeBindingsOn(this.actionFive);
      ViewDataBinding.executeBindingsOn(this.actionOne);
      ViewDataBinding.executeBindingsOn(this.actionTwo);
      ViewDataBinding.executeBindingsOn(this.actionThree);
      ViewDataBinding.executeBindingsOn(this.actionFour);
   }
}
