package app.res2;

import com.mitanix.swp.R;

/**
 * Icon and size resource ids of the access and parking screens.
 */
public abstract class AppDimens {
	public static final int infoIcon = R.drawable.p4_ic_info;
	public static final int errorIcon = R.drawable.p4_ic_error;
	public static final int infoSemaphore = R.drawable.p4_semaphore_info;
	public static final int warningSemaphore = R.drawable.p4_semaphore_warning;
	public static final int errorSemaphore = R.drawable.p4_semaphore_error;
	public static final int alertListIcon = R.drawable.p4b_ic_alert;
}
