package resource.ids;

import com.mitanix.swp.R;

/**
 * Colours of the dashboard widgets' metric and parking rows: the text colour and the three
 * status colours.
 */
public abstract class ColorIds {
    public static final int textPrimary = R.color.s5_text_primary;
    public static final int statusGreen = R.color.s5_status_green;
    public static final int statusOrange = R.color.s5_status_orange;
    public static final int statusRed = R.color.s5_status_red;
}
