/*
 * Re-exports three colour resource ids from the app's R class under fixed names.
 */
package app.res;

import com.mitanix.swp.R;

/** The colours of a detail screen opened from a list (app.fragment.ContentViewsHost). */
public abstract class Colors {
    public static final int CHALK_WHITE = R.color.chalkWhite;
    public static final int WHITE_COLOR = R.color.white;
    public static final int TITLE_COLOR = R.color.titleCollapsed;
}
