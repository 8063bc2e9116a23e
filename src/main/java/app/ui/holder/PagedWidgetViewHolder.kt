/*
 * Base holder for dashboard widgets that page through items in a ViewPager2 with a dots indicator.
 * Subclasses supply the pager, adapter, indicator and widget type. bind loads the first content
 * entry's list into the adapter and restores the page saved under the widget type's name in the
 * shared scroll-state map. It then registers a page-change callback that saves each newly selected
 * page, logs the item if it is fully on screen, and runs the adapter's stored binding for that
 * page after a delay. onRecycled detaches both the adapter and the callback.
 */
package app.ui.holder

import cybero.adapter.BaseListAdapter
import cybero.adapter.HeaderClickEvent
import app.app.work.launchAfter
import app.content.Guide
import app.dashboard2.WidgetContent
import app.dashboard2.WidgetItem
import app.model.opening.Canteen
import app.poll2.Poll
import app.store.SingleEventLiveData
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.baseapp.ui.view.view.dotsindicator.SwpWormDotsIndicator
import extensions.setVisible
import widget.WidgetType
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import kotlin.math.abs
import kotlin.time.Duration.Companion.milliseconds

abstract class PagedWidgetViewHolder(
    item: View,
    private val widgetScrollStates: MutableMap<String, Parcelable>,
    lifecycleOwnerCallback: () -> LifecycleOwner,
    sendAnalyticsEvent: SingleEventLiveData,
) : BaseViewHolder(item) {

    abstract val pager: ViewPager2
    abstract val accessType: WidgetType
    abstract val adapter: BaseListAdapter
    abstract val dotsIndicator: SwpWormDotsIndicator

    /**
     * When a subclass leaves this null, the arrow handling in bind is skipped.
     */
    open val arrowView: ImageView? = null
    /**
     * When true, bind raises offscreenPageLimit to the item count so that every page stays
     * attached.
     */
    open val offscreenLimited = false

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The position is stored as a Bundle keyed by the type name; for ACCESS on page 2 this
            // gives the entry ACCESS → {ACCESS: 2}.
            widgetScrollStates[accessType.name] = bundleOf(accessType.name to position)
            trackVisibleItem()
            // The adapter's binding for the page runs 350 ms after selection, and nothing runs if
            // the adapter has none for that position.
            launchAfter(350.milliseconds) {
                adapter.bindings[position]?.invoke()
            }
        }
    }

    /**
     * The centred page keeps full height: position 0 gives scaleY 1, ±0.5 gives 0.875 and ±1 gives
     * 0.75.
     */
    private fun applyPageScale(page: View, position: Float) {
        val offset = 0.25f
        page.scaleY = (1 - abs(position)) * offset + 0.75f
    }

    private fun onArrowClick(
        onHeaderClickListener: (HeaderClickEvent) -> Unit,
        widget: WidgetItem,
        view: View
    ) {
        // Unlike the title click in the access holder, this event carries 0 and true.
        onHeaderClickListener(HeaderClickEvent(widget.widgetType, 0, true))
    }

    override fun bind(
        widget: WidgetItem,
        data: List<WidgetContent>,
        onHeaderClickListener: (HeaderClickEvent) -> Unit
    ) {
        // A missing or null first entry leaves itemCount null, which hides the dots and leaves the
        // offscreen limit unchanged.
        val itemCount = (data.firstOrNull() as WidgetContent.ListItem?)?.itemCount
        pager.apply {
            if (offscreenLimited && itemCount != null && itemCount > 0) {
                offscreenPageLimit = itemCount
            }
            adapter = this@PagedWidgetViewHolder.adapter.apply {
                @Suppress("UNCHECKED_CAST")
                items = (data.firstOrNull() as WidgetContent.ListItem?)?.value as List<java.io.Serializable>?
            }
            // Before the first layout, or while a layout is pending, the restore waits for the
            // next layout change. The listener removes itself, so the restore runs once.
            if (!isLaidOut || isLayoutRequested) {
                this.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The callback is unregistered while currentItem is restored, so the
                        // restore does not fire onPageSelected and does not re-save the page, log
                        // the item or run the delayed binding.
                        v.removeOnLayoutChangeListener(this)
                        unregisterOnPageChangeCallback(pageChangeListener)
                        widgetScrollStates[accessType.name]?.let {
                            currentItem = (it as Bundle).getInt(accessType.name)
                        }
                        registerOnPageChangeCallback(pageChangeListener)
                    }
                })
            } else {
                unregisterOnPageChangeCallback(pageChangeListener)
                widgetScrollStates[accessType.name]?.let {
                    currentItem = (it as Bundle).getInt(accessType.name)
                }
                registerOnPageChangeCallback(pageChangeListener)
            }

            // Set on every bind; subclasses that want another transform must set it after calling
            // this.
            setPageTransformer { page, position -> applyPageScale(page, position) }

            // Disable nested scroll for RecyclerView inside ViewPager
            (children.firstOrNull { it is RecyclerView } as RecyclerView?)?.apply {
                isNestedScrollingEnabled = false
            }
        }
        // Attached after the adapter is set, so the indicator reads the current page count.
        dotsIndicator.setViewPager2(pager)
        arrowView?.apply {
            if (widget.widgetType.isIconClickableByDefault) {
                setOnClickListener { onArrowClick(onHeaderClickListener, widget, it) }
                isVisible = true
            } else isVisible = false
        }
        dotsIndicator.setVisible(itemCount != null && itemCount > 1)
    }

    override fun onRecycled() {
        pager.apply {
            // Clearing the adapter and the callback keeps a recycled holder from saving pages or
            // tracking items for content it no longer shows.
            adapter = null
            unregisterOnPageChangeCallback(pageChangeListener)
        }
    }

    private fun trackVisibleItem() {
        val rect = Rect()
        // Logs only when the whole itemView is on screen: the visible rect must exist and match
        // the view's full width and height.
        if (!itemView.getGlobalVisibleRect(rect) || itemView.height != rect.height() || itemView.width != rect.width()) return
        val item = adapter.items?.getOrNull(pager.currentItem) ?: return
        // Poll, Guide and Canteen items are logged with their id; any other item type is logged
        // with 0L.
        BaseFragment.addPendingEvent(accessType, when (item) {
            is Poll -> item.id
            is Guide -> item.id
            is Canteen -> item.id
            else -> 0L
        })
    }

    /**
     * lifecycleOwnerCallback is invoked at construction, so the owner must already exist when the
     * holder is created.
     */
    init {
        // Log the fully visible item whenever an analytics event is requested
        sendAnalyticsEvent.observe(lifecycleOwnerCallback.invoke()) { trackVisibleItem() }
    }
}
