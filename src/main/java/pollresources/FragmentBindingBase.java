package pollresources;

import com.mitanix.swp.R;

/**
 * Texts of the poll list rows.
 */
public abstract class FragmentBindingBase {
    public static final int notAnsweredHeader = R.string.poll_not_answered_header;
    public static final int answeredHeader = R.string.poll_answered_header;
    public static final int voted = R.string.poll_voted;
    public static final int notVoted = R.string.poll_not_voted;
}
