/*
 * Turns one dashboard widget's WidgetContent entries into RecyclerView cards: it picks a card
 * design for each entry, sizes the card for the widget's layout style, and routes taps to
 * analytics and navigation. submitList trims the incoming list and may add a trailing More entry.
 * getItemViewType then maps each entry to a WidgetType ordinal or to one of four negative sentinel
 * designs, and onCreateViewHolder maps that number back to a holder class and layout.
 * bindWidgetHolder wires the tap, adjusts the card's size and passes the single entry to its
 * holder, while clickHandler by default logs an event and then calls the injected navigator or the
 * NavigationActions callbacks.
 */
package cybero.adapter

import analytics.ActionName
import analytics.ContextName
import analytics.logAction
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import analytics.booking.AnalyticsSource as BookingAction
import app.analytics.reservation.ReservationContext as BookingContext
import com.google.android.material.card.MaterialCardView
import com.google.firebase.analytics.FirebaseAnalytics
import app.analytics.events2.ActionEvent
import app.analytics.events2.BlockEvent
import app.analytics.events2.ContentScreenEvent
import widget.WidgetType
import app.analytics3.EventKind
import app.analytics3.TrackingAction
import app.analytics4.ActionEvent as ForumAction
import app.analytics4.Section
import app.ui.holder.ActionViewHolder
import app.ui.holder.BaseViewHolder
import app.ui.holder.EmptyViewHolder
import holder.ContentBlockViewHolder
import holder.DocumentsViewHolder
import holder.EventViewHolder
import app.ui.holder.HeaderActionViewHolder
import app.ui.holder.BookingViewHolder
import app.ui.holder.OrganizationViewHolder
import app.ui.holder.AssetViewHolder
import app.ui.holder.AssetViewHolder2 as BookingAssetViewHolder
import app.ui.holder.CatalogViewHolder
import app.ui.holder.CompanyViewHolder
import app.ui.holder.ContactCardViewHolder
import app.ui.holder.ContactListViewHolder
import app.ui.holder.ContentCardViewHolder
import app.ui.holder.ImageGridHolder
import app.ui.holder.MediaViewHolder
import app.ui.holder.ProgressViewHolder as ParkingCountViewHolder
import app.ui.holder.StatusValueViewHolder as MetricsViewHolder
import app.ui.holder.DateRangeViewHolder as InvitationViewHolder
import app.ui.holder.EmploymentViewHolder as ParkingReservationViewHolder
import app.analytics6.InvitationEvent
import app.analytics6.TapEvent
import app.ui.layout.LayoutStyle
import app.analytics.CardAction
import app.analytics.MetricAction
import app.dialog.ItemClickEvent
import app.model.NavigationItem
import app.model.ScreenTab
import navigator.DashboardNavigator
import app.analytics.events.NeighbourEvent
import app.analytics.events.UiEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.analytics.events4.ContextEvent
import app.analytics.events4.UserAction
import app.analytics.reservation.ReservationAction
import app.analytics.reservation.ReservationContext
import resources.ViewIds
import resources.DashboardBindingIds
import resources.Dimens
import analytics.events.AnalyticsEvent as RestaurantAction
import analytics.events.RestaurantEvent as RestaurantContext
import app.result.Result
import app.dashboard2.WidgetContent
import app.dashboard2.WidgetItem

/**
 * widget supplies the type, layout and totalItems used for sizing and More-entry decisions. data
 * is the constructor list that getItemViewType scans for images; it is separate from the list
 * given to submitList.
 */
class DashboardWidgetAdapter(
    private val widget: WidgetItem,
    private val dashboardType: ScreenTab,
    private val onHeaderClickListener: (HeaderClickEvent) -> Unit,
    private val data: List<WidgetContent>,
    private val onActionClickListener: NavigationActions,
) : ListAdapter<WidgetContent, RecyclerView.ViewHolder>(WidgetDiffCallback), KoinComponent {

    /**
     * Resolved lazily from Koin through by inject(), so the lookup happens on the first logged tap
     * rather than at construction.
     */
    private val analytics: FirebaseAnalytics by inject()
    /**
     * A fixed list of four view ids, returned as is by getWidgetTypes.
     */
    private val layoutTypes: List<Int> =
        listOf(ViewIds.itemContainer, ViewIds.itemImage, ViewIds.itemTitle, ViewIds.itemDescription)
    /**
     * Taken from the widget type's enum name and sent along with every ItemClickEvent raised by a
     * card tap.
     */
    private var widgetName: String = widget.widgetType.name
    /**
     * Lazily injected navigator that the click handler uses for the detail screens it opens
     * directly.
     */
    private val store: DashboardNavigator by inject()

    fun getWidgetName(): String = widgetName

    /**
     * Public and replaceable; whatever is assigned receives the ItemClickEvent built in
     * bindWidgetHolder, and the default logs analytics before navigating.
     */
    var clickHandler: (NavigationItem) -> Unit = WidgetClickHandler()

    fun getWidgetTypes(): List<Int> = layoutTypes

    /**
     * Returns the constructor data, not the trimmed list currently shown after submitList.
     */
    fun getItems() = data

    fun bindWidgetHolder(holder: BaseViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            // The position is read at tap time instead of using the bound position, because the
            // holder can move after binding; NO_POSITION means it no longer backs an entry, so the
            // tap is dropped.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) {
                clickHandler(ItemClickEvent(getItem(current), widgetName, current))
            }
        }
        // Sizing runs only when the inflated layout contains the widgetCard view; the params
        // object is edited in place and assigned back at the end.
        holder.itemView.findViewById<MaterialCardView>(ViewIds.widgetCard)?.let { card ->
            val params = card.layoutParams as ViewGroup.MarginLayoutParams
            // In this adapter ImageGridHolder is created only for the two More-entry designs, so
            // this branch sizes the trailing More card to fit the widget's layout style.
            if (holder is ImageGridHolder) {
                when (widget.layout) {
                    LayoutStyle.GROUPED, LayoutStyle.VERTICAL_FULL -> {
                        // Grouped and full-width vertical layouts fix the height from a dimension
                        // chosen by the widget type and leave the width as inflated.
                        params.height =
                            holder.itemView.context.resources.getDimension(
                                widget.widgetType.dimenRes(),
                            ).toInt()
                    }

                    LayoutStyle.HORIZONTAL -> {
                        params.width =
                            holder.itemView.context.resources.getDimension(
                                Dimens.horizontalItemWidth,
                            ).toInt()
                    }

                    LayoutStyle.HORIZONTAL_SMALL -> {
                        params.width =
                            holder.itemView.context.resources.getDimension(
                                Dimens.horizontalSmallItemWidth,
                            ).toInt()
                    }

                    else -> {}
                }
            } else {
                // Regular cards are resized only when the adapter holds more than one entry, so a
                // single card keeps the width from its layout file; a HORIZONTAL widget with three
                // entries gives each card horizontalItemWidth.
                if (itemCount != 1) {
                    if (widget.layout == LayoutStyle.HORIZONTAL) {
                        params.width =
                            holder.itemView.context.resources.getDimension(
                                Dimens.horizontalItemWidth,
                            ).toInt()
                    } else if (widget.layout == LayoutStyle.HORIZONTAL_SMALL) {
                        params.width =
                            holder.itemView.context.resources.getDimension(
                                Dimens.horizontalSmallItemWidth,
                            ).toInt()
                    }
                }
            }
            // Assigning layoutParams back makes the card request a new layout with the changed
            // size.
            card.layoutParams = params
        }
        // Each holder gets the whole widget but a one-element list holding only this position's
        // entry.
        holder.bind(widget, listOf(getItem(position)), onHeaderClickListener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder {
        // The sentinel designs are checked first; every other view type is read as a WidgetType
        // ordinal.
        val holder: BaseViewHolder = when (viewType) {
            UPCOMING_EVENT_DESIGN ->
                ImageGridHolder(inflateLayout(parent, DashboardBindingIds.moreItem))

            EVENT_BANNER_DESIGN ->
                ImageGridHolder(inflateLayout(parent, DashboardBindingIds.moreItemBanner))

            CONTENT_BANNER_DESIGN ->
                ContentCardViewHolder(inflateLayout(parent, DashboardBindingIds.contentItem))

            FORUM_WITH_IMAGE ->
                ContentCardViewHolder(inflateLayout(parent, DashboardBindingIds.contentItemWithImage))

            else -> {
                // Indexes the enum by ordinal, which matches getItemViewType's fallback of
                // item.widgetType.ordinal; a number outside the enum's range would throw here.
                when (WidgetType.entries[viewType]) {
                    WidgetType.EVENTS -> EventViewHolder(inflateLayout(parent, DashboardBindingIds.eventItem))
                    WidgetType.RESERVATIONS_ACTIVE -> OrganizationViewHolder(inflateLayout(parent, DashboardBindingIds.reservationItem))
                    WidgetType.RESERVATION_PRODUCTS -> AssetViewHolder(inflateLayout(parent, DashboardBindingIds.reservationProductItem))
                    // Bookings reuse the active-reservation layout with a different holder, and
                    // booking assets reuse the reservation product layout in the same way.
                    WidgetType.BOOKINGS -> BookingViewHolder(inflateLayout(parent, DashboardBindingIds.reservationItem))
                    WidgetType.BOOKING_ASSETS -> BookingAssetViewHolder(inflateLayout(parent, DashboardBindingIds.reservationProductItem))
                    WidgetType.COMPANIES -> CompanyViewHolder(inflateLayout(parent, DashboardBindingIds.companyItem))
                    WidgetType.METRICS -> MetricsViewHolder(inflateLayout(parent, DashboardBindingIds.metricsItem))
                    // The about-section holders also receive onActionClickListener, along with
                    // their inflated view.
                    WidgetType.ABOUT_CONTACTS -> ContactListViewHolder(
                        inflateLayout(parent, DashboardBindingIds.aboutContactsItem), onActionClickListener
                    )

                    // The about-app and about-documents layouts are inflated through data binding,
                    // and all other layouts through the plain inflater.
                    WidgetType.ABOUT_APP -> ActionViewHolder(
                        inflateWithBinding(parent, DashboardBindingIds.aboutAppItem), onActionClickListener
                    )

                    WidgetType.ABOUT_DOCUMENTS -> DocumentsViewHolder(
                        inflateWithBinding(parent, DashboardBindingIds.aboutDocumentsItem), onActionClickListener
                    )

                    WidgetType.WHAT_NOW -> HeaderActionViewHolder(inflateLayout(parent, DashboardBindingIds.whatNowItem))
                    WidgetType.RESTAURANTS -> CatalogViewHolder(inflateLayout(parent, DashboardBindingIds.restaurantItem))
                    WidgetType.NEIGHBORHOOD_RETAILERS -> MediaViewHolder(inflateLayout(parent, DashboardBindingIds.retailerItem))
                    WidgetType.INVITATIONS -> InvitationViewHolder(inflateLayout(parent, DashboardBindingIds.invitationItem))
                    WidgetType.PARKING_USER_RESERVATIONS -> ParkingReservationViewHolder(inflateLayout(parent, DashboardBindingIds.parkingReservationItem))

                    WidgetType.PARKING_COUNTS -> ParkingCountViewHolder(inflateLayout(parent, DashboardBindingIds.parkingCountItem))
                    WidgetType.ABOUT_BUILDINGS -> ContactCardViewHolder(
                        inflateLayout(parent, DashboardBindingIds.aboutBuildingsItem),
                        onActionClickListener
                    )

                    // Any type not mapped after this point gets an EmptyViewHolder wrapping a bare
                    // View, so its entry shows nothing.
                    WidgetType.CONTENT_BLOCK -> ContentBlockViewHolder(inflateLayout(parent, DashboardBindingIds.contentBlockItem))
                    else -> EmptyViewHolder(View(parent.context))
                }
            }
        }
        return holder
    }

    /**
     * Default tap routing: a More entry goes to the header callback, and any other entry logs a
     * card event with the action and context classes of its widget type, then opens a detail
     * screen through the navigator or NavigationActions.
     */
    private inner class WidgetClickHandler : (NavigationItem) -> Unit {
        override fun invoke(widgetItem: NavigationItem) {
            // A More entry reuses the header callback, with its moreItemWidgetType, a null second
            // argument and true.
            when (val item = widgetItem.item) {
                is WidgetContent.MoreItem -> onHeaderClickListener(
                    HeaderClickEvent(item.moreItemWidgetType, null, true),
                )

                else -> {
                    // Every other payload is cast to WidgetContent, so a NavigationItem carrying
                    // anything else throws here.
                    item as WidgetContent
                    val widgetType = item.widgetType
                    // Types without a branch below, such as PARKING_COUNTS or the ABOUT_ types,
                    // ignore the tap.
                    when (widgetType) {
                        // These five content-feed types share one action and the navigator's forum
                        // detail screen; only the analytics section differs, and COMMUNITY falls
                        // to Section.Forum.
                        WidgetType.NEWS,
                        WidgetType.FORUM,
                        WidgetType.MARKET,
                        WidgetType.SPECIAL_OFFERS,
                        WidgetType.COMMUNITY -> {
                            analytics.trackWidgetEvent(
                                itemId = item.itemId,
                                action = ForumAction.CardTap,
                                context = when (widgetType) {
                                    WidgetType.NEWS -> Section.News
                                    WidgetType.FORUM -> Section.Post
                                    WidgetType.MARKET -> Section.Market
                                    WidgetType.SPECIAL_OFFERS -> Section.Offer
                                    else -> Section.Forum
                                },
                            )
                            store.openForumItemDetail(widgetItem)
                        }

                        WidgetType.EVENTS -> {
                            analytics.trackWidgetEvent(
                                itemId = item.itemId,
                                action = TrackingAction.CardTap,
                                context = EventKind.Event,
                            )
                            store.openEvent(widgetItem)
                        }

                        WidgetType.RESERVATIONS_ACTIVE -> {
                            analytics.trackWidgetEvent(
                                itemId = item.itemId,
                                action = ReservationAction.CardTap,
                                context = ReservationContext.Active,
                            )
                            onActionClickListener.onItemDeleted(widgetItem)
                        }

                        WidgetType.RESERVATION_PRODUCTS -> {
                            analytics.trackWidgetEvent(
                                itemId = item.itemId,
                                action = ReservationAction.CardTap,
                                context = ReservationContext.Product,
                            )
                            store.openProduct(widgetItem)
                        }

                        WidgetType.METRICS -> {
                            analytics.trackWidgetEvent(
                                itemId = item.itemId,
                                action = CardAction.CardTap,
                                context = MetricAction.Metrics,
                            )
                            store.openMetrics(widgetItem)
                        }

                        WidgetType.COMPANIES -> {
                            analytics.trackWidgetEvent(
                                itemId = item.itemId,
                                action = UiEvent.CardTap,
                                context = NeighbourEvent.Neighbour,
                            )
                            onActionClickListener.onCompanySelected(widgetItem)
                        }

                        // WHAT_NOW is the only handled type that logs no analytics event before
                        // its callback.
                        WidgetType.WHAT_NOW -> {
                            onActionClickListener.onNextAction(widgetItem)
                        }

                        WidgetType.RESTAURANTS -> {
                            analytics.trackWidgetEvent(
                                itemId = item.itemId,
                                action = RestaurantAction.CardTap,
                                context = RestaurantContext.Restaurant,
                            )
                            onActionClickListener.onCanteenSelected(widgetItem)
                        }

                        WidgetType.NEIGHBORHOOD_RETAILERS -> {
                            analytics.trackWidgetEvent(
                                itemId = item.itemId,
                                action = UiEvent.CardTap,
                                context = NeighbourEvent.Neighbour,
                            )
                            onActionClickListener.onRetailerSelected(widgetItem)
                        }

                        WidgetType.INVITATIONS -> {
                            analytics.trackWidgetEvent(
                                itemId = item.itemId,
                                action = TapEvent.CardTap,
                                context = InvitationEvent.Invitation,
                            )
                            onActionClickListener.onItemChosen(widgetItem)
                        }

                        WidgetType.PARKING_USER_RESERVATIONS -> {
                            analytics.trackWidgetEvent(
                                itemId = item.itemId,
                                action = UserAction.CardTap,
                                context = ContextEvent.ContextParking,
                            )
                            onActionClickListener.onItemEdited(widgetItem)
                        }

                        WidgetType.CONTENT_BLOCK -> {
                            analytics.trackWidgetEvent(
                                itemId = item.itemId,
                                action = ActionEvent.CardTap,
                                context = BlockEvent.BlockContent,
                            )
                            onActionClickListener.onItemSelected(widgetItem)
                        }

                        // Booking cards log BookingFlow as the action instead of a card tap, with
                        // Booking or Asset as the context.
                        WidgetType.BOOKINGS -> {
                            analytics.trackWidgetEvent(
                                itemId = item.itemId,
                                action = BookingAction.BookingFlow,
                                context = BookingContext.Booking,
                            )
                            store.openBookingDetailById(widgetItem)
                        }

                        WidgetType.BOOKING_ASSETS -> {
                            analytics.trackWidgetEvent(
                                itemId = item.itemId,
                                action = BookingAction.BookingFlow,
                                context = BookingContext.Asset,
                            )
                            store.openBookingAssetItem(widgetItem)
                        }

                        else -> Unit
                    }

                }
            }
        }

        /**
         * Passes logAction a success result, the item id as text (null when there is no id), the
         * given action and context, the content-screen event, and the analytics screen of this
         * adapter's dashboardType.
         */
        private fun FirebaseAnalytics.trackWidgetEvent(
            itemId: Long?,
            action: ActionName,
            context: ContextName,
        ) = logAction(
            Result.Success.INSTANCE,
            itemId?.toString(),
            action,
            context,
            ContentScreenEvent.ContentScreen,
            dashboardType.analyticsScreen,
        )
    }

    /**
     * The parameter named viewType is a layout resource id. The layout takes its layout params
     * from the parent without being attached to it, and only the binding's root view is kept.
     */
    private fun inflateWithBinding(
        group: ViewGroup,
        viewType: Int
    ): View =
        DataBindingUtil.inflate<ViewDataBinding>(
            group.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            viewType,
            group,
            false,
        ).root


    /**
     * Plain inflation with the same parent-without-attaching rule, used for every layout that
     * needs no data binding.
     */
    private fun inflateLayout(
        group: ViewGroup,
        viewType: Int
    ): View = LayoutInflater.from(group.context).inflate(
        viewType,
        group,
        false,
    )

    /**
     * Every entry of a content-feed widget gets the same design, decided from the first MAX_ITEMS
     * constructor entries. Other widgets use their own ordinal, and only the More entry can get a
     * sentinel.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        if (item is WidgetContent.MoreItem) {
            // For a More entry in a content-feed widget, Int.MIN_VALUE (the upcoming-event design)
            // is returned when none of the first MAX_ITEMS constructor entries has images. The
            // cast requires those entries to be ForumItem.
            if (listOf(
                    WidgetType.COMMUNITY,
                    WidgetType.FORUM,
                    WidgetType.NEWS,
                    WidgetType.MARKET,
                    WidgetType.SPECIAL_OFFERS,
                ).contains(widget.widgetType)
            ) {
                if (data.take(MAX_ITEMS).none { (it as WidgetContent.ForumItem).value.forumItem?.images?.isNotEmpty() == true }) {
                    return Int.MIN_VALUE
                }
            }
            // Otherwise a More entry gets the banner design, except for invitations, active
            // reservations and bookings, or for grouped, small-horizontal, custom and
            // full-vertical layouts. For example, a FORUM widget in HORIZONTAL layout with an
            // image in its third entry yields EVENT_BANNER_DESIGN.
            if (!listOf(
                    WidgetType.INVITATIONS,
                    WidgetType.RESERVATIONS_ACTIVE,
                    WidgetType.BOOKINGS,
                ).contains(widget.widgetType) && !listOf(
                    LayoutStyle.GROUPED,
                    LayoutStyle.HORIZONTAL_SMALL,
                    LayoutStyle.CUSTOM,
                    LayoutStyle.VERTICAL_FULL,
                ).contains(widget.layout)
            ) {
                return EVENT_BANNER_DESIGN
            }
            return Int.MIN_VALUE
        } else if (listOf(
                WidgetType.COMMUNITY,
                WidgetType.FORUM,
                WidgetType.NEWS,
                WidgetType.MARKET,
                WidgetType.SPECIAL_OFFERS,
            ).contains(widget.widgetType)
        ) {
            // A regular content-feed entry becomes FORUM_WITH_IMAGE if any of the first MAX_ITEMS
            // constructor entries has an image, and CONTENT_BANNER_DESIGN otherwise.
            data.take(MAX_ITEMS).forEach {
                if ((it as WidgetContent.ForumItem).value.forumItem?.images?.isNotEmpty() == true) return FORUM_WITH_IMAGE
            }
            return CONTENT_BANNER_DESIGN
        }
        // All other entries use their own widget type's ordinal, which onCreateViewHolder maps
        // back through WidgetType.entries.
        return item.widgetType.ordinal
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns BaseViewHolder subclasses.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        bindWidgetHolder(holder as BaseViewHolder, position)

    /**
     * A null list is passed on unchanged. Otherwise the list is trimmed and may gain a trailing
     * More entry before DiffUtil compares it with the current one.
     */
    override fun submitList(list: List<WidgetContent>?) {
        super.submitList(
            list?.let {
                // The first entry's type governs the whole list. An empty list gives null here, so
                // the result stays empty and no More entry is added.
                val itemType = it.firstOrNull()?.widgetType
                // Content blocks are shown in full; any other type keeps at most MAX_ITEMS
                // entries.
                val set = list.take(if (itemType == WidgetType.CONTENT_BLOCK) Integer.MAX_VALUE else MAX_ITEMS).toMutableList()
                // A More entry carrying the untrimmed list is added only for expandable types
                // whose widget reports more than MAX_ITEMS in total, and the layout test reduces
                // to "not GROUPED, or more than one kept entry". For example, totalItems 25 in
                // HORIZONTAL gives ten cards plus More, while GROUPED with one kept entry gets no
                // More.
                if (itemType?.isExpandable() == true && widget.totalItems > MAX_ITEMS && (widget.layout == LayoutStyle.VERTICAL_FULL || widget.layout != LayoutStyle.GROUPED || set.size > 1)) {
                    set.add(WidgetContent.MoreItem(itemType, it))
                }
                set
            },
        )
    }

    /**
     * Entries count as the same when their itemId matches, and as unchanged only when they are
     * equal as whole objects.
     */
    object WidgetDiffCallback : DiffUtil.ItemCallback<WidgetContent>() {
        override fun areItemsTheSame(oldItem: WidgetContent, newItem: WidgetContent): Boolean {
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(oldItem: WidgetContent, newItem: WidgetContent): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        /**
         * Caps both the entries shown by submitList and the entries getItemViewType scans for
         * images.
         */
        private const val MAX_ITEMS = 10

        // View types kept below every WidgetType ordinal so they never collide with them.
        private const val UPCOMING_EVENT_DESIGN = Int.MIN_VALUE
        /**
         * The four sentinels are consecutive: Int.MIN_VALUE, then one, two and three above it.
         */
        private const val EVENT_BANNER_DESIGN = -2147483647
        private const val CONTENT_BANNER_DESIGN = -2147483646
        private const val FORUM_WITH_IMAGE = -2147483645
    }
}
