/*
 * Models each entry a dashboard widget can show as a subtype of one sealed class, so handling code
 * can branch exhaustively over them. Most subtypes fix their WidgetType constant and wrap one
 * domain value, passing that value's id as itemId. List-backed ListItem subtypes pass the list
 * size as itemCount instead. Forum-style entries share ForumItem, whose hand-written equality also
 * compares the concrete class.
 */
package app.dashboard2

import app.content.About
import app.content.Contact
import app.content.Document
import app.content.Place
import app.event.model.Event
import app.forum.ForumListItem
import app.invitation.GuestSelection
import app.model.opening.Canteen
import app.model2.ParkingMessage
import app.model2.ParkingReservation
import app.model2.ParkingSpots
import app.reservation2.Reservation
import app.reservation2.ReservationProduct
import app.whatnow.WhatNow
import com.mitanix.baseapp.domain.entity.Company
import com.mitanix.baseapp.domain.entity.User
import com.mitanix.component_booking.data.json.entity.BookingAsset
import com.mitanix.component_booking.data.json.response.Booking
import metrics.model.MetricsListItem
import transport.PublicTransport
import widget.WidgetType
import widget.WidgetType.*

sealed class WidgetContent(open val widgetType: WidgetType, open val itemId: Long? = null, private val itemCount: Int? = 0) {

    // These are plain classes with no state, so equality is identity: two separately created
    // instances are never equal.
    class NotSignedUserItem : WidgetContent(NOT_SIGNED_USER)
    class PendingUserItem : WidgetContent(PENDING_USER)

    data class ProfileItem(val value: User) : WidgetContent(PROFILE, value.id)

    data class CompanyItem(val value: Company) : WidgetContent(COMPANIES, value.id)

    abstract class ListItem(
        private val list: List<Any?>?,
        override val widgetType: WidgetType,
        override val itemId: Long? = null,
        open val itemCount: Int? = 0,
    ) : WidgetContent(widgetType, itemId, itemCount) {
        /**
         * Each subclass overrides this with its constructor list. The count handed up to
         * WidgetContent comes from that list, so a null list gives a null count and an empty list
         * gives 0.
         */
        abstract val value: List<Any?>?
    }

    class AmenitiesEmptyItem : WidgetContent(AMENITIES_EMPTY)
    class LicensePlateItem : WidgetContent(LICENSE_PLATE)

    data class ReservationItem(val value: Reservation) : WidgetContent(RESERVATIONS_ACTIVE, value.id)
    data class ReservationProductItem(val value: ReservationProduct) :
        WidgetContent(RESERVATION_PRODUCTS, value.id)

    data class PlaceItem(val value: Place) : WidgetContent(NEIGHBORHOOD_RETAILERS, value.id)

    data class EventItem(val value: Event) :
        WidgetContent(EVENTS, value.id)

    data class MetricsItem(val value: MetricsListItem) : WidgetContent(METRICS, value.id)

    // Shared base for the four forum-feed entries below. It is not a data class, so equals and
    // hashCode are written by hand over value, widgetType and itemId.
    open class ForumItem(open val value: ForumListItem, override val widgetType: WidgetType, override val itemId: Long?) :
        WidgetContent(widgetType, itemId) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing javaClass instead of using an is-check keeps a NewsItem from equalling a
            // ForumFeedItem built from the same ForumListItem, even when all three fields match.
            if (javaClass != other?.javaClass) return false
            other as ForumItem
            if (value != other.value) return false
            if (widgetType != other.widgetType) return false
            if (itemId != other.itemId) return false
            return true
        }

        /**
         * Mixes the same three fields as equals, so equal entries hash alike; for example, value
         * hash h, type hash t and a null itemId give 31 * (31 * h + t) + 0.
         */
        override fun hashCode(): Int {
            var result = value.hashCode()
            result = 31 * result + widgetType.hashCode()
            result = 31 * result + (itemId?.hashCode() ?: 0)
            return result
        }
    }

    // Each subclass passes its own value up and takes itemId from that item's itemId, so only the
    // type constant differs between them.
    class NewsItem(override val value: ForumListItem) : ForumItem(value, NEWS, value.itemId)
    class SpecialOffersItem(override val value: ForumListItem) : ForumItem(value, SPECIAL_OFFERS, value.itemId)
    class ForumFeedItem(override val value: ForumListItem) : ForumItem(value, FORUM, value.itemId)
    class MarketItem(override val value: ForumListItem) : ForumItem(value, MARKET, value.itemId)

    // No itemId is passed here, so this entry keeps the default null id, like the parking,
    // booking, about and what-now entries below.
    data class ContentBlockItem(val value: ContentBlock) : WidgetContent(CONTENT_BLOCK)

    // The wrapped transport is private, so outside code sees only the type and the transportId
    // used as itemId.
    data class PublicTransportItem(private val value: PublicTransport) : WidgetContent(TRANSPORTS, value.transportId)

    // parkings
    data class ParkingItem(val value: ParkingSpots) : WidgetContent(PARKING_COUNTS)

    data class ParkingReservationItem(val value: ParkingReservation) : WidgetContent(PARKING_USER_RESERVATIONS)

    data class MessageItem(val value: ParkingMessage) : WidgetContent(MESSAGE)

    data class BookingAssetItem(val value: BookingAsset) : WidgetContent(BOOKING_ASSETS)

    data class BookingItem(val value: Booking) : WidgetContent(BOOKINGS)

    // A three-element list gives itemCount 3, while itemId stays at the ListItem default of null.
    data class GuideItem(override val value: List<Any?>?) : ListItem(value, ABOUT_GUIDES, itemCount = value?.size)

    data class AccessItem(override val value: List<Any?>?) : ListItem(value, ACCESS, itemCount = value?.size)

    data class ContactItem(val value: Contact) : WidgetContent(ABOUT_CONTACTS, value.id)

    data class DocumentItem(val value: Document) : WidgetContent(ABOUT_DOCUMENTS, value.id)

    data class AboutBuildingItem(val value: About) : WidgetContent(ABOUT_BUILDINGS)

    data class AboutAppItem(private val value: About) : WidgetContent(ABOUT_APP)

    data class WhatNowItem(val value: WhatNow) : WidgetContent(WHAT_NOW)

    data class PollItem(override val value: List<Any?>?) : ListItem(value, POLLS, null, itemCount = value?.size)

    data class LunchMenuItem(override val value: List<Any?>?) : ListItem(value, LUNCHMENU, null, itemCount = value?.size)

    data class CanteenItem(val value: Canteen) : WidgetContent(RESTAURANTS, value.id)

    data class OnboardingItem(override val value: List<Any?>?) :
        ListItem(value, ONBOARDING, null, itemCount = value?.size)

    data class InvitationItem(val value: GuestSelection) : WidgetContent(INVITATIONS, value.id)

    data class GalleryItem(override val value: List<Any?>?) : ListItem(value, GALLERY, null, itemCount = value?.size)

    // The caller supplies the widget type here, so this one class serves any widget kind. Unlike
    // the ListItem lists, itemList cannot contain nulls.
    data class MoreItem(val moreItemWidgetType: WidgetType, val itemList: List<Any>) : WidgetContent(moreItemWidgetType)

    // A data object has a single instance, so every use of this toggle entry is the same value.
    data object SingleBadgeToggleItem : WidgetContent(SINGLE_BADGE_TOGGLE)
}
