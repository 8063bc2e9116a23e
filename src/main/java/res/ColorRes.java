/*
 * Maps R ids to named int constants; each value is a resource id, not a colour or image, and needs
 * a Context or Resources to resolve.
 */
package res;

import com.mitanix.swp.R;

/**
 * Colour resources of dialogs and links, and the default icon of a tile without a letter.
 */
public abstract class ColorRes {
    /**
     * This one is a drawable id rather than a colour id, so it must be loaded as a drawable.
     */
    public static final int DEFAULT_ICON = R.drawable.default_icon;
    public static final int dialogNegative = R.color.dialogNegative;
    public static final int dialogPositive = R.color.dialogPositive;
    public static final int link_app = R.color.link_app;
    public static final int link_browser = R.color.link_browser;
    public static final int link_default = R.color.link_default;
    public static final int link_email = R.color.link_email;
    public static final int link_phone_number = R.color.link_phone_number;
    public static final int link_qr = R.color.link_qr;
}
