/*
 * Exposes one dimension resource id, the poll's expanded title size, under a short name.
 */
package pollresources;

import com.mitanix.swp.R;

/**
 * Dimensions of the poll screen: the expanded title size of a long question.
 */
public abstract class PollDimen {
    public static final int expandedTitleSize = R.dimen.poll_expanded_title_size;
}
