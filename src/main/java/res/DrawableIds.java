/*
 * Drawable ids for the about screens and the amenities map, resolved through the app's resources.
 */
package res;

import com.mitanix.swp.R;

/**
 * Drawables of the about screens: the image shown when the building has no photos.
 */
public abstract class DrawableIds {
    /**
     * image_placeholder and logoPlaceholder name the same drawable, as does
     * Drawables.imagePlaceholder, so editing that image changes all three uses.
     */
    public static final int image_placeholder = R.drawable.image_placeholder;
    public static final int icDialogButton = R.drawable.ic_dialog_positive;
    public static final int logoPlaceholder = R.drawable.image_placeholder;
    // The amenities map's markers and its contacts toggle.
    public static final int markerSelected = R.drawable.amenities_marker_selected;
    public static final int markerDefault = R.drawable.amenities_marker_default;
    public static final int contactsClosed = R.drawable.access_ic_expand;
    public static final int contactsOpen = R.drawable.access_ic_collapse;
}
