/*
 * Layout ids meant for a LayoutInflater, which builds the input view when a dialog needs it.
 */
package res;

import com.mitanix.swp.R;

/**
 * Layouts of the dialogs' input views (DialogViews) and of the date/time picker.
 */
public abstract class LayoutDefaults {
    public static final int TEXT_INPUT = R.layout.dialog_text_input;
    public static final int MULTILINE = R.layout.dialog_multiline_input;
    public static final int DROPDOWN = R.layout.dialog_dropdown;
    /**
     * DROPDOWN_ITEM is the row layout of a single entry, separate from DROPDOWN's own view.
     */
    public static final int DROPDOWN_ITEM = R.layout.dialog_dropdown_item;
    /**
     * The same layout as ProfileBR.layout_settings_switch, so a change shows in both the dialogs
     * and the profile tab.
     */
    public static final int SWITCH = R.layout.dialog_switch;
    public static final int TEXT_VIEW = R.layout.dialog_text_view;
    public static final int viewDateTimePicker = R.layout.view_date_time_picker;
    public static final int layoutDetailAction = R.layout.layout_detail_action;
}
