/*
 * Drawable ids of the contact icons, dialog buttons and logo placeholder, resolved through
 * Resources.
 */
package resources;

import com.mitanix.swp.R;

/**
 * Icons of a content block's contact cards: e-mail, Facebook, phone and website.
 */
public abstract class Drawables {
    public static final int actionFirstIcon = R.drawable.dashboard_ic_email;
    public static final int actionSecondIcon = R.drawable.dashboard_ic_facebook;
    public static final int actionThirdIcon = R.drawable.dashboard_ic_phone;
    public static final int actionFourthIcon = R.drawable.dashboard_ic_website;
    // The buttons of the mainboard's confirmation dialogs.
    public static final int buttonPositive = R.drawable.ic_dialog_positive;
    public static final int buttonNegative = R.drawable.ic_dialog_negative;
    /**
     * buttonDestructive names the same drawable as buttonPositive, and imagePlaceholder the same
     * as DrawableIds.image_placeholder, so editing either image changes every name that points at
     * it.
     */
    public static final int buttonDestructive = R.drawable.ic_dialog_positive;
    // The building card's logo while the building has none.
    public static final int imagePlaceholder = R.drawable.image_placeholder;
}
