/*
 * Layout ids for the about screens and their rows, passed to a LayoutInflater or a data-binding
 * inflate call. Several names differ from their resource: about_amenity points to item_about_fact,
 * about_filter to the amenities filter fragment and detailItem to item_skeleton.
 */
package res;

import com.mitanix.swp.R;

/**
 * Layouts of the about screens (guides, gallery) and their list rows.
 */
public abstract class LayoutIds {
    public static final int guideList = R.layout.guide_list_fragment;
    public static final int fragmentGalleryList = R.layout.gallery_list_fragment;
    public static final int fragmentGuideDetail = R.layout.fragment_guide_detail;
    public static final int about_building = R.layout.about_building_fragment;
    public static final int about_amenity = R.layout.item_about_fact;
    public static final int retailerList = R.layout.retailer_list_fragment;
    public static final int PLACE_ITEM = R.layout.item_place;
    public static final int about_filter = R.layout.amenities_filter_fragment;
    public static final int GUIDE_ITEM = R.layout.item_guide;
    /**
     * The same layout as PhotoLayoutIds.FOOTER and ForumBindingIds.itemFooter, so the list end
     * looks alike in all three lists.
     */
    public static final int FOOTER = R.layout.item_list_footer;
    public static final int fragmentAboutApp = R.layout.about_app_fragment;
    public static final int retailerDetail = R.layout.retailer_detail_fragment;
    public static final int detailItem = R.layout.item_skeleton;
    public static final int fragmentAmenitiesMap = R.layout.amenities_map_fragment;
    public static final int ATTACHMENT_ITEM = R.layout.item_guide_attachment;
}
