/*
 * Declares typed references to the forum detail screen's widgets as an abstract ViewDataBinding,
 * so callers reach each view through a field instead of looking it up by id. A concrete subclass
 * finds the views and passes them to the constructor, which only assigns them. Every view field is
 * final, so the references cannot change after construction. The protected viewModel field holds
 * the ForumDetailViewModel that a subclass binds against; no setter or binding logic is declared
 * in this class.
 */
package app.forum.databinding;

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

import app.ui.card.ActionsBinding;

public abstract class ForumDetailBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final Button tertiaryButton;

  public final Button cancelButton;

  public final Button deleteButton;

  /**
   * Typed as ActionsBinding rather than a view, so the widgets in this part of the layout are
   * reached through that binding object. optionsTwo, optionsThree and optionsFour follow the same
   * pattern.
   */
  public final ActionsBinding optionsOne;

  public final ActionsBinding optionsTwo;

  public final ActionsBinding optionsThree;

  public final MaterialCardView card;

  public final ActionsBinding optionsFour;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final ConstraintLayout contentContainer;

  public final ConstraintLayout headerContainer;

  public final SwpDiagonalOvaIconOverlayLayout iconOverlay;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so the views it
   * covers are shown or hidden together.
   */
  public final Group contentGroup;

  public final ImageGalleryView imageGallery;

  public final ImageView iconView;

  public final TextInputLayout inputLayout;

  public final TextInputEditText inputText;

  public final LinearLayout bottomRow;

  public final FrameLayout frameContainer;

  public final ConstraintLayout detailContainer;

  public final LinearLayout actionRow;

  public final ConstraintLayout footerContainer;

  public final ConstraintLayout bodyContainer;

  public final CoordinatorLayout coordinatorLayout;

  public final NestedScrollView scrollView;

  public final ProgressBar progressBar;

  public final ProgressBar progressIndicator;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView dateText;

  public final TextView authorText;

  public final TextView bodyText;

  public final TextView countText;

  public final TextView statusText;

  public final View separatorTop;

  public final View separatorBottom;

  /**
   * Not set by this constructor; it stays null until assigned. Being protected, it can be read
   * directly by subclasses and by classes in this package.
   */
  protected ForumDetailViewModel viewModel;

  /**
   * Arguments are matched by position. Many neighbours share a type, such as the four
   * ActionsBinding, the seven TextView and the six ConstraintLayout parameters, so a swapped
   * argument still compiles but puts the wrong view in a field.
   */
  protected ForumDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, MaterialButton primaryButton, MaterialButton secondaryButton,
      Button tertiaryButton, Button cancelButton, Button deleteButton, ActionsBinding optionsOne,
      ActionsBinding optionsTwo, ActionsBinding optionsThree, MaterialCardView card,
      ActionsBinding optionsFour, CollapsingToolbarLayout collapsingToolbar,
      ConstraintLayout contentContainer, ConstraintLayout headerContainer,
      SwpDiagonalOvaIconOverlayLayout iconOverlay, Group contentGroup, ImageGalleryView imageGallery,
      ImageView iconView, TextInputLayout inputLayout, TextInputEditText inputText,
      LinearLayout bottomRow, FrameLayout frameContainer, ConstraintLayout detailContainer,
      LinearLayout actionRow, ConstraintLayout footerContainer, ConstraintLayout bodyContainer,
      CoordinatorLayout coordinatorLayout, NestedScrollView scrollView, ProgressBar progressBar,
      ProgressBar progressIndicator, RecyclerView recyclerView, Toolbar toolbar, TextView titleText,
      TextView subtitleText, TextView dateText, TextView authorText, TextView bodyText,
      TextView countText, TextView statusText, View separatorTop, View separatorBottom) {
    // _localFieldCount sizes the superclass's table of observed local fields and is forwarded
    // without checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.optionsOne = optionsOne;
    this.optionsTwo = optionsTwo;
    this.optionsThree = optionsThree;
    this.card = card;
    this.optionsFour = optionsFour;
    this.collapsingToolbar = collapsingToolbar;
    this.contentContainer = contentContainer;
    this.headerContainer = headerContainer;
    this.iconOverlay = iconOverlay;
    this.contentGroup = contentGroup;
    this.imageGallery = imageGallery;
    this.iconView = iconView;
    this.inputLayout = inputLayout;
    this.inputText = inputText;
    this.bottomRow = bottomRow;
    this.frameContainer = frameContainer;
    this.detailContainer = detailContainer;
    this.actionRow = actionRow;
    this.footerContainer = footerContainer;
    this.bodyContainer = bodyContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.authorText = authorText;
    this.bodyText = bodyText;
    this.countText = countText;
    this.statusText = statusText;
    this.separatorTop = separatorTop;
    this.separatorBottom = separatorBottom;
  }
}
