/*
 * Maps names to layout ids of the app's R class: every field, viewModel included, holds a layout
 * id, and some names alias the same layout, so either name of a pair inflates one file.
 */
package app.res2;

import com.mitanix.swp.R;

/**
 * The layout ids of the access and parking screens, under the names the component_access binding
 * mapper and its fragments use for them.
 */
public abstract class BR {
    public static final int updated_app_dialog_fragment = R.layout.dialog_updated_app;
    public static final int single_badge_dialog_fragment = R.layout.dialog_single_badge;
    public static final int parking_reservation_finished_fragment = R.layout.parking_reservation_finished_fragment;
    /**
     * Same id as parking_reservation_finished_fragment.
     */
    public static final int parkingReservationFinishedLayout = R.layout.parking_reservation_finished_fragment;
    public static final int add_license_plate_dialog_fragment = R.layout.add_license_plate_dialog_fragment;
    /**
     * Holds the add_license_plate_dialog_fragment layout id, the same value as the line above.
     */
    public static final int viewModel = R.layout.add_license_plate_dialog_fragment;
    public static final int license_plate_dialog_fragment = R.layout.layout_license_plate;
    public static final int settings_card_dialog_fragment = R.layout.dialog_settings_card;
    public static final int issue_card_dialog_fragment = R.layout.issue_card_dialog_fragment;
    /**
     * Same layout as issue_card_dialog_fragment.
     */
    public static final int dialogIssueCard = R.layout.issue_card_dialog_fragment;
    public static final int access_card_dialog_fragment = R.layout.access_card_dialog_fragment;
    public static final int parking_reservation_fragment = R.layout.parking_reservation_fragment;
    public static final int parking_user_reservation_list_fragment = R.layout.parking_user_reservation_list_fragment;
    public static final int widgetLayout = R.layout.access_widget;
    /**
     * A second widget layout beside widgetLayout; this class only names both ids.
     */
    public static final int widgetLayoutNarrow = R.layout.access_widget_narrow;
    public static final int parking_custom_release_fragment = R.layout.parking_custom_release_fragment;
}
