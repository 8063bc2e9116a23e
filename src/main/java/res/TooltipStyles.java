/*
 * A style id from R; it takes effect only when given to a dialog or context as its theme.
 */
package res;

import com.mitanix.swp.R;

/** The tooltip dialog's theme. */
public abstract class TooltipStyles {
    public static final int AppTooltip = R.style.AppTooltip;
}
