package res;

import com.mitanix.swp.R;

/**
 * Sizes of the issue-card dialog's download images (IssueCardDialogFragment).
 */
public abstract class LayoutDimens {
    public static final int downloadCardHeight = R.dimen.p4b_download_card_height;
    public static final int downloadCardArrowHeight = R.dimen.p4b_download_card_arrow_height;
    public static final int arrowSlideDistance = R.dimen.p4b_arrow_slide_distance;
}
