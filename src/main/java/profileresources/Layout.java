/*
 * Exposes the profile area's fragment layout ids under the layout files' own names. They cover the
 * profile and my-profile screens and the invitation, reservation, notification-config and
 * special-offer permission screens.
 */
package profileresources;

import com.mitanix.swp.R;

/**
 * The layouts of the profile screens.
 */
public abstract class Layout {

	public static final int edit_my_profile_fragment = R.layout.edit_my_profile_fragment;
	public static final int my_profile_fragment = R.layout.my_profile_fragment;
	public static final int fragment_my_invitation_list = R.layout.fragment_my_invitation_list;
	public static final int my_reservation_list_fragment = R.layout.my_reservation_list_fragment;
	public static final int notification_config_fragment = R.layout.notification_config_fragment;
	public static final int profile_fragment = R.layout.profile_fragment;
	public static final int special_offer_permission_fragment = R.layout.special_offer_permission_fragment;
}
