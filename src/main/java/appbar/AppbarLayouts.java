/*
 * Exposes the collapsing detail app bar's layout resource id as one static constant.
 */
package appbar;

import com.mitanix.swp.R;

/** The detail screens' collapsing app bar layout. */
public abstract class AppbarLayouts {
    public static final int appbarCollapsingGalleryDetail = R.layout.appbar_collapsing_gallery_detail;
}
