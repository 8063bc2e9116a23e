package res;

import com.mitanix.swp.R;

/**
 * Drawables of the about screens: the image shown when the building has no photos.
 */
public abstract class DrawableIds {
    public static final int image_placeholder = R.drawable.image_placeholder;
    public static final int icDialogButton = R.drawable.ic_dialog_positive;
    public static final int logoPlaceholder = R.drawable.image_placeholder;
}
