/*
 * Groups layout, view, dimension and string resource ids for the event list screens under one
 * class. Most fields keep their resource's name. The exceptions are listContainer, which resolves
 * to the swipe-refresh layout id, and statusBarHeight, which resolves to the app bar height
 * dimension.
 */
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
    public static final int layoutRoot = R.id.layoutRoot;
    public static final int txtTitle = R.id.txtTitle;
    public static final int txtSubtitle = R.id.txtSubtitle;
    public static final int imgPhoto = R.id.imgPhoto;
    public static final int imgEvent = R.id.imgEvent;
    public static final int imgEventAuthor = R.id.imgEventAuthor;
    public static final int listContainer = R.id.swipeRefreshLayout;
    public static final int statusBarHeight = R.dimen.appBarHeight;
    public static final int eventsTitle = R.string.events_title;
}
