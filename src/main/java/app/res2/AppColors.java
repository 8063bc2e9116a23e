package app.res2;

import com.mitanix.swp.R;

/**
 * Colour resource ids of the access and parking screens.
 */
public abstract class AppColors {
	public static final int info = R.color.p4_info;
	public static final int warning = R.color.p4_warning;
	public static final int error = R.color.p4_error;
}
