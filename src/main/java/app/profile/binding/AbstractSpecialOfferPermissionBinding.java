/*
 * Abstract data binding for a special offer permission screen that holds final references to a
 * button, a switch, text and image views and two linear containers. It also keeps a protected
 * SpecialOfferPermissionViewModel slot. A concrete subclass must supply every view through the
 * constructor and manage the model itself, since nothing here reads or observes it.
 */
package app.profile.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mitanix.feature_profile.ui.viewmodel.SpecialOfferPermissionViewModel;

public abstract class AbstractSpecialOfferPermissionBinding extends ViewDataBinding {
    // views
    public final com.google.android.material.button.MaterialButton actionButton;
    public final android.widget.TextView titleText;
    public final android.widget.ImageView iconImage;
    public final android.widget.LinearLayout firstContainer;
    public final android.widget.LinearLayout secondContainer;
    public final com.google.android.material.switchmaterial.SwitchMaterial permissionSwitch;
    public final android.widget.TextView descriptionText;
    public final android.widget.TextView statusText;
    public final android.widget.TextView hintText;
    // variables
    protected SpecialOfferPermissionViewModel model;

    /**
     * Positional parameters, so a subclass must cast and pass its views in this order; the local
     * field count sizes ViewDataBinding's table of observed fields.
     */
    protected AbstractSpecialOfferPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton actionButton
        , android.widget.TextView titleText
        , android.widget.ImageView iconImage
        , android.widget.LinearLayout firstContainer
        , android.widget.LinearLayout secondContainer
        , com.google.android.material.switchmaterial.SwitchMaterial permissionSwitch
        , android.widget.TextView descriptionText
        , android.widget.TextView statusText
        , android.widget.TextView hintText
    ) {
        // The superclass constructor runs before any view field is set, as Java requires, so the
        // views are not yet assigned during it.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.permissionSwitch = permissionSwitch;
        this.descriptionText = descriptionText;
        this.statusText = statusText;
        this.hintText = hintText;
    }
}
