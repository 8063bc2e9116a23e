package resources;

import com.mitanix.swp.R;

/**
 * The layout ids of the neighbour screens and their rows.
 */
public abstract class NeighboursBindingIds {

	public static final int layout = R.layout.fragment_neighbour_lists;
	public static final int fragment_neighbour_list = R.layout.fragment_neighbour_list;
	public static final int item_neighbour = R.layout.item_skeleton;
	public static final int itemCompany = R.layout.item_company;
	public static final int itemFooter = R.layout.item_list_footer;
	/** Placeholders the skeletons show over the pager and the tab strip. */
	public static final int viewPagerId = R.layout.item_skeleton;
	public static final int tabLayoutId = R.layout.item_skeleton;
	public static final int defaultConfig = R.color.skeleton_shimmer;
	public static final int title = R.string.neighbours_title;
}
