package app.ids2;

/**
 * Holds one generated resource id for a drawable.
 */
public abstract class DrawableIds {

	public static final int drawableId = 2131230869;
}
