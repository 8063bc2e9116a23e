/*
 * Plain aliases of R.id values, so each constant equals the resource id it names.
 */
package ids;

import com.mitanix.swp.R;

/**
 * View ids of the gallery dialog, the collapsing toolbar header and the photo list (their bindings
 * look the views up by these).
 */
public abstract class ResIds {
    public static final int content_layout = R.id.content_layout;
    public static final int count_text = R.id.count_text;
    /**
     * This is the same id as ViewIds.imageGallery, and toolbar below matches ViewIds.toolbar, so
     * both classes find the same views.
     */
    public static final int gallery = R.id.gallery;
    public static final int header_text = R.id.header_text;
    public static final int icon = R.id.icon;
    public static final int overlay_layout = R.id.overlay_layout;
    public static final int pager = R.id.pager;
    public static final int subtitle = R.id.subtitle;
    public static final int title = R.id.title;
    public static final int toolbar = R.id.toolbar;
}
