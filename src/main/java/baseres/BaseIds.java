/*
 * Holds the id of the title view shared by the bottom sheets.
 */
package baseres;

import com.mitanix.swp.R;

/**
 * Views shared by the app's bottom sheets.
 */
public abstract class BaseIds {
    public static final int sheetTitle = R.id.sheetTitle;
}
