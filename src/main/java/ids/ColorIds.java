/*
 * All four options share one colour resource, so giving an option its own colour means pointing
 * its constant at another one.
 */
package ids;

import com.mitanix.swp.R;

/** Icon colours of the forum detail's four contact options. */
public abstract class ColorIds {
    public static final int optionOneColor = R.color.forum_detail_option;
    public static final int optionTwoColor = R.color.forum_detail_option;
    public static final int optionThreeColor = R.color.forum_detail_option;
    public static final int optionFourColor = R.color.forum_detail_option;
}
