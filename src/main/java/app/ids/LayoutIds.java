/*
 * Collects layout and view resource ids as Java constants, so code refers to them through this
 * abstract class instead of R.
 */
package app.ids;

import com.mitanix.swp.R;

/**
 * Layouts of the gallery: the image dialog, its image pages and the gallery's list section.
 */
public abstract class LayoutIds {
    /**
     * Each field copies an R value, so a removed or renamed layout breaks compilation here.
     */
    public static final int appbar_collapsing_gallery_detail = R.layout.appbar_collapsing_gallery_detail;
    public static final int fragment_gallery_dialog = R.layout.fragment_gallery_dialog;
    public static final int layout_photos = R.layout.layout_photos;
    public static final int itemImageSmall = R.layout.item_image_small;
    public static final int itemImageLarge = R.layout.item_image_large;
    public static final int GALLERY_ITEM = R.layout.item_gallery_photo;
    public static final int FOOTER = R.layout.item_list_footer;
    public static final int itemUploadingImage = R.layout.item_uploading_image;
    // Views of the canteen detail layout that its binding holds by id.
    public static final int divider = R.id.divider;
    /**
     * These are view ids, not layouts: pass them to findViewById, not to an inflater.
     */
    public static final int detailLayout = R.id.detailLayout;
    public static final int scrollView = R.id.scrollView;
    public static final int lunchMenuLayout = R.id.lunchMenuLayout;
    public static final int actionsContainer = R.id.actionsContainer;
    public static final int bottomLayout = R.id.bottomLayout;
}
