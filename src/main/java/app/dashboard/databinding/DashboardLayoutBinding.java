/*
 * Base data-binding class for the dashboard layout, exposing its two buttons, image, recycler
 * view, container and title as public final fields. A concrete subclass finds those views and
 * passes them to this constructor. The constructor forwards the binding component, root view and
 * observable-field count to ViewDataBinding.
 */
package app.dashboard.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DashboardLayoutBinding extends ViewDataBinding {

    public final Button primaryButton;
    public final Button secondaryButton;
    public final ImageView image;
    public final RecyclerView recyclerView;
    public final FrameLayout container;
    public final TextView title;

    /**
     * localFieldCount is the number of observable fields the binding tracks; the subclass passes
     * 0.
     */
    protected DashboardLayoutBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            Button primaryButton,
            Button secondaryButton,
            ImageView image,
            RecyclerView recyclerView,
            FrameLayout container,
            TextView title
    ) {
        super(bindingComponent, root, localFieldCount);

        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.image = image;
        this.recyclerView = recyclerView;
        this.container = container;
        this.title = title;
    }
}
