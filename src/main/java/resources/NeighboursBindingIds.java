/*
 * Forwards from R the neighbour screens' layouts, skeleton placeholder, shimmer colour and title,
 * and the detail's contact actions. Each action is an icon drawable paired with a title string
 * under the same ordinal, One to Five. Adding or reordering an action therefore means changing
 * both fields of its pair.
 */
package resources;

import com.mitanix.swp.R;

/**
 * The layout ids of the neighbour screens and their rows.
 */
public abstract class NeighboursBindingIds {

	public static final int layout = R.layout.fragment_neighbour_lists;
	public static final int fragment_neighbour_list = R.layout.fragment_neighbour_list;
	public static final int fragment_neighbour_detail = R.layout.fragment_neighbour_detail;
	/**
	 * item_neighbour, viewPagerId and tabLayoutId all hold the same item_skeleton layout id, so
	 * their values cannot be told apart.
	 */
	public static final int item_neighbour = R.layout.item_skeleton;
	public static final int itemCompany = R.layout.item_company;
	public static final int itemFooter = R.layout.item_list_footer;
	/** Placeholders the skeletons show over the pager and the tab strip. */
	public static final int viewPagerId = R.layout.item_skeleton;
	public static final int tabLayoutId = R.layout.item_skeleton;
	/**
	 * defaultConfig holds a colour resource id, not a layout id, unlike the fields around it.
	 */
	public static final int defaultConfig = R.color.skeleton_shimmer;
	public static final int title = R.string.neighbours_title;

	/** The detail's contact actions: website, e-mail, phone, facebook, linkedin. */
	public static final int actionOneIcon = R.drawable.ic_neighbour_website;
	public static final int actionOneTitle = R.string.neighbour_website;
	public static final int actionTwoIcon = R.drawable.ic_neighbour_email;
	public static final int actionTwoTitle = R.string.neighbour_email;
	public static final int actionThreeIcon = R.drawable.ic_neighbour_phone;
	public static final int actionThreeTitle = R.string.neighbour_phone;
	public static final int actionFourIcon = R.drawable.ic_neighbour_facebook;
	public static final int actionFourTitle = R.string.neighbour_facebook;
	public static final int actionFiveIcon = R.drawable.ic_neighbour_linkedin;
	public static final int actionFiveTitle = R.string.neighbour_linkedin;
}
