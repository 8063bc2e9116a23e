package res;

import com.mitanix.swp.R;

/**
 * Sizes of the amenities map's markers.
 */
public abstract class DimenIds {
    public static final int markerWidth = R.dimen.amenities_marker_width;
    public static final int markerHeight = R.dimen.amenities_marker_height;
}
