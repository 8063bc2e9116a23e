/*
 * Declares the handles for a collapsing app bar screen. These are the app bar and its collapsing
 * toolbar, a content area with an image gallery, an overlay layout and an icon, a container, the
 * toolbar and a title text. Subclasses keep the title string and apply it during binding through
 * the abstract setTitle. Every view field is final and filled once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mitanix.baseapp.ui.view.view.SwpDiagonalOvaIconOverlayLayout;
import com.mitanix.component_gallery.ui.view.ImageGalleryView;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ConstraintLayout contentLayout;
    public final ImageGalleryView gallery;
    public final SwpDiagonalOvaIconOverlayLayout overlayLayout;
    public final ImageView icon;
    public final FrameLayout container;
    public final Toolbar toolbar;
    public final TextView titleText;
    /**
     * Last value passed to setTitle. While it is null, a binding pass writes a null title into the
     * views.
     */
    protected String title;

    /**
     * In this parameter list overlayLayout comes before gallery, while the fields list gallery
     * first. Subclasses must pass views in parameter order.
     */
    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
        ConstraintLayout contentLayout, SwpDiagonalOvaIconOverlayLayout overlayLayout,
        ImageGalleryView gallery, ImageView icon, FrameLayout container, Toolbar toolbar,
        TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.contentLayout = contentLayout;
        this.overlayLayout = overlayLayout;
        this.gallery = gallery;
        this.icon = icon;
        this.container = container;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    public abstract void setTitle(String title);

}
