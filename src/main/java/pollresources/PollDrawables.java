/*
 * Exposes the poll screens' drawable resource ids under short names; the radio icon and the
 * checkbox icon each come as a checked and unchecked pair.
 */
package pollresources;

import com.mitanix.swp.R;

/**
 * Drawables of the poll screen: the answers' divider and their radio, checkbox and voted icons.
 */
public abstract class PollDrawables {
    public static final int divider = R.drawable.poll_divider;
    public static final int answerVotedResult = R.drawable.poll_answer_voted;
    public static final int radioChecked = R.drawable.poll_radio_checked;
    public static final int radioUnchecked = R.drawable.poll_radio_unchecked;
    public static final int checkboxChecked = R.drawable.poll_checkbox_checked;
    public static final int checkboxUnchecked = R.drawable.poll_checkbox_unchecked;
}
