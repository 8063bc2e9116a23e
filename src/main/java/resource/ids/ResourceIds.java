package resource.ids;

import com.mitanix.swp.R;

/**
 * Drawables of the dashboard widgets' metric and parking rows: the free-count badge backgrounds
 * and the metric state icons; the not-signed visitor's gallery pictures.
 */
public abstract class ResourceIds {
    public static final int badgeBackground = R.drawable.badge_background;
    public static final int badgeBackgroundRounded = R.drawable.badge_background_rounded;
    public static final int icStatusGreen = R.drawable.ic_access_permitted;
    public static final int icStatusOrange = R.drawable.ic_warning;
    public static final int icStatusRed = R.drawable.ic_access_restricted;
    // The not-signed visitor's gallery card (GalleryViewHolder2): its three pictures.
    public static final int galleryFirst = R.drawable.gallery_first;
    public static final int gallerySecond = R.drawable.gallery_second;
    public static final int galleryThird = R.drawable.gallery_third;
    public static final int galleryThirdAlternate = R.drawable.gallery_third_alternate;
}
