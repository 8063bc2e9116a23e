package app.ui.card;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of a detail screen's action card (layout_detail_action): its icon and its text.
 */
public abstract class ActionsBinding extends ViewDataBinding {
    protected Drawable icon;
    protected String text;

    protected ActionsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setIcon(Drawable icon);

    public abstract void setText(String text);

    /** The text under the name the neighbour detail binding calls it by. */
    public void setTitle(String title) {
        setText(title);
    }
}
