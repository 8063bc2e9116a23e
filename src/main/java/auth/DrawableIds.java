/*
 * Holds the icon and background resource ids that the sign-up and code-entry bindings switch
 * between.
 */
package auth;

import com.mitanix.swp.R;

/**
 * The drawables that the sign-up success binding shows.
 */
public abstract class DrawableIds {

	public static final int ICON_ACTIVE = R.drawable.ic_sign_up_active;
	public static final int ICON_INACTIVE = R.drawable.ic_sign_up_inactive;
	public static final int logo = R.drawable.ic_sign_in_logo;
	/**
	 * Backgrounds of a code digit box: the inactive, current and error variants.
	 */
	public static final int INACTIVE_CODE_DIGIT = R.drawable.bg_code_digit;
	public static final int CURRENT_CODE_DIGIT = R.drawable.bg_code_digit_current;
	public static final int dialogButton = R.color.dialogPositive;
	public static final int ERROR_INPUT = R.drawable.bg_code_digit_error;
}
