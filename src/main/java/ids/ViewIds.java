/*
 * Constant aliases of R.id values, each equal to the id it names. This is ids.ViewIds, a different
 * class from the resources.ViewIds that the dashboard holders import, so an id taken from one is
 * not looked up through the other.
 */
package ids;

import com.mitanix.swp.R;

/** The views of the forum detail layout that its binding (ForumDetailFragmentBinding) holds by id. */
public abstract class ViewIds {
    public static final int appBarLayout = R.id.appBarLayout;
    public static final int collapsingToolbarLayout = R.id.collapsingToolbarLayout;
    public static final int headerLayout = R.id.headerLayout;
    /**
     * imageGallery is R.id.gallery under another name, the same id as ResIds.gallery.
     */
    public static final int imageGallery = R.id.gallery;
    public static final int imageView = R.id.imageView;
    public static final int imageProgressBar = R.id.imageProgressBar;
    public static final int iconOverlayLayout = R.id.iconOverlayLayout;
    /**
     * Same value as ResIds.toolbar.
     */
    public static final int toolbar = R.id.toolbar;
    public static final int frameLayout = R.id.frameLayout;
    public static final int contentLayout = R.id.contentLayout;
    public static final int scrollView = R.id.scrollView;
    public static final int bodyLayout = R.id.bodyLayout;
    public static final int titleText = R.id.titleText;
    public static final int bodyText = R.id.bodyText;
    public static final int infoLayout = R.id.infoLayout;
    public static final int metaLayout = R.id.metaLayout;
    public static final int sectionLayout = R.id.sectionLayout;
    public static final int dividerTop = R.id.dividerTop;
    public static final int dividerBottom = R.id.dividerBottom;
    public static final int sectionTitle = R.id.sectionTitle;
    public static final int listProgressBar = R.id.listProgressBar;
    public static final int inputGroup = R.id.inputGroup;
    public static final int inputLayout = R.id.inputLayout;
    /**
     * textInputLayout and textInputEditText are separate ids from inputLayout and inputGroup
     * above.
     */
    public static final int textInputLayout = R.id.textInputLayout;
    public static final int textInputEditText = R.id.textInputEditText;
    public static final int cardView = R.id.cardView;
}
