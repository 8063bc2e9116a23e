/*
 * Holds dimension ids, not pixel sizes; a caller gets each size from Resources, for example with
 * getDimensionPixelSize, which scales it to the screen's density.
 */
package res;

import com.mitanix.swp.R;

/**
 * Sizes of the amenities map's markers.
 */
public abstract class DimenIds {
    public static final int markerWidth = R.dimen.amenities_marker_width;
    public static final int markerHeight = R.dimen.amenities_marker_height;
    // The poll widget's pages: how far a neighbour peeks in, and the gap between pages.
    public static final int pageTranslation = R.dimen.widget_page_translation;
    public static final int pageSpacing = R.dimen.widget_page_spacing;
}
