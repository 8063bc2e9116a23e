/*
 * Declares the views of a card item: the card, leading and trailing icons, and primary and
 * secondary text. The constructor forwards the component, root and field count to ViewDataBinding
 * and stores each view. It declares no model variable.
 */
package app.invite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardItemBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    public final ImageView leadingIcon;

    public final ImageView trailingIcon;

    public final TextView primaryText;

    public final TextView secondaryText;

    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView cardView, ImageView leadingIcon, ImageView trailingIcon, TextView primaryText,
            TextView secondaryText) {
        // Each view field is final and is set once from the argument in the same position.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
