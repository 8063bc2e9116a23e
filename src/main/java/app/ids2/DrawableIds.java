package app.ids2;

/**
 * Holds one generated resource id for a drawable.
 */
public abstract class DrawableIds {

	public static final int drawableId = 2131230869;
	// The placeholder of a missing photo (the access card showroom).
	public static final int placeholder = com.mitanix.swp.R.drawable.default_icon;
}
