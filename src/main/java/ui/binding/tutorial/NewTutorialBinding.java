/*
 * Declares typed references to the new-tutorial layout's button, content frame, three images, dots
 * container and six text views, plus a bindable NewTutorialViewModel slot. NewTutorialBindingImpl
 * passes the views into the constructor and writes viewModel from setViewModel. Its click handler
 * later reads that field.
 */
package ui.binding.tutorial;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mitanix.feature_tutorial.ui.viewmodel.NewTutorialViewModel;

public abstract class NewTutorialBinding extends ViewDataBinding {
    /**
     * The only view the subclass attaches behavior to.
     */
    @NonNull
    public final Button nextButton;
    @NonNull
     public final FrameLayout contentFrame;
    @NonNull
    public final ImageView imageStart;
    @NonNull
    public final ImageView imageMiddle;
    @NonNull
    public final ImageView imageEnd;
    @NonNull
    public final LinearLayout dotsContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView hintText;
    /**
     * May be null; the subclass reads it at click time.
     */
    @Bindable
    protected NewTutorialViewModel viewModel;

    /**
     * Each argument is stored in the same-named field. The subclass chooses which binding slot
     * feeds each parameter, so the argument order here must match its casts.
     */
    protected NewTutorialBinding(Object bindingComponent, View root, int localFieldCount,
                                 Button nextButton, FrameLayout contentFrame, ImageView imageStart, ImageView imageMiddle,
                                 ImageView imageEnd, LinearLayout dotsContainer, TextView titleText, TextView subtitleText,
                                 TextView bodyText, TextView footerText, TextView captionText, TextView hintText) {
        super(bindingComponent, root, localFieldCount);
        this.nextButton = nextButton;
        this.contentFrame = contentFrame;
        this.imageStart = imageStart;
        this.imageMiddle = imageMiddle;
        this.imageEnd = imageEnd;
        this.dotsContainer = dotsContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.captionText = captionText;
        this.hintText = hintText;

    }

}
