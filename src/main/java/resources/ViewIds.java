/*
 * Forwards view ids from R, grouped by the screen or row that uses them, so lookups go through
 * these names. Several names share one id: galleryContent and gallery_view both hold view_pager,
 * and canteen_name holds txtCanteenName. findViewById searches only the tree it is called on. An
 * id reused across layouts therefore finds the view of whichever layout is searched, and gives
 * null where that layout lacks it.
 */
package resources;

import com.mitanix.swp.R;

/**
 * Views of the content block screens and rows that their code looks up.
 */
public abstract class ViewIds {
    /**
     * Most names here match their id, so a search of the layouts for the constant's name finds the
     * view; imageGallery (gallery) and galleryContent (view_pager) below do not match.
     */
    public static final int ctbLayout = R.id.ctbLayout;
    public static final int title = R.id.title;
    public static final int perex = R.id.perex;
    public static final int imgPhoto = R.id.imgPhoto;
    public static final int imgPlaceholder = R.id.imgPlaceholder;
    public static final int shareButton = R.id.shareButton;
    public static final int attachmentsHeader = R.id.attachmentsHeader;
    /**
     * The same two ids back imageGallery and galleryViewPager in MetricsViewIds, so these
     * constants and those are interchangeable.
     */
    public static final int imageGallery = R.id.gallery;
    public static final int galleryContent = R.id.view_pager;
    public static final int attachmentsContainer = R.id.attachmentsContainer;
    /**
     * phoneCard, websiteCard, emailCard and facebookCard are different ids from card_phone,
     * card_website, card_email and card_facebook further down. A lookup with one set returns null
     * in a layout that declares only the other.
     */
    public static final int phoneCard = R.id.phoneCard;
    public static final int websiteCard = R.id.websiteCard;
    public static final int emailCard = R.id.emailCard;
    public static final int facebookCard = R.id.facebookCard;
    public static final int container = R.id.container;
    // A page of the lunch-menu widget (LunchMenuAdapter): the canteen's name and its menus.
    public static final int canteen_name = R.id.txtCanteenName;
    /**
     * Like canteen_name above, a snake_case name over a camelCase id; the id is lunchMenuLayout.
     */
    public static final int lunch_menu_layout = R.id.lunchMenuLayout;
    public static final int file_name = R.id.file_name;
    public static final int content_text = R.id.content_text;
    // Views of the amenities map layout that its binding holds by id.
    public static final int divider = R.id.divider;
    public static final int mapCard = R.id.mapCard;
    public static final int mapImage = R.id.mapImage;
    public static final int overlayImage = R.id.overlayImage;
    // The dashboard widgets' item rows: the card, its image and texts.
    public static final int itemContainer = R.id.itemContainer;
    public static final int itemImage = R.id.itemImage;
    public static final int itemTitle = R.id.itemTitle;
    public static final int itemDescription = R.id.itemDescription;
    public static final int widgetCard = R.id.widgetCard;
    // The profile widget's header (ProfileViewHolder): the tap area, photo, fallback icon, texts.
    public static final int layoutMyProfile = R.id.layoutMyProfile;
    public static final int imgUserPhoto = R.id.imgUserPhoto;
    public static final int imageViewFallback = R.id.imageViewFallback;
    /**
     * progressBar is a generic id: a lookup finds any view declared with it in the searched tree,
     * not only one in the profile header.
     */
    public static final int progressBar = R.id.progressBar;
    public static final int txtUserName = R.id.txtUserName;
    public static final int txtUserCompany = R.id.txtUserCompany;
    // The public transport widget's departure list.
    public static final int recyclerView = R.id.recyclerView;
    // The dashboard widgets' item rows: products, places, canteens.
    public static final int imageViewIcon = R.id.imageViewIcon;
    public static final int imageViewPhoto = R.id.imageViewPhoto;
    public static final int txtAvailableAsset = R.id.txtAvailableAsset;
    public static final int txtCaption = R.id.txtCaption;
    public static final int txtDescription = R.id.txtDescription;
    public static final int txtSubtitle = R.id.txtSubtitle;
    public static final int txtTitle = R.id.txtTitle;
    // The about widgets' rows: the building card and its logo, the app's two cards.
    public static final int cardAbout = R.id.cardAbout;
    public static final int imageViewLogo = R.id.imageViewLogo;
    public static final int cardActionOne = R.id.cardActionOne;
    public static final int cardActionTwo = R.id.cardActionTwo;
    // The forum detail screen: its gallery's pager, contact cards and links container, and the
    // comment thread's rows.
    public static final int gallery_view = R.id.view_pager;
    /**
     * This set lists website, phone, e-mail and Facebook, an order different from the camelCase
     * cards above; nothing ties the two sets by position.
     */
    public static final int card_website = R.id.card_website;
    public static final int card_phone = R.id.card_phone;
    public static final int card_email = R.id.card_email;
    public static final int card_facebook = R.id.card_facebook;
    public static final int selection_container = R.id.selection_container;
    public static final int text_time = R.id.text_time;
    public static final int text_name = R.id.text_name;
    public static final int text_date = R.id.text_date;
    public static final int image_avatar = R.id.image_avatar;
    public static final int image_placeholder = R.id.image_placeholder;
    public static final int text_content = R.id.text_content;
    /**
     * The reservation date, status text and status icon ids also sit in this group, after the
     * comment rows.
     */
    public static final int reservationDateText = R.id.reservationDateText;
    public static final int reservationStatusText = R.id.reservationStatusText;
    public static final int reservationStatusIcon = R.id.reservationStatusIcon;
    // Views of the card and row bindings in app/databinding3 (AmenityCard, InfoRow, PhotoCard).
    public static final int contentLayout = R.id.contentLayout;
    /**
     * cardView and contentLayout above it are broad ids; contentLayout in MetricsViewIds holds the
     * same contentLayout id.
     */
    public static final int cardView = R.id.cardView;
    public static final int startIcon = R.id.startIcon;
    public static final int endIcon = R.id.endIcon;
    public static final int nameText = R.id.nameText;
    public static final int detailText = R.id.detailText;
    public static final int startRow = R.id.startRow;
    public static final int endRow = R.id.endRow;
    public static final int rowIcon = R.id.rowIcon;
    public static final int valueText = R.id.valueText;
    public static final int photoImage = R.id.photoImage;
    public static final int captionText = R.id.captionText;
}
