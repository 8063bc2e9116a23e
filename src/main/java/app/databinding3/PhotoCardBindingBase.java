/*
 * Exposes the photo image, its content layout and two text views of the photo card as public final
 * fields. The subclass supplies them in constructor order from its mapped views, so title and
 * subtitle hold whichever views it passes in those positions.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PhotoCardBindingBase extends ViewDataBinding {

    @NonNull public final ImageView image;
    @NonNull public final ConstraintLayout layout;
    @NonNull public final TextView title;
    @NonNull public final TextView subtitle;

    protected PhotoCardBindingBase(Object bindingComponent, View root, int localFieldCount,
                                   @NonNull ImageView image,
                                   @NonNull ConstraintLayout layout,
                                   @NonNull TextView title,
                                   @NonNull TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.layout = layout;
        this.title = title;
        this.subtitle = subtitle;
    }
}
