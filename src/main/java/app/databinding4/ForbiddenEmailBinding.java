/*
 * Abstract base for the forbidden email screen binding. It exposes a close button, an icon image
 * and two text views as public final references, and holds a protected view model that a subclass
 * setter assigns later.
 */
package app.databinding4;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mitanix.feature_auth.ui.viewmodel.ForbiddenEmailViewModel;

public abstract class ForbiddenEmailBinding extends ViewDataBinding {
    public final Button closeButton;

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView messageText;

    /**
     * Null until set through the subclass; click handling checks for that.
     */
    protected ForbiddenEmailViewModel viewModel;

    protected ForbiddenEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button closeButton, ImageView iconImage, TextView titleText, TextView messageText) {
        // The local field count sets how many observable sources the subclass may track.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.messageText = messageText;
    }

}
