package app.res.constants;

import com.mitanix.swp.R;

/**
 * The layout, view and string ids of the event list screens.
 */
public abstract class EventBindingIds {

    public static final int eventLists = R.layout.fragment_event_lists;
    public static final int eventList = R.layout.fragment_event_list;
    public static final int itemEvent = R.layout.item_event;
    public static final int itemFooter = R.layout.item_list_footer;
    public static final int listContainer = R.id.swipeRefreshLayout;
    public static final int statusBarHeight = R.dimen.appBarHeight;
    public static final int eventsTitle = R.string.events_title;
}
