/*
 * View ids the neighbour screens find in their inflated layouts, plus one dimension id; a lookup
 * returns null where a layout lacks the id.
 */
package resources;

import com.mitanix.swp.R;

/**
 * The view ids the neighbour screens and rows look up.
 */
public abstract class IdResources {

	/**
	 * recycler_view points to recyclerView here but to recycler_view in reservation.ViewIds, so
	 * the two fields reach different views.
	 */
	public static final int recycler_view = R.id.recyclerView;
	public static final int txtTitle = R.id.txtTitle;
	public static final int txtInfo = R.id.txtInfo;
	public static final int txtSubtitle = R.id.txtSubtitle;
	public static final int txtAddress = R.id.txtAddress;
	public static final int imgPhoto = R.id.imgPhoto;
	/**
	 * A dimension id, not a view id, and the same resource as Dimens.appBarHeight.
	 */
	public static final int appBarHeight = R.dimen.appBarHeight;

	/** The detail's views. */
	public static final int detail_header = R.id.headerLayout;
	public static final int image_gallery = R.id.imageGallery;
	/**
	 * gallery_image points to the view_pager id, so the gallery view is found under that id.
	 */
	public static final int gallery_image = R.id.view_pager;
	public static final int collapsing_toolbar = R.id.collapsingToolbar;
	public static final int category_text = R.id.category_text;
	public static final int website_card = R.id.website_card;
	public static final int email_card = R.id.email_card;
	public static final int phone_card = R.id.phone_card;
	public static final int facebook_card = R.id.facebook_card;
	public static final int linkedin_card = R.id.linkedin_card;
}
