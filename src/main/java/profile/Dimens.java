/*
 * Exposes the profile screens' large and small radius dimension resource ids under short names.
 */
package profile;

import com.mitanix.swp.R;

/**
 * The dimensions the profile screens' bindings read.
 */
public abstract class Dimens {

	public static final int radiusLarge = R.dimen.profile_radius_large;
	public static final int radiusSmall = R.dimen.profile_radius_small;
}
