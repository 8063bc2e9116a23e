/*
 * Names each kind of dashboard widget and derives its header behaviour from fixed sets of kinds.
 * titleRes maps a kind to its string. isInteractive checks a list of twenty kinds, and both
 * isIconClickableByDefault and isExpandable return it, so editing that list changes header taps,
 * the arrow and the more cell together. requiresAuthentication is true for every kind missing from
 * its list of sixteen, so a new constant needs sign-in unless it is added there. Both lists are
 * built anew on each call and searched in order. Every kind gets the same item height.
 */
package widget

/** The kinds of widget on the dashboard (analytics names each one in WidgetAnalyticsKt.widgetEvent). */
enum class WidgetType {
    ABOUT_APP,
    ABOUT_BUILDINGS,
    ABOUT_CONTACTS,
    ABOUT_DOCUMENTS,
    ABOUT_GUIDES,
    /**
     * Has no header title and no header tap, and needs sign-in.
     */
    ACCESS,
    AMENITIES_EMPTY,
    BOOKINGS,
    BOOKING_ASSETS,
    /**
     * Shares FORUM's title; both are interactive, and only signed-in users get either.
     */
    COMMUNITY,
    COMPANIES,
    /**
     * Has no title, yet it is interactive and shown without sign-in.
     */
    CONTENT_BLOCK,
    EVENTS,
    FORUM,
    /**
     * Has a title, is not interactive, and is open without sign-in.
     */
    GALLERY,
    INVITATIONS,
    LICENSE_PLATE,
    /**
     * Is interactive and shown without sign-in.
     */
    LUNCHMENU,
    MARKET,
    MESSAGE,
    METRICS,
    NEIGHBORHOOD_RETAILERS,
    NEWS,
    /**
     * Has no title and no header tap, and is one of the kinds that needs no sign-in.
     */
    NOT_SIGNED_USER,
    /**
     * Shares the guides title with ABOUT_GUIDES, and matches it in being interactive and open
     * without sign-in.
     */
    ONBOARDING,
    PARKING_COUNTS,
    PARKING_USER_RESERVATIONS,
    PENDING_USER,
    POLLS,
    PROFILE,
    RESERVATIONS_ACTIVE,
    RESERVATION_PRODUCTS,
    RESTAURANTS,
    /**
     * Has no title and no header tap, and needs sign-in.
     */
    SINGLE_BADGE_TOGGLE,
    SPECIAL_OFFERS,
    TRANSPORTS,
    /**
     * Is titled but not interactive, and needs no sign-in.
     */
    WHAT_NOW;

    /** The title of the widget's header (null: the widget shows no header title). */
    val titleRes: Int?
        get() = when (this) {
            ABOUT_APP -> com.mitanix.swp.R.string.widget_about_app
            ABOUT_BUILDINGS -> com.mitanix.swp.R.string.widget_about_buildings
            ABOUT_CONTACTS -> com.mitanix.swp.R.string.widget_about_contacts
            ABOUT_DOCUMENTS -> com.mitanix.swp.R.string.widget_about_documents
            // Two kinds share this string, so their headers read the same.
            ABOUT_GUIDES, ONBOARDING -> com.mitanix.swp.R.string.widget_guides
            BOOKINGS -> com.mitanix.swp.R.string.widget_bookings
            BOOKING_ASSETS -> com.mitanix.swp.R.string.widget_booking_assets
            COMMUNITY, FORUM -> com.mitanix.swp.R.string.widget_forum
            COMPANIES -> com.mitanix.swp.R.string.widget_companies
            EVENTS -> com.mitanix.swp.R.string.widget_events
            GALLERY -> com.mitanix.swp.R.string.widget_gallery
            INVITATIONS -> com.mitanix.swp.R.string.widget_invitations
            LUNCHMENU -> com.mitanix.swp.R.string.widget_lunch_menu
            MARKET -> com.mitanix.swp.R.string.widget_market
            METRICS -> com.mitanix.swp.R.string.widget_metrics
            NEIGHBORHOOD_RETAILERS -> com.mitanix.swp.R.string.widget_retailers
            NEWS -> com.mitanix.swp.R.string.widget_news
            PARKING_COUNTS -> com.mitanix.swp.R.string.widget_parking
            PARKING_USER_RESERVATIONS -> com.mitanix.swp.R.string.widget_parking_reservations
            POLLS -> com.mitanix.swp.R.string.widget_polls
            RESERVATIONS_ACTIVE -> com.mitanix.swp.R.string.widget_reservations
            RESERVATION_PRODUCTS -> com.mitanix.swp.R.string.widget_reservation_products
            RESTAURANTS -> com.mitanix.swp.R.string.widget_restaurants
            SPECIAL_OFFERS -> com.mitanix.swp.R.string.widget_special_offers
            TRANSPORTS -> com.mitanix.swp.R.string.widget_transports
            // Nine kinds fall through to null: ACCESS, AMENITIES_EMPTY, CONTENT_BLOCK,
            // LICENSE_PLATE, MESSAGE, NOT_SIGNED_USER, PENDING_USER, PROFILE and
            // SINGLE_BADGE_TOGGLE.
            WHAT_NOW -> com.mitanix.swp.R.string.widget_what_now
            else -> null
        }

    /** Whether a tap on the header opens the widget's whole list (the dashboard adapter's header clicks). */
    val isInteractive: Boolean
        get() = this in listOf(
            NEWS, MARKET, SPECIAL_OFFERS, FORUM, EVENTS, COMMUNITY, LUNCHMENU, RESERVATIONS_ACTIVE,
            RESERVATION_PRODUCTS, COMPANIES, POLLS, INVITATIONS, PARKING_USER_RESERVATIONS, ONBOARDING,
            ABOUT_GUIDES, NEIGHBORHOOD_RETAILERS, RESTAURANTS, CONTENT_BLOCK, BOOKINGS, BOOKING_ASSETS
        )

    /** Whether the header's arrow icon shows (and opens the list) for this kind. */
    val isIconClickableByDefault: Boolean get() = isInteractive

    /** Whether the list gets a "more" cell when the server has more items than it shows. */
    fun isExpandable(): Boolean = isInteractive

    /** Whether only a signed-in user gets this widget. */
    fun requiresAuthentication(): Boolean = this !in listOf(
        NOT_SIGNED_USER, AMENITIES_EMPTY, ABOUT_APP, ABOUT_BUILDINGS, ABOUT_CONTACTS, ABOUT_DOCUMENTS,
        ABOUT_GUIDES, GALLERY, ONBOARDING, TRANSPORTS, NEIGHBORHOOD_RETAILERS, RESTAURANTS, LUNCHMENU,
        CONTENT_BLOCK, NEWS, WHAT_NOW
    )

    /** The height of a grid or full-width cell of this kind's list. */
    fun dimenRes(): Int = com.mitanix.swp.R.dimen.widget_item_height
}
