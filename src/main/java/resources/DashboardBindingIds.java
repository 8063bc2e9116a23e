package resources;

import com.mitanix.swp.R;

/**
 * Layouts of the dashboard screens that have a data binding, and the content block rows.
 */
public abstract class DashboardBindingIds {
    public static final int contentBlockList = R.layout.content_block_list_fragment;
    public static final int CONTENT_BLOCK_LIST = contentBlockList;
    public static final int contentBlockDetail = R.layout.content_block_detail_fragment;
    public static final int dashboard = R.layout.fragment_dashboard;
    // A page of the lunch-menu widget (LunchMenuAdapter).
    public static final int item_lunch_menu = R.layout.widget_lunch_menu_page;
    public static final int mainboard = R.layout.mainboard_fragment;
    public static final int profileMainboard = R.layout.profile_mainboard_fragment;
    public static final int PROFILE_MAINBOARD = profileMainboard;
    public static final int ITEM_TYPE = R.layout.item_content_block;
    public static final int LAST_ITEM_TYPE = R.layout.item_content_block_last;
    public static final int horizontal_list_item = ITEM_TYPE;
    public static final int layout_detail_action = R.layout.layout_detail_action;
    public static final int item_attachment = R.layout.item_attachment;
    // The dashboard widgets' item rows (DashboardWidgetAdapter).
    public static final int contentBlockItem = R.layout.s5_widget_item_content_block;
}
