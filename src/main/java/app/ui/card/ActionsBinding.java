/*
 * Abstract data binding for an action card; the subclass stores and displays the icon and text.
 * setTitle and setLabel are other names that forward to setText. setIconColor and setIconTint
 * recolour the stored icon and pass it back through setIcon, so the subclass's setIcon decides
 * what is shown.
 */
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

    /** The text under the name the canteen detail binding calls it by. */
    public void setLabel(String label) {
        setText(label);
    }

    /** Tints the card's icon in one colour (the retailer detail binding's rows). */
    public void setIconColor(int color) {
        // valueOf builds a single-colour list, so every view state gets the same tint.
        setIconTint(android.content.res.ColorStateList.valueOf(color));
    }

    /** Tints the card's icon (the canteen detail binding's actions); without an icon nothing changes. */
    public void setIconTint(android.content.res.ColorStateList tint) {
        if (icon != null) {
            // mutate() gives this card its own drawable state, so the tint does not spread to
            // other drawables loaded from the same resource.
            Drawable tinted = icon.mutate();
            tinted.setTintList(tint);
            setIcon(tinted);
        }
    }
}
