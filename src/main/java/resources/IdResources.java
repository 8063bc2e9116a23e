package resources;

import com.mitanix.swp.R;

/**
 * The view ids the neighbour screens and rows look up.
 */
public abstract class IdResources {

	public static final int recycler_view = R.id.recyclerView;
	public static final int txtTitle = R.id.txtTitle;
	public static final int txtInfo = R.id.txtInfo;
	public static final int txtSubtitle = R.id.txtSubtitle;
	public static final int txtAddress = R.id.txtAddress;
	public static final int imgPhoto = R.id.imgPhoto;
	public static final int appBarHeight = R.dimen.appBarHeight;
}
