/*
 * Style ids that take effect only where a theme, dialog or view constructor receives them.
 */
package res;

import com.mitanix.swp.R;

/**
 * Styles and themes of dialogs, sheets, chips and pickers.
 */
public abstract class StyleRes {
    public static final int BOTTOM_SHEET = R.style.BOTTOM_SHEET;
    public static final int DateTimePickerStyle = R.style.DateTimePickerStyle;
    public static final int chipText = R.style.chipText;
    public static final int dialogAnimation = R.style.dialogAnimation;
    public static final int dialogTheme = R.style.dialogTheme;
}
