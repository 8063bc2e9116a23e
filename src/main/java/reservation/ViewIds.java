/*
 * View ids the reservation screens find inside their inflated layouts; a lookup returns null where
 * the layout holds no view with that id.
 */
package reservation;

import com.mitanix.swp.R;

/**
 * The view ids of the reservation screens' layouts.
 */
public abstract class ViewIds {

	/**
	 * The same id can name views in several layouts, so a search must start from the right root
	 * view.
	 */
	public static final int app_bar = R.id.app_bar;
	public static final int toolbar = R.id.toolbar;
	public static final int content = R.id.content;
	public static final int footer_text = R.id.footer_text;
	public static final int image = R.id.image;
	public static final int title_text = R.id.title_text;
	public static final int action_button = R.id.action_button;
	public static final int subtitle_text = R.id.subtitle_text;
	public static final int card = R.id.card;
	public static final int scrollView = R.id.scrollView;
	public static final int rootLayout = R.id.rootLayout;
	public static final int contentLayout = R.id.contentLayout;
	public static final int reservationScrollView = R.id.reservationScrollView;
	public static final int dateText = R.id.dateText;
	public static final int txtTitle = R.id.txtTitle;
	public static final int txtSubtitle = R.id.txtSubtitle;
	public static final int txtState = R.id.txtState;
	/**
	 * txtTitle, txtSubtitle and imgPhoto also appear in IdResources, so both classes point at the
	 * same resource ids.
	 */
	public static final int imgPhoto = R.id.imgPhoto;
	public static final int imgIcon = R.id.imgIcon;
	public static final int txtAvailableAsset = R.id.txtAvailableAsset;
	public static final int divider = R.id.divider;
	public static final int date_time_picker = R.id.date_time_picker;
	public static final int recycler_view = R.id.recycler_view;
	/**
	 * detail_card points to first_card, so the layout declares this view under that id.
	 */
	public static final int detail_card = R.id.first_card;
}
