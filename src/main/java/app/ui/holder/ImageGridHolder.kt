/*
 * Binds a preview card showing up to three images and a type icon. The images come from the list
 * inside the last content entry, which must be a MoreItem. The type of the first element selects
 * how images are taken from every element; the per-item lists are then flattened and only Image
 * instances are kept. The icon depends only on the widget's type.
 */
package app.ui.holder

import android.view.View
import android.widget.ImageView
import app.dashboard2.WidgetContent
import app.dashboard2.WidgetItem
import com.mitanix.baseapp.domain.entity.Image
import app.ui.animation.loadImage
import widget.WidgetType
import dashboard.DrawableIds
import dashboard.ViewIds
import cybero.adapter.HeaderClickEvent

class ImageGridHolder(item: View) : BaseViewHolder(item) {
    /**
     * These views are nullable, so layouts that lack some of them still bind; the safe calls below
     * skip any missing view.
     */
    private val iconImage: ImageView? = itemView.findViewById(ViewIds.imgIcon)
    private val firstImage: ImageView? = itemView.findViewById(ViewIds.imgFirst)
    private val secondImage: ImageView? = itemView.findViewById(ViewIds.imgSecond)
    private val thirdImage: ImageView? = itemView.findViewById(ViewIds.imgThird)
    override fun bind(
        widget: WidgetItem,
        data: List<WidgetContent>,
        onHeaderClickListener: (HeaderClickEvent) -> Unit
    ) {
        val itemList = (data.last() as WidgetContent.MoreItem).itemList
        // Every element is cast to the first element's type, so a mixed list throws, and elements
        // with null image lists are dropped. Example: two events with two and one images give
        // three images, while an empty list or an unknown type gives none.
        val images =
            when (itemList.firstOrNull()) {
                is WidgetContent.EventItem ->
                    itemList.mapNotNull { (it as WidgetContent.EventItem).value.images }
                is WidgetContent.ForumItem ->
                    itemList.mapNotNull {
                        (it as WidgetContent.ForumItem).value.forumItem?.images?.mapNotNull { forumImage -> forumImage.image }
                    }
                is WidgetContent.ReservationItem -> {
                    itemList.mapNotNull {
                        (it as WidgetContent.ReservationItem).value.reservationsProduct?.images
                    }
                }
                is WidgetContent.ReservationProductItem -> {
                    itemList.mapNotNull {
                        (it as WidgetContent.ReservationProductItem).value.images
                    }
                }
                else -> emptyList()
            }.flatten().filterIsInstance<Image>()
        // Slots are filled in order, and getOrNull passes null for any slot beyond the available
        // images.
        firstImage?.loadImage(images.getOrNull(0))
        secondImage?.loadImage(images.getOrNull(1))
        thirdImage?.loadImage(images.getOrNull(2))
        // Several types share an icon, such as the reservation and booking types; types not listed
        // here get the fallback logo.
        when (widget.widgetType) {
            WidgetType.EVENTS -> DrawableIds.events_icon
            WidgetType.COMMUNITY -> DrawableIds.community_icon
            WidgetType.NEWS -> DrawableIds.news_icon
            WidgetType.FORUM -> DrawableIds.forum_icon
            WidgetType.MARKET -> DrawableIds.market_icon
            WidgetType.SPECIAL_OFFERS -> DrawableIds.special_offers_icon
            WidgetType.INVITATIONS -> DrawableIds.invitations_icon
            WidgetType.RESERVATIONS_ACTIVE,
            WidgetType.RESERVATION_PRODUCTS,
            -> DrawableIds.reservations_icon
            WidgetType.BOOKINGS, WidgetType.BOOKING_ASSETS -> DrawableIds.reservations_icon
            WidgetType.LUNCHMENU, WidgetType.RESTAURANTS -> DrawableIds.lunchmenu_icon
            WidgetType.PARKING_USER_RESERVATIONS, WidgetType.LICENSE_PLATE -> DrawableIds.parking_icon
            WidgetType.POLLS -> DrawableIds.polls_icon
            WidgetType.COMPANIES, WidgetType.NEIGHBORHOOD_RETAILERS -> DrawableIds.companies_icon
            WidgetType.ONBOARDING, WidgetType.ABOUT_GUIDES -> DrawableIds.onboarding_icon
            else -> DrawableIds.fallback_logo
        }.let {
            iconImage?.setImageResource(it)
        }
    }
}
