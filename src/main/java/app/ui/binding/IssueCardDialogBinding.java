/*
 * Declares the abstract binding base for the issue card dialog. It holds typed references to the
 * dialog's views, including a Compose host, a segmented progress bar and a ViewPager2, plus a
 * protected slot for its IssueCardDialogViewModel. A subclass resolves the views from the inflated
 * layout and passes them to the protected constructor. That constructor forwards the binding
 * component, root and observed-field count to ViewDataBinding and stores each view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mitanix.component_access.ui.view.SegmentedProgressBar;
import com.mitanix.component_access.ui.viewmodel.IssueCardDialogViewModel;

/**
 * Views of the issue card dialog and its view model; all view fields are set once in the
 * constructor.
 */
public abstract class IssueCardDialogBinding extends ViewDataBinding {

    /**
     * A ComposeView hosts Compose content inside this view-based layout; nothing here sets that
     * content.
     */
    public final ComposeView composeView;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView imageView8;
    public final ImageView imageView9;
    public final ConstraintLayout topLayout;
    public final FrameLayout frameLayout;
    public final ConstraintLayout bottomLayout;
    /**
     * SegmentedProgressBar is an app view class held alongside the platform and library views.
     */
    public final SegmentedProgressBar progressBar;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ViewPager2 viewPager;
    public final ImageView imgDownloadCardCheck;
    /**
     * The view model for bound expressions; it may be null until a subclass sets it.
     */
    protected IssueCardDialogViewModel issueCardViewModel;

    /**
     * Arguments are stored in the same order as the fields are declared.
     */
    protected IssueCardDialogBinding(final Object bindingComponent, final View root, final int localFieldCount,
                                     final ComposeView composeView, final ImageView imageView1, final ImageView imageView2,
                                     final ImageView imageView3, final ImageView imageView4, final ImageView imageView5,
                                     final ImageView imageView6, final ImageView imageView7, final ImageView imageView8,
                                     final ImageView imageView9, final ConstraintLayout topLayout, final FrameLayout frameLayout,
                                     final ConstraintLayout bottomLayout, final SegmentedProgressBar progressBar,
                                     final Toolbar toolbar, final TextView titleText, final TextView subtitleText, final ViewPager2 viewPager,
                                     final ImageView imgDownloadCardCheck) {
        // localFieldCount sizes ViewDataBinding's observed-field table; a subclass that watches
        // LiveData needs one slot for each observed field.
        super(bindingComponent, root, localFieldCount);
        // Unlike the view fields, issueCardViewModel is non-final and not among these parameters,
        // so it is the only field that can change after construction.
        this.composeView = composeView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.topLayout = topLayout;
        this.frameLayout = frameLayout;
        this.bottomLayout = bottomLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.viewPager = viewPager;
        // imgDownloadCardCheck is the last parameter, after viewPager, so a caller must pass it in
        // that final position.
        this.imgDownloadCardCheck = imgDownloadCardCheck;
    }
}
