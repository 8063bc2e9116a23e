/*
 * DateTimePicker is the attribute array for obtainStyledAttributes; DateTimePicker_isTimeVisible
 * is an index into the TypedArray it returns.
 */
package res;

import com.mitanix.swp.R;

/**
 * Attributes of the app's own views.
 */
public abstract class StyleableRes {
    public static final int[] DateTimePicker = R.styleable.DateTimePicker;
    public static final int DateTimePicker_isTimeVisible = R.styleable.DateTimePicker_isTimeVisible;
}
