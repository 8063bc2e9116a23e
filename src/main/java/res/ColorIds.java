package res;

import com.mitanix.swp.R;

/**
 * Colours the retailer detail screen names: its loading placeholder's.
 */
public abstract class ColorIds {
    public static final int skeleton = R.color.skeletonShimmer;
}
