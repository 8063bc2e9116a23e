/*
 * Layout ids for the dashboard, its widgets and the content block screens, inflated by adapters
 * and binding classes. Several fields copy another: CONTENT_BLOCK_LIST, PROFILE_MAINBOARD,
 * horizontal_list_item and moreItemBanner each take another field's value, so each pair always
 * inflates the same layout.
 */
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
    /**
     * The same layout as res.Layouts.fragmentMainboard, so both names inflate one resource.
     */
    public static final int mainboard = R.layout.mainboard_fragment;
    public static final int profileMainboard = R.layout.profile_mainboard_fragment;
    public static final int PROFILE_MAINBOARD = profileMainboard;
    /**
     * ITEM_TYPE and LAST_ITEM_TYPE are two separate layouts, so the last content block row can
     * look different from the others.
     */
    public static final int ITEM_TYPE = R.layout.item_content_block;
    public static final int LAST_ITEM_TYPE = R.layout.item_content_block_last;
    public static final int horizontal_list_item = ITEM_TYPE;
    /**
     * The same layout as LayoutDefaults.layoutDetailAction, so the action row looks alike wherever
     * either name is used.
     */
    public static final int layout_detail_action = R.layout.layout_detail_action;
    public static final int item_attachment = R.layout.item_attachment;
    // The rows of the guide, poll and public transport widgets.
    public static final int itemGuide = R.layout.widget_item_guide;
    public static final int itemPoll = R.layout.widget_item_poll;
    // The public transport widget (its binding's layout).
    public static final int itemWidgetPublicTransport = R.layout.widget_public_transport;
    /**
     * The departure rows and their footer are separate layouts from the public transport widget's
     * own layout, so each is inflated on its own.
     */
    public static final int departureItem = R.layout.widget_item_departure;
    public static final int departureFooter = R.layout.widget_item_departure_footer;
    // The dashboard widgets' item rows (DashboardWidgetAdapter).
    public static final int contentBlockItem = R.layout.widget_item_content_block;
    public static final int moreItem = R.layout.widget_item_more;
    /**
     * moreItemBanner uses the same layout as moreItem, so a banner and a plain more row are drawn
     * the same.
     */
    public static final int moreItemBanner = moreItem;
    public static final int contentItem = R.layout.widget_item_content;
    public static final int contentItemWithImage = R.layout.widget_item_content_image;
    public static final int reservationProductItem = R.layout.widget_item_reservation_product;
    public static final int companyItem = R.layout.widget_item_company;
    public static final int metricsItem = R.layout.widget_item_metrics;
    public static final int aboutContactsItem = R.layout.widget_item_about_contacts;
    public static final int contactRow = R.layout.widget_item_contact_row;
    public static final int restaurantItem = R.layout.widget_item_restaurant;
    public static final int retailerItem = R.layout.widget_item_retailer;
    public static final int parkingCountItem = R.layout.widget_item_parking_count;
    public static final int eventItem = R.layout.widget_item_event;
    public static final int reservationItem = R.layout.widget_item_reservation;
    public static final int whatNowItem = R.layout.widget_item_what_now;
    public static final int invitationItem = R.layout.widget_item_invitation;
    public static final int parkingReservationItem = R.layout.widget_item_parking_reservation;
    // The about widgets' rows: the building card, the app's two cards, a document.
    public static final int aboutBuildingsItem = R.layout.widget_item_about_buildings;
    public static final int aboutAppItem = R.layout.widget_item_about_app;
    public static final int aboutDocumentsItem = R.layout.widget_item_about_documents;
}
