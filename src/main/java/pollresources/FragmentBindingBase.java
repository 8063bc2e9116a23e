/*
 * Exposes the poll list's string resource ids as static int constants with short names; each value
 * is the R.string id itself, so it is passed to getString or setText like any string resource.
 */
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
    public static final int alreadyVoted = R.string.poll_already_voted;
    public static final int multipleChoice = R.string.poll_multiple_choice;
    public static final int singleChoice = R.string.poll_single_choice;
    public static final int totalVotes = R.string.poll_total_votes;
    public static final int resultsHidden = R.string.poll_results_hidden;
    public static final int polls = R.string.polls;
}
