/*
 * Gives the tutorial module's two screen layout ids names in this package, read from R.layout; the
 * class is abstract, so it only holds these constants.
 */
package tutorialresources;

import com.mitanix.swp.R;

/**
 * The layout ids of the tutorial module's two screens.
 */
public abstract class Layout {

	public static final int new_tutorial_fragment = R.layout.new_tutorial_fragment;
	public static final int swp_tutorial_fragment = R.layout.swp_tutorial_fragment;
}
