/*
 * Exposes the poll screens' layout resource ids under short names: the list and detail fragments,
 * and the rows for a poll, a header, a placeholder and an answer.
 */
package pollresources;

import com.mitanix.swp.R;

/**
 * The poll list's row layouts, which are also its view types.
 */
public abstract class PollBR {
    public static final int pollItem = R.layout.item_poll;
    public static final int headerItem = R.layout.item_poll_header;
    public static final int placeholderItem = R.layout.item_poll_placeholder;
    public static final int pollDetail = R.layout.poll_detail_fragment;
    public static final int pollList = R.layout.poll_list_fragment;
    public static final int itemPollAnswer = R.layout.item_poll_answer;
}
