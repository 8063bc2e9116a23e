/*
 * Exposes colour resource ids under short names: a skeleton shimmer colour, the amenities marker
 * tint and logo border, and the departure card's background and text colours.
 */
package res;

import com.mitanix.swp.R;

/**
 * Colours the retailer detail screen names: its loading placeholder's.
 */
public abstract class ColorIds {
    public static final int skeleton = R.color.skeletonShimmer;
    public static final int markerTint = R.color.amenities_marker_tint;
    public static final int logoBorder = R.color.amenities_logo_border;
    // The public transport widget's departure cards.
    public static final int departureCardBackground = R.color.departure_card_background;
    public static final int departureText = R.color.departure_text;
}
