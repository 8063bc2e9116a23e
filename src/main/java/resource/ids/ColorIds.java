/*
 * Colour ids from R; each needs Resources or a Context to become a colour value before a view can
 * use it.
 */
package resource.ids;

import com.mitanix.swp.R;

/**
 * Colours of the dashboard widgets' metric and parking rows: the text colour and the three
 * status colours.
 */
public abstract class ColorIds {
    public static final int textPrimary = R.color.text_primary;
    public static final int statusGreen = R.color.status_green;
    public static final int statusOrange = R.color.status_orange;
    public static final int statusRed = R.color.status_red;
}
