/*
 * Dimension ids for the download images' heights and the arrow's slide distance, each resolved to
 * pixels through Resources before use.
 */
package res;

import com.mitanix.swp.R;

/**
 * Sizes of the issue-card dialog's download images (IssueCardDialogFragment).
 */
public abstract class LayoutDimens {
    public static final int downloadCardHeight = R.dimen.access_download_card_height;
    public static final int downloadCardArrowHeight = R.dimen.access_download_card_arrow_height;
    public static final int arrowSlideDistance = R.dimen.access_arrow_slide_distance;
}
