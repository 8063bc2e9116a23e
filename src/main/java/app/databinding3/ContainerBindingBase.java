/*
 * Exposes the root LinearLayout of the container layout as a public final field, set once by the
 * subclass's constructor from slot 0 of the mapped views.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBindingBase extends ViewDataBinding {

    @NonNull public final LinearLayout container;

    protected ContainerBindingBase(Object bindingComponent, View root, int localFieldCount,
                                   @NonNull LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
