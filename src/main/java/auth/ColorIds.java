/*
 * Holds the resource id of the sign-in link colour.
 */
package auth;

import com.mitanix.swp.R;

/**
 * The colours of the sign-in screen.
 */
public abstract class ColorIds {

	public static final int link = R.color.sign_in_link;
}
