package app.res2;

/**
 * A single theme id with type byte 0x14. It is inlined into callers, so keep it equal to the
 * packaged resource table value.
 */
public abstract class ThemeIds {
	public static final int themeIdA = 0x7f1401c2;
	// The dialogs of the access PIN, camera and showroom screens.
	public static final int dialogTheme = com.mitanix.swp.R.style.dialogTheme;
}
