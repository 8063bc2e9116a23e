package pollresources;

import com.mitanix.swp.R;

/**
 * The poll list's row layouts, which are also its view types.
 */
public abstract class PollBR {
    public static final int pollItem = R.layout.item_poll;
    public static final int headerItem = R.layout.item_poll_header;
    public static final int placeholderItem = R.layout.item_poll_placeholder;
}
