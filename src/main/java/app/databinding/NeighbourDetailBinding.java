/*
 * Declares the view references and view-model slot of the neighbour detail layout binding, with
 * one field for each bound view or included action row. Every field is assigned once in the
 * constructor and is final after that. NeighbourDetailBindingImpl supplies each argument from the
 * inflated layout and holds all the binding logic. The viewModel field is written through that
 * class's setViewModel, which also marks the bindings dirty.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.ui.card.ActionsBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mitanix.baseapp.ui.view.view.SwpDiagonalOvaIconOverlayLayout;
import com.mitanix.component_gallery.ui.view.ImageGalleryView;
import com.mitanix.feature_neighbours.ui.viewmodel.NeighbourDetailViewModel;

public abstract class NeighbourDetailBinding extends ViewDataBinding {
   public final AppBarLayout appBar;

   /**
    * The five action rows are bindings of included layouts, not plain views. The subclass does not
    * fill them in layout order: actionFive comes from the first include slot, and actionOne to
    * actionFour come from the four slots after it.
    */
   public final ActionsBinding actionOne;

   public final ActionsBinding actionTwo;

   public final ActionsBinding actionThree;

   public final ActionsBinding actionFour;

   public final ActionsBinding actionFive;

   public final CollapsingToolbarLayout collapsingToolbar;

   public final ConstraintLayout headerLayout;

   public final ConstraintLayout contentLayout;

   public final SwpDiagonalOvaIconOverlayLayout diagonalOverlay;

   public final ImageGalleryView imageGallery;

   public final FrameLayout flowLayout;

   public final CoordinatorLayout coordinatorLayout;

   public final NestedScrollView scrollView;

   public final Toolbar toolbar;

   public final TextView titleText;

   /**
    * A plain View whose visibility executeBindings switches from the company category and the
    * refresh signal.
    */
   public final View divider;

   public final TextView nameText;

   public final TextView descriptionText;

   public final TextView phoneText;

   /**
    * Protected so the subclass's setViewModel can write it; executeBindings copies it into a local
    * once per pass and reads nothing else from the field.
    */
   protected NeighbourDetailViewModel viewModel;

   protected NeighbourDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
       AppBarLayout appBar, ActionsBinding actionOne, ActionsBinding actionTwo,
       ActionsBinding actionThree, ActionsBinding actionFour, ActionsBinding actionFive,
       CollapsingToolbarLayout collapsingToolbar, ConstraintLayout headerLayout,
       ConstraintLayout contentLayout, SwpDiagonalOvaIconOverlayLayout diagonalOverlay,
       ImageGalleryView imageGallery, FrameLayout flowLayout, CoordinatorLayout coordinatorLayout,
       NestedScrollView scrollView, Toolbar toolbar, TextView titleText, View divider,
       TextView nameText, TextView descriptionText, TextView phoneText) {
      // _localFieldCount is the number of observable slots the base class tracks for this binding;
      // the subclass passes 13, one for each id handled in its onFieldChange.
      super(_bindingComponent, _root, _localFieldCount);
      this.appBar = appBar;
      this.actionOne = actionOne;
      this.actionTwo = actionTwo;
      this.actionThree = actionThree;
      this.actionFour = actionFour;
      this.actionFive = actionFive;
      this.collapsingToolbar = collapsingToolbar;
      this.headerLayout = headerLayout;
      this.contentLayout = contentLayout;
      this.diagonalOverlay = diagonalOverlay;
      this.imageGallery = imageGallery;
      this.flowLayout = flowLayout;
      this.coordinatorLayout = coordinatorLayout;
      this.scrollView = scrollView;
      this.toolbar = toolbar;
      this.titleText = titleText;
      this.divider = divider;
      this.nameText = nameText;
      this.descriptionText = descriptionText;
      this.phoneText = phoneText;
   }
}
