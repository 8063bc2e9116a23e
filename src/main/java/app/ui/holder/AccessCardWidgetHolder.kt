/*
 * Binds the access-card dashboard widget, a ViewPager2 of cards. The adapter's actions go straight
 * to the caller's NavigationActions, except retry, which first moves the pager to the requested
 * screen. On construction the holder observes the view model's card type and jumps to the first
 * page whose item class matches it. bind runs the shared paging setup from the base class, then
 * sets the header title, badge and padding for the screen tab and feature flag. It switches to the
 * carousel layout when the first content entry reports more than one card.
 */
package app.ui.holder

import cybero.adapter.AccessCardWidgetPagerAdapter
import cybero.adapter.HeaderClickEvent
import cybero.adapter.NavigationActions
import access.cards.AccessCardsViewModel
import app.config.FeatureFlags
import app.dashboard2.WidgetContent
import app.dashboard2.WidgetItem
import app.model.ScreenTab
import app.store.SingleEventLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.mitanix.baseapp.ui.view.view.dotsindicator.SwpWormDotsIndicator
import com.mitanix.library_access.data.json.response.CardFormatNewJson
import extensions.applyMainboardStyle
import extensions.setVisible
import resource.ids.Dimens
import resource.ids.ViewIds
import widget.WidgetType
import android.graphics.Rect
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import kotlin.math.abs

class AccessCardWidgetHolder(
    item: View,
    lifecycleOwnerCallback: () -> LifecycleOwner,
    onActionClickListener: NavigationActions,
    widgetScrollStates: MutableMap<String, Parcelable>,
    private val dashboardType: ScreenTab,
    sendAnalyticsEvent: SingleEventLiveData,
    singleBadgeMessageRepository: AccessCardsViewModel,
) : PagedWidgetViewHolder(item, widgetScrollStates, lifecycleOwnerCallback, sendAnalyticsEvent) {

    private val countText: TextView = item.findViewById(ViewIds.widgetTitle)
    private val badgeText: TextView = item.findViewById(ViewIds.widgetCount)
    override val pager: ViewPager2 = item.findViewById(ViewIds.widgetPager)
    override val dotsIndicator: SwpWormDotsIndicator = item.findViewById(ViewIds.widgetDotsIndicator)
    override val accessType: WidgetType = WidgetType.ACCESS
    /**
     * Every callback except onRetry is passed on unchanged to onActionClickListener.
     */
    override val adapter = AccessCardWidgetPagerAdapter(accessType, object : NavigationActions() {
        override fun onDone() {
            onActionClickListener.onDone()
        }

        override fun onBadgeShown(
            badgeId: String,
            cardFormat: CardFormatNewJson,
            navParams: FragmentNavigator.Extras?
        ) {
            onActionClickListener.onBadgeShown(badgeId, cardFormat, navParams)
        }

        override fun onRefresh() {
            onActionClickListener.onRefresh()
        }

        override fun onQueryChanged(text: String?, params: FragmentNavigator.Extras?) {
            onActionClickListener.onQueryChanged(text, params)
        }

        // The callback runs only when the pager already shows screenIndex. For example, if the
        // pager is on page 0 and screenIndex is 2, the pager only moves to page 2 and the callback
        // is not called.
        override fun onRetry(screenIndex: Int, callback: Function0<*>) {
            if (pager.currentItem != screenIndex)
                pager.currentItem = screenIndex
            else
                callback()
        }

        override fun onBadgeOpened(
            badgeId: String,
            cardFormat: CardFormatNewJson,
            navParams: FragmentNavigator.Extras?
        ) {
            onActionClickListener.onBadgeOpened(badgeId, cardFormat, navParams)
        }

    })

    /**
     * lifecycleOwnerCallback is invoked during construction, so an owner must already be
     * available. When adapter.items is null the pager goes to page 0.
     */
    init {
        // Jump to the page showing the requested card type
        singleBadgeMessageRepository.cardTypeLiveData.observe(lifecycleOwnerCallback()) { accessCardType ->
            pager.currentItem = adapter.items?.indexOfFirst { item -> item::class == accessCardType } ?: 0
        }
    }

    /**
     * Only the widget type reaches the listener; view is not used.
     */
    private fun onHeaderClick(
        onHeaderClickListener: (HeaderClickEvent) -> Unit,
        widget: WidgetItem,
        view: View
    ) {
        onHeaderClickListener(HeaderClickEvent(widget.widgetType, null, false))
    }

    override fun bind(
        widget: WidgetItem,
        data: List<WidgetContent>,
        onHeaderClickListener: (HeaderClickEvent) -> Unit
    ) {
        // The base bind must run first, because it installs the adapter, restores the saved page
        // and sets the scale transformer, which configure below then replaces.
        super.bind(widget, data, onHeaderClickListener)
        // The header text, padding and badge are touched only when the widget type has a title
        // resource.
        widget.widgetType.titleRes?.let {
            countText.setText(it)
            if (widget.widgetType.isInteractive) {
                countText.setOnClickListener { onHeaderClick(onHeaderClickListener, widget, it) }
            }
            // isActiveElement is true only on the PROFILE tab outside the alternate app. In that
            // case the title gets the wide start padding and the badge is shown.
            val isActiveElement = dashboardType == ScreenTab.PROFILE && !FeatureFlags.isAlternateApp
            // Only the first (left) padding value changes; the other three are reused from the
            // current view.
            countText.setPadding(
                countText.context.resources.getDimension(if (isActiveElement) Dimens.headerPaddingWide else Dimens.headerPadding).toInt(),
                countText.paddingTop,
                countText.paddingEnd,
                countText.paddingBottom,
            )
            badgeText.setVisible(isActiveElement)
            // The first content entry must be an AccessItem or null, otherwise the cast throws. A
            // missing entry or a null itemCount leaves the badge empty.
            badgeText.text = (data.firstOrNull() as WidgetContent.AccessItem?)?.itemCount?.toString()
            if (FeatureFlags.isAlternateApp && dashboardType == ScreenTab.MAINBOARD)
                countText.applyMainboardStyle()
        }
        (data.firstOrNull() as WidgetContent.AccessItem?)?.let {
            // A null itemCount counts as 0, so the carousel is applied only for 2 or more cards.
            if ((it.itemCount ?: 0) > 1) {
                configure(pager)
            }
        }
    }

    companion object {

        // Carousel layout used when more than one card is shown
        fun configure(pager: ViewPager2) {
            // One page is kept on each side so that neighbouring cards exist and can be drawn by
            // the transformer.
            pager.offscreenPageLimit = 1

            val pageTransformer = ViewPager2.PageTransformer { page, position ->
                applyCarouselTransform(page, position)
            }
            pager.setPageTransformer(pageTransformer)

            // All existing decorations are removed first, so repeated binds don't stack the
            // spacing.
            while(pager.itemDecorationCount > 0){
                pager.removeItemDecorationAt(0)
            }
            pager.addItemDecoration(SpacingDecoration(pager))
        }

        /**
         * position is 0 for the centred page and ±1 for its neighbours. At position 1 the page
         * gets translationX = -offset, scaleY = 0.85 and alpha = 0.5. At position -1 it gets
         * translationX = +offset.
         */
        private fun applyCarouselTransform(page: View, position: Float) {
            val offset = page.context.resources.getDimension(Dimens.carouselOffset)
            val factor = -1 * offset
            page.translationX = factor * position
            page.scaleY = 1 - abs(position) * 0.15f
            page.alpha = (1 - abs(position) + 0.5f)
        }

        /**
         * Adds the pageSpacing dimension on both the left and right side of every page; the pixel
         * value is read once, when the decoration is created.
         */
        private class SpacingDecoration(pager: ViewPager2) : RecyclerView.ItemDecoration() {
            private val spacingPx =
                pager.context.resources.getDimension(Dimens.pageSpacing).toInt()

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.left = spacingPx
                outRect.right = spacingPx
            }
        }
    }

}
