package app.invite.ids;

/**
 * The styles of the guest invitation screens.
 */
public abstract class StyleIds {
	/** The invite screen's hint tooltip: a translucent full-screen dialog. */
	public static final int TOOLTIP = android.R.style.Theme_Translucent_NoTitleBar;
}
