/*
 * Binds a forum detail layout of 42 views to a ForumDetailViewModel. setViewModel, invalidateAll
 * and the LiveData change callbacks each OR a bit into dirtyFlags under the instance lock.
 * executeBindings then takes and clears that word, reads the view model's LiveData values and
 * writes visibility and text only into the views whose bits are set. Seventeen local fields, ids 0
 * to 16 and four of them ActionsBinding objects, are routed by onFieldChange to one bit each. Bit
 * 0x20000 marks a new view model and bit 0x40000 a full invalidation; every view section's mask
 * contains both, and the four included bindings share the lifecycle owner, invalidation, pending
 * state and execution.
 */
package app.forum.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mitanix.baseapp.ui.view.view.SwpDiagonalOvaIconOverlayLayout;
import com.mitanix.component_gallery.ui.view.ImageGalleryView;
import com.mitanix.feature_forum.ui.viewmodel.ForumDetailViewModel;

import app.forum.ForumItem;
import app.ui.card.ActionsBinding;
import layouts.LayoutDefaults;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.content.ContextCompat;
import ids.BindingIds;
import ids.ColorIds;
import ids.StringIds;
import ids.ViewIds;

public class ForumDetailFragmentBinding extends ForumDetailBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   /**
    * The LinearLayout at index 11 that hosts the four included action layouts.
    */
   private final LinearLayout optionsContainer;
   /**
    * Bit set of pending work that executeBindings reads and clears; the constructor's call to
    * invalidateAll replaces the initial -1 before any binding runs.
    */
   private long dirtyFlags = -1L;

   static {
      // Sized 42 to match the view count given to mapBindings. The four copies of
      // layout_detail_action sit inside the view at index 11 and take indexes 12 to 15, which the
      // constructor reads back as ActionsBinding objects.
      ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(42);
      sIncludes = includes;
      String[] layoutNames = new String[]{"layout_detail_action", "layout_detail_action", "layout_detail_action", "layout_detail_action"};
      int[] indexes = new int[]{12, 13, 14, 15};
      int layoutId = LayoutDefaults.layout_detail_action;
      includes.setIncludes(11, layoutNames, indexes, new int[]{layoutId, layoutId, layoutId, layoutId});
      // Views found by id rather than by binding tag, mapped to indexes 16 to 41 of the views
      // array. The constructor casts each index to a fixed widget type, so every id and its index
      // must stay in step with the layout.
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(ViewIds.appBarLayout, 16);
      viewsWithIds.put(ViewIds.collapsingToolbarLayout, 17);
      viewsWithIds.put(ViewIds.headerLayout, 18);
      viewsWithIds.put(ViewIds.imageGallery, 19);
      viewsWithIds.put(ViewIds.imageView, 20);
      viewsWithIds.put(ViewIds.imageProgressBar, 21);
      viewsWithIds.put(ViewIds.iconOverlayLayout, 22);
      viewsWithIds.put(ViewIds.toolbar, 23);
      viewsWithIds.put(ViewIds.frameLayout, 24);
      viewsWithIds.put(ViewIds.contentLayout, 25);
      viewsWithIds.put(ViewIds.scrollView, 26);
      viewsWithIds.put(ViewIds.bodyLayout, 27);
      viewsWithIds.put(ViewIds.titleText, 28);
      viewsWithIds.put(ViewIds.bodyText, 29);
      viewsWithIds.put(ViewIds.infoLayout, 30);
      viewsWithIds.put(ViewIds.metaLayout, 31);
      viewsWithIds.put(ViewIds.sectionLayout, 32);
      viewsWithIds.put(ViewIds.dividerTop, 33);
      viewsWithIds.put(ViewIds.dividerBottom, 34);
      viewsWithIds.put(ViewIds.sectionTitle, 35);
      viewsWithIds.put(ViewIds.listProgressBar, 36);
      viewsWithIds.put(ViewIds.inputGroup, 37);
      viewsWithIds.put(ViewIds.inputLayout, 38);
      viewsWithIds.put(ViewIds.textInputLayout, 39);
      viewsWithIds.put(ViewIds.textInputEditText, 40);
      viewsWithIds.put(ViewIds.cardView, 41);
   }

   /**
    * The 17 passed to the superclass is the count of observed local fields and matches cases 0 to
    * 16 in onFieldChange.
    */
   private ForumDetailFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
      super(bindingComponent, root, 17, (AppBarLayout)views[16], (MaterialButton)views[4], (MaterialButton)views[3], (Button)views[9], (Button)views[7], (Button)views[6], (ActionsBinding)views[13], (ActionsBinding)views[14], (ActionsBinding)views[15], (MaterialCardView)views[41], (ActionsBinding)views[12], (CollapsingToolbarLayout)views[17], (ConstraintLayout)views[18], (ConstraintLayout)views[27], (SwpDiagonalOvaIconOverlayLayout)views[22], (Group)views[37], (ImageGalleryView)views[19], (ImageView)views[20], (TextInputLayout)views[39], (TextInputEditText)views[40], (LinearLayout)views[30], (FrameLayout)views[24], (ConstraintLayout)views[32], (LinearLayout)views[31], (ConstraintLayout)views[38], (ConstraintLayout)views[25], (CoordinatorLayout)views[0], (NestedScrollView)views[26], (ProgressBar)views[36], (ProgressBar)views[21], (RecyclerView)views[10], (Toolbar)views[23], (TextView)views[35], (TextView)views[5], (TextView)views[8], (TextView)views[1], (TextView)views[29], (TextView)views[2], (TextView)views[28], (View)views[33], (View)views[34]);
      this.primaryButton.setTag(null);
      this.secondaryButton.setTag(null);
      this.tertiaryButton.setTag(null);
      this.cancelButton.setTag(null);
      this.deleteButton.setTag(null);
      this.setContainedBinding(this.optionsOne);
      this.setContainedBinding(this.optionsTwo);
      this.setContainedBinding(this.optionsThree);
      this.setContainedBinding(this.optionsFour);
      this.coordinatorLayout.setTag(null);
      LinearLayout container = (LinearLayout)views[11];
      this.optionsContainer = container;
      container.setTag(null);
      this.recyclerView.setTag(null);
      this.subtitleText.setTag(null);
      this.dateText.setTag(null);
      this.authorText.setTag(null);
      this.countText.setTag(null);
      this.setRootTag(root);
      // Sets only the invalidation bit and requests the first bind. It must run after every field
      // is assigned, because executeBindings touches all of them.
      this.invalidateAll();
   }

   /**
    * mapBindings walks the root view and fills a 42-slot array using sIncludes and sViewsWithIds;
    * the private constructor then casts each slot.
    */
   public ForumDetailFragmentBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
   }

   /**
    * Local field 4 is an included ActionsBinding. An any-property change sets bit 0x10, which lies
    * outside every mask in executeBindings, so it triggers a pass without recomputing this
    * layout's own views. Any other field id returns false and is ignored.
    */
   private boolean onChangeDetailActionA(ActionsBinding binding, int fieldId) {
      if (fieldId == BindingIds.anyProperty) {
         synchronized(this) {
            this.dirtyFlags |= 16L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Same pattern as local field 4, using bit 0x20 for local field 5.
    */
   private boolean onChangeDetailActionB(ActionsBinding binding, int fieldId) {
      if (fieldId == BindingIds.anyProperty) {
         synchronized(this) {
            this.dirtyFlags |= 32L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Same pattern for local field 8, using bit 0x100.
    */
   private boolean onChangeDetailActionC(ActionsBinding binding, int fieldId) {
      if (fieldId == BindingIds.anyProperty) {
         synchronized(this) {
            this.dirtyFlags |= 256L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Same pattern for local field 13, using bit 0x2000.
    */
   private boolean onChangeDetailActionD(ActionsBinding binding, int fieldId) {
      if (fieldId == BindingIds.anyProperty) {
         synchronized(this) {
            this.dirtyFlags |= 8192L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 6 holds the isSpecialOffer LiveData; bit 0x40 refreshes the visibility of both
    * the cancel button and dateText.
    */
   private boolean onChangeFlagIsBanned(LiveData<Boolean> data, int fieldId) {
      if (fieldId == BindingIds.anyProperty) {
         synchronized(this) {
            this.dirtyFlags |= 64L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 11 holds getHasDescription; bit 0x800 refreshes the visibility of the optionsTwo
    * root.
    */
   private boolean onChangeFlagIsClosed(LiveData<Boolean> data, int fieldId) {
      if (fieldId == BindingIds.anyProperty) {
         synchronized(this) {
            this.dirtyFlags |= 2048L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 12 holds isMarket; bit 0x1000 is in both author masks, so it refreshes the author
    * label and the author visibility.
    */
   private boolean onChangeFlagIsDeleted(LiveData<Boolean> data, int fieldId) {
      if (fieldId == BindingIds.anyProperty) {
         synchronized(this) {
            this.dirtyFlags |= 4096L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 0 is registered from isPromoted. Bit 0x1 is in the author mask 0x61001 but not in
    * the label mask 0x61000, so only the author text's visibility is recomputed.
    */
   private boolean onChangeFlagIsFavorite(LiveData<Boolean> data, int fieldId) {
      if (fieldId == BindingIds.anyProperty) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 9 holds getHasLink; bit 0x200 drives the visibility of the optionsThree root.
    */
   private boolean onChangeFlagIsFollowed(LiveData<Boolean> data, int fieldId) {
      if (fieldId == BindingIds.anyProperty) {
         synchronized(this) {
            this.dirtyFlags |= 512L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 7 holds isOwnPostEditable; bit 0x80 drives the tertiary button.
    */
   private boolean onChangeFlagIsHidden(LiveData<Boolean> data, int fieldId) {
      if (fieldId == BindingIds.anyProperty) {
         synchronized(this) {
            this.dirtyFlags |= 128L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 1 holds isOwnMarket; bit 0x2 drives both the primary and the secondary button.
    */
   private boolean onChangeFlagIsLiked(LiveData<Boolean> data, int fieldId) {
      if (fieldId == BindingIds.anyProperty) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 3 holds getCanShowComments; bit 0x8 drives the options container and the
    * RecyclerView together.
    */
   private boolean onChangeFlagIsLocked(LiveData<Boolean> data, int fieldId) {
      if (fieldId == BindingIds.anyProperty) {
         synchronized(this) {
            this.dirtyFlags |= 8L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 15 holds getHasPhone; bit 0x8000 drives the visibility of the optionsOne root.
    */
   private boolean onChangeFlagIsMine(LiveData<Boolean> data, int fieldId) {
      if (fieldId == BindingIds.anyProperty) {
         synchronized(this) {
            this.dirtyFlags |= 32768L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 2 holds the String LiveData from getSubtitle; bit 0x4 updates the delete button's
    * text and visibility.
    */
   private boolean onChangeFlagIsPinned(LiveData<String> data, int fieldId) {
      if (fieldId == BindingIds.anyProperty) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 16 holds the Spanned LiveData from getContentText; bit 0x10000 updates
    * subtitleText.
    */
   private boolean onChangeFlagIsReply(LiveData<Spanned> data, int fieldId) {
      if (fieldId == BindingIds.anyProperty) {
         synchronized(this) {
            this.dirtyFlags |= 65536L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 14 holds getHasImage; bit 0x4000 drives the visibility of the optionsFour root.
    */
   private boolean onChangeFlagIsReported(LiveData<Boolean> data, int fieldId) {
      if (fieldId == BindingIds.anyProperty) {
         synchronized(this) {
            this.dirtyFlags |= 16384L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local field 10 holds getForumItem; bit 0x400 updates dateText and countText from the item.
    */
   private boolean onChangeFlagIsSolved(LiveData<ForumItem> data, int fieldId) {
      if (fieldId == BindingIds.anyProperty) {
         synchronized(this) {
            this.dirtyFlags |= 1024L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeFlagIsFavorite((LiveData)object, fieldId);
      case 1:
         return this.onChangeFlagIsLiked((LiveData)object, fieldId);
      case 2:
         return this.onChangeFlagIsPinned((LiveData)object, fieldId);
      case 3:
         return this.onChangeFlagIsLocked((LiveData)object, fieldId);
      case 4:
         return this.onChangeDetailActionA((ActionsBinding)object, fieldId);
      case 5:
         return this.onChangeDetailActionB((ActionsBinding)object, fieldId);
      case 6:
         return this.onChangeFlagIsBanned((LiveData)object, fieldId);
      case 7:
         return this.onChangeFlagIsHidden((LiveData)object, fieldId);
      case 8:
         return this.onChangeDetailActionC((ActionsBinding)object, fieldId);
      case 9:
         return this.onChangeFlagIsFollowed((LiveData)object, fieldId);
      case 10:
         return this.onChangeFlagIsSolved((LiveData)object, fieldId);
      case 11:
         return this.onChangeFlagIsClosed((LiveData)object, fieldId);
      case 12:
         return this.onChangeFlagIsDeleted((LiveData)object, fieldId);
      case 13:
         return this.onChangeDetailActionD((ActionsBinding)object, fieldId);
      case 14:
         return this.onChangeFlagIsReported((LiveData)object, fieldId);
      case 15:
         return this.onChangeFlagIsMine((LiveData)object, fieldId);
      case 16:
         return this.onChangeFlagIsReply((LiveData)object, fieldId);
      default:
         return false;
      }
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      this.optionsFour.setLifecycleOwner(owner);
      this.optionsOne.setLifecycleOwner(owner);
      this.optionsTwo.setLifecycleOwner(owner);
      this.optionsThree.setLifecycleOwner(owner);
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      // Only the viewModel variable id is handled; any other id returns false to tell the caller
      // the value was not taken.
      if (BindingIds.viewModel == variableId) {
         this.setViewModel((ForumDetailViewModel)value);
         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit 0x20000 is in every section mask of executeBindings, so the next pass reads all LiveData
    * from the new view model and moves each registration to it.
    */
   public void setViewModel(ForumDetailViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 131072L;
      }

      this.notifyPropertyChanged(BindingIds.viewModel);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      // Copies and clears the pending bits in one locked step. A change that arrives during the
      // pass then sets bits for the next pass instead of being lost.
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ForumDetailViewModel viewModel = this.viewModel;
      // Throughout this method, 8 is View.GONE and 0 is View.VISIBLE.
      int gone = 8;
      int optionsContainerVisibility;
      String countValue;
      String dateValue;
      String authorLabel;
      int primaryButtonsVisibility;
      String deleteButtonText;
      int cancelButtonVisibility;
      int optionsThreeVisibility;
      Spanned subtitle;
      int optionsTwoVisibility;
      int optionsFourVisibility;
      int optionsOneVisibility;
      boolean authorAlternate;
      int deleteButtonVisibility;
      int tertiaryButtonVisibility;
      int recyclerVisibility;
      // 0x7decf combines the invalidation bit 0x40000, the view model bit 0x20000 and every
      // LiveData bit, but leaves out the included-binding bits 0x10, 0x20, 0x100 and 0x2000. A
      // change that happens only inside an included binding therefore skips all view model reads.
      if ((0x7decfL & dirty) != 0L) {
         // Each section mask joins its own LiveData bit with 0x20000 and 0x40000; here 0x60002 =
         // 0x40000 | 0x20000 | 0x2.
         long primaryButtonsDirty = dirty & 0x60002L;
         if (primaryButtonsDirty != 0L) {
            LiveData data = viewModel != null ? viewModel.isOwnMarket() : null;
            // Re-registers local field 1 on the current LiveData, so later value changes come back
            // through onChangeFlagIsLiked.
            this.updateLiveDataRegistration(1, data);
            // A null view model or null value reaches safeUnbox as null, which yields false, so
            // both buttons get 8.
            boolean visible = ViewDataBinding.safeUnbox(data != null ? (Boolean)data.getValue() : null);
            if (primaryButtonsDirty != 0L) {
               dirty |= visible ? 16777216L : 8388608L;
            }
            primaryButtonsVisibility = visible ? 0 : 8;
         } else {
            primaryButtonsVisibility = 0;
         }

         long deleteButtonDirty = dirty & 0x60004L;
         if (deleteButtonDirty != 0L) {
            LiveData data = viewModel != null ? viewModel.getSubtitle() : null;
            this.updateLiveDataRegistration(2, data);
            // The delete button shows this String and is visible only when the String is non-null.
            deleteButtonText = data != null ? (String)data.getValue() : null;
            boolean hasText = deleteButtonText != null;
            if (deleteButtonDirty != 0L) {
               dirty |= hasText ? 67108864L : 33554432L;
            }
            deleteButtonVisibility = hasText ? 0 : 8;
         } else {
            deleteButtonVisibility = 0;
            deleteButtonText = null;
         }

         long listDirty = dirty & 0x60008L;
         if (listDirty != 0L) {
            LiveData data = viewModel != null ? viewModel.getCanShowComments() : null;
            this.updateLiveDataRegistration(3, data);
            boolean visible = ViewDataBinding.safeUnbox(data != null ? (Boolean)data.getValue() : null);
            if (listDirty != 0L) {
               dirty |= visible ? 1077936128L : 538968064L;
            }
            // The options container and the list replace each other.
            optionsContainerVisibility = visible ? 8 : 0;
            // Example: getCanShowComments true gives the container 8 and the RecyclerView 0, while
            // false or null gives the reverse.
            recyclerVisibility = visible ? 0 : 8;
         } else {
            optionsContainerVisibility = 0;
            recyclerVisibility = 0;
         }

         // One value sets the visibility of two views, the cancel button and dateText.
         long cancelButtonDirty = dirty & 0x60040L;
         if (cancelButtonDirty != 0L) {
            LiveData data = viewModel != null ? viewModel.isSpecialOffer() : null;
            this.updateLiveDataRegistration(6, data);
            boolean visible = ViewDataBinding.safeUnbox(data != null ? (Boolean)data.getValue() : null);
            if (cancelButtonDirty != 0L) {
               dirty |= visible ? 1048576L : 524288L;
            }
            cancelButtonVisibility = visible ? 0 : 8;
         } else {
            cancelButtonVisibility = 0;
         }

         long tertiaryButtonDirty = dirty & 0x60080L;
         if (tertiaryButtonDirty != 0L) {
            LiveData data = viewModel != null ? viewModel.isOwnPostEditable() : null;
            this.updateLiveDataRegistration(7, data);
            boolean visible = ViewDataBinding.safeUnbox(data != null ? (Boolean)data.getValue() : null);
            if (tertiaryButtonDirty != 0L) {
               dirty |= visible ? 1099511627776L : 549755813888L;
            }
            tertiaryButtonVisibility = visible ? 0 : 8;
         } else {
            tertiaryButtonVisibility = 0;
         }

         long optionsThreeDirty = dirty & 0x60200L;
         if (optionsThreeDirty != 0L) {
            LiveData data = viewModel != null ? viewModel.getHasLink() : null;
            this.updateLiveDataRegistration(9, data);
            boolean visible = ViewDataBinding.safeUnbox(data != null ? (Boolean)data.getValue() : null);
            if (optionsThreeDirty != 0L) {
               dirty |= visible ? 274877906944L : 137438953472L;
            }
            optionsThreeVisibility = visible ? 0 : 8;
         } else {
            optionsThreeVisibility = 0;
         }

         if ((dirty & 0x60400L) != 0L) {
            LiveData data = viewModel != null ? viewModel.getForumItem() : null;
            this.updateLiveDataRegistration(10, data);
            // The item's title goes to countText and its date text to dateText; a null item or
            // null view model clears both.
            ForumItem item = data != null ? (ForumItem)data.getValue() : null;
            if (item != null) {
               countValue = item.getTitle();
               dateValue = item.getDateText();
            } else {
               dateValue = null;
               countValue = null;
            }
         } else {
            dateValue = null;
            countValue = null;
         }

         long optionsTwoDirty = dirty & 0x60800L;
         if (optionsTwoDirty != 0L) {
            LiveData data = viewModel != null ? viewModel.getHasDescription() : null;
            this.updateLiveDataRegistration(11, data);
            boolean visible = ViewDataBinding.safeUnbox(data != null ? (Boolean)data.getValue() : null);
            if (optionsTwoDirty != 0L) {
               dirty |= visible ? 268435456L : 134217728L;
            }
            optionsTwoVisibility = visible ? 0 : 8;
         } else {
            optionsTwoVisibility = 0;
         }

         // Mask 0x61001 includes bit 0x1 of the isPromoted field, so a change to isPromoted also
         // re-reads isMarket, because the author visibility needs both values.
         long authorAlternateDirty = dirty & 0x61001L;
         if (authorAlternateDirty != 0L) {
            LiveData data = viewModel != null ? viewModel.isMarket() : null;
            this.updateLiveDataRegistration(12, data);
            authorAlternate = ViewDataBinding.safeUnbox(data != null ? (Boolean)data.getValue() : null);
            if (authorAlternateDirty != 0L) {
               // Bit 0x80000000 is set only when isMarket reads false, and it is the sole trigger
               // for reading isPromoted further down.
               if (authorAlternate) {
                  dirty |= 0x100000000L;
               } else {
                  dirty |= 0x80000000L;
               }
            }
            // 0x61000 leaves out the isPromoted bit, so the label is rebuilt only when isMarket,
            // the view model or the invalidation bit changed.
            if ((dirty & 0x61000L) != 0L) {
               dirty |= authorAlternate ? 17592186044416L : 8796093022208L;
            }
            if ((dirty & 0x61000L) != 0L) {
               // Example: isMarket true picks StringIds.authorTextAlternate, and false or null
               // picks authorTextDefault.
               authorLabel = this.authorText.getResources().getString(authorAlternate ? StringIds.authorTextAlternate : StringIds.authorTextDefault);
            } else {
               authorLabel = null;
            }
         } else {
            authorAlternate = false;
            authorLabel = null;
         }

         long optionsFourDirty = dirty & 0x64000L;
         if (optionsFourDirty != 0L) {
            LiveData data = viewModel != null ? viewModel.getHasImage() : null;
            this.updateLiveDataRegistration(14, data);
            boolean visible = ViewDataBinding.safeUnbox(data != null ? (Boolean)data.getValue() : null);
            if (optionsFourDirty != 0L) {
               dirty |= visible ? 17179869184L : 8589934592L;
            }
            optionsFourVisibility = visible ? 0 : 8;
         } else {
            optionsFourVisibility = 0;
         }

         long optionsOneDirty = dirty & 0x68000L;
         if (optionsOneDirty != 0L) {
            LiveData data = viewModel != null ? viewModel.getHasPhone() : null;
            this.updateLiveDataRegistration(15, data);
            boolean visible = ViewDataBinding.safeUnbox(data != null ? (Boolean)data.getValue() : null);
            if (optionsOneDirty != 0L) {
               dirty |= visible ? 68719476736L : 34359738368L;
            }
            optionsOneVisibility = visible ? 0 : 8;
         } else {
            optionsOneVisibility = 0;
         }

         if ((dirty & 0x70000L) != 0L) {
            LiveData data = viewModel != null ? viewModel.getContentText() : null;
            this.updateLiveDataRegistration(16, data);
            // The Spanned content text becomes the value shown in subtitleText.
            subtitle = data != null ? (Spanned)data.getValue() : null;
         } else {
            subtitle = null;
         }
      } else {
         // Reached when no bit of 0x7decf is set. None of the writes below fire in this case,
         // because each one checks a mask that lies inside 0x7decf.
         authorAlternate = false;
         optionsOneVisibility = 0;
         optionsThreeVisibility = 0;
         optionsFourVisibility = 0;
         tertiaryButtonVisibility = 0;
         cancelButtonVisibility = 0;
         recyclerVisibility = 0;
         primaryButtonsVisibility = 0;
         optionsTwoVisibility = 0;
         deleteButtonVisibility = 0;
         deleteButtonText = null;
         optionsContainerVisibility = 0;
         authorLabel = null;
         dateValue = null;
         subtitle = null;
         countValue = null;
      }

      // The visibility flag is only read when the alternate author text is off.
      boolean authorVisible;
      if ((dirty & 0x80000000L) != 0L) {
         LiveData data = viewModel != null ? viewModel.isPromoted() : null;
         // Local field 0 is registered only here, so isPromoted changes come back as bit 0x1 only
         // after a pass in which isMarket read false.
         this.updateLiveDataRegistration(0, data);
         authorVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean)data.getValue() : null);
      } else {
         authorVisible = false;
      }

      long authorDirty = dirty & 0x61001L;
      int authorVisibility;
      if (authorDirty != 0L) {
         // isMarket true forces the author text visible whatever isPromoted holds. Example:
         // isMarket false with isPromoted false gives 8, isMarket false with isPromoted true gives
         // 0, and isMarket true gives 0.
         if (authorAlternate) {
            authorVisible = true;
         }
         if (authorDirty != 0L) {
            dirty |= authorVisible ? 4398046511104L : 2199023255552L;
         }
         authorVisibility = authorVisible ? 0 : gone;
      } else {
         authorVisibility = 0;
      }

      // Each view is written only when its section's mask is set, so a view whose inputs did not
      // change keeps its current state.
      if ((dirty & 0x60002L) != 0L) {
         this.primaryButton.setVisibility(primaryButtonsVisibility);
         this.secondaryButton.setVisibility(primaryButtonsVisibility);
      }
      if ((dirty & 0x60080L) != 0L) {
         this.tertiaryButton.setVisibility(tertiaryButtonVisibility);
      }
      if ((dirty & 0x60040L) != 0L) {
         this.cancelButton.setVisibility(cancelButtonVisibility);
         this.dateText.setVisibility(cancelButtonVisibility);
      }
      if ((dirty & 0x60004L) != 0L) {
         TextViewBindingAdapter.setText(this.deleteButton, deleteButtonText);
         this.deleteButton.setVisibility(deleteButtonVisibility);
      }
      if ((0x68000L & dirty) != 0L) {
         this.optionsOne.getRoot().setVisibility(optionsOneVisibility);
      }
      // In this class only invalidateAll sets bit 0x40000, so the fixed option icon colors and
      // labels are applied once per invalidation, not on each view model change.
      if ((0x40000L & dirty) != 0L) {
         this.optionsOne.setIconColor(ContextCompat.getColor(this.getRoot().getContext(), ColorIds.optionOneColor));
         this.optionsOne.setLabel(this.getRoot().getResources().getString(StringIds.optionOneLabel));
         this.optionsTwo.setIconColor(ContextCompat.getColor(this.getRoot().getContext(), ColorIds.optionTwoColor));
         this.optionsTwo.setLabel(this.getRoot().getResources().getString(StringIds.optionTwoLabel));
         this.optionsThree.setIconColor(ContextCompat.getColor(this.getRoot().getContext(), ColorIds.optionThreeColor));
         this.optionsThree.setLabel(this.getRoot().getResources().getString(StringIds.optionThreeLabel));
         this.optionsFour.setIconColor(ContextCompat.getColor(this.getRoot().getContext(), ColorIds.optionFourColor));
         this.optionsFour.setLabel(this.getRoot().getResources().getString(StringIds.optionFourLabel));
      }
      if ((0x60800L & dirty) != 0L) {
         this.optionsTwo.getRoot().setVisibility(optionsTwoVisibility);
      }
      if ((dirty & 0x60200L) != 0L) {
         this.optionsThree.getRoot().setVisibility(optionsThreeVisibility);
      }
      if ((0x64000L & dirty) != 0L) {
         this.optionsFour.getRoot().setVisibility(optionsFourVisibility);
      }
      if ((dirty & 0x60008L) != 0L) {
         this.optionsContainer.setVisibility(optionsContainerVisibility);
         this.recyclerView.setVisibility(recyclerVisibility);
      }
      if ((0x70000L & dirty) != 0L) {
         TextViewBindingAdapter.setText(this.subtitleText, subtitle);
      }
      if ((dirty & 0x60400L) != 0L) {
         TextViewBindingAdapter.setText(this.dateText, dateValue);
         TextViewBindingAdapter.setText(this.countText, countValue);
      }
      if ((dirty & 0x61000L) != 0L) {
         TextViewBindingAdapter.setText(this.authorText, authorLabel);
      }
      if ((dirty & 0x61001L) != 0L) {
         this.authorText.setVisibility(authorVisibility);
      }

      // The four included bindings are executed at the end of every pass, including passes
      // triggered only by their own change bits.
      ViewDataBinding.executeBindingsOn(this.optionsFour);
      ViewDataBinding.executeBindingsOn(this.optionsOne);
      ViewDataBinding.executeBindingsOn(this.optionsTwo);
      ViewDataBinding.executeBindingsOn(this.optionsThree);
   }

   @Override
   public boolean hasPendingBindings() {
      // The lock covers only this binding's word; the included bindings are then asked one by one,
      // and any pending work in one of them makes the result true.
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      if(!this.optionsFour.hasPendingBindings()) {
         if(!this.optionsOne.hasPendingBindings()) {
            if(!this.optionsTwo.hasPendingBindings()) {
               return this.optionsThree.hasPendingBindings();
            } else {
               return true;
            }
         } else {
            return true;
         }
      } else {
         return true;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Replaces the word rather than ORing into it. Since every section mask contains 0x40000,
         // the next pass recomputes every view and reapplies the fixed option colors and labels.
         this.dirtyFlags = 262144L;
      }

      this.optionsFour.invalidateAll();
      this.optionsOne.invalidateAll();
      this.optionsTwo.invalidateAll();
      this.optionsThree.invalidateAll();
      this.requestRebind();
   }
}
