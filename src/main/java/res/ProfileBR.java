/*
 * Holds layout ids, not binding variables: viewmodel is the fragment's layout, and the switch
 * layout is the same one as LayoutDefaults.SWITCH.
 */
package res;

import com.mitanix.swp.R;

/**
 * Layouts of the profile edit tab (EditMyProfileFragment): the screen, its dropdown entries and
 * the notification switch.
 */
public abstract class ProfileBR {
    public static final int viewmodel = R.layout.edit_my_profile_fragment;
    public static final int dropdown_item = R.layout.profile_dropdown_item;
    public static final int layout_settings_switch = R.layout.dialog_switch;
}
