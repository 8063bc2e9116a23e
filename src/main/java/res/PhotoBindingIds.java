/*
 * View ids looked up inside an inflated canteen card; each names one view, and the lookup is null
 * where a layout lacks the id.
 */
package res;

import com.mitanix.swp.R;

/**
 * Views of a canteen card in the canteen list.
 */
public abstract class PhotoBindingIds {
    public static final int TITLE = R.id.TITLE;
    public static final int SUBTITLE = R.id.SUBTITLE;
    public static final int DESCRIPTION = R.id.DESCRIPTION;
    public static final int BADGE = R.id.BADGE;
    public static final int PHOTO = R.id.PHOTO;
}
