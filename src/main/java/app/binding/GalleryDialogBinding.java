/*
 * Declares the typed view handles for a dialog layout: a root, a toolbar, two text views and a
 * pager. Each field is assigned once in the constructor, and subclasses supply views already found
 * in the inflated layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class GalleryDialogBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ViewPager2 pager;

    /**
     * The first three arguments pass straight to ViewDataBinding. The views must already be
     * resolved, because the final fields cannot be set later.
     */
    protected GalleryDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, Toolbar toolbar, TextView titleText, TextView subtitleText,
        ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.pager = pager;
    }

}
