/*
 * Exposes the icon and two text views of the row layout as public final fields, each assigned once
 * from the views the subclass maps. localFieldCount is passed straight through to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InfoRowBindingBase extends ViewDataBinding {

    @NonNull public final ImageView image;
    @NonNull public final TextView title;
    @NonNull public final TextView subtitle;

    protected InfoRowBindingBase(Object bindingComponent, View root, int localFieldCount,
                                 @NonNull ImageView image,
                                 @NonNull TextView title,
                                 @NonNull TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }
}
