/*
 * Binds one dashboard widget row: a header made of title, subtitle and icon, above a nested list
 * of the widget's content items. bind sets up the header from the widget and its data, then calls
 * setupRecycler to pick a layout manager and adapter and to restore saved scroll state. The scroll
 * listener and an analytics LiveData observer both call trackVisibleItems, which queues a pending
 * event for each fully visible item. The shared view pool and the scroll-state map come from
 * outside, so they outlive and are shared across holders.
 */
package app.ui.holder

import android.graphics.Rect
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.ScreenTab
import app.store.SingleEventLiveData
import app.ui.layout.LayoutStyle
import views.ProgressUtils
import widget.WidgetType
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.mitanix.baseapp.R
import com.mitanix.baseapp.ui.view.fragment.BaseFragment
import com.mitanix.baseapp.ui.view.view.FocusLayoutManager
import app.dashboard2.WidgetContent
import app.dashboard2.WidgetContent.ContentBlockItem
import app.dashboard2.WidgetItem
import cybero.adapter.HeaderClickEvent
import cybero.adapter.NavigationActions
import cybero.adapter.DashboardWidgetAdapter as WidgetContentAdapter

/**
 * widgetScrollStates is keyed by customName, or by the widget type name when there is none, so two
 * widgets of the same type without custom names read and write the same entry.
 */
class WidgetHeaderViewHolder(
    item: View,
    private val onActionClickListener: NavigationActions,
    private val outerRecycledViewPool: RecyclerView.RecycledViewPool,
    private val widgetScrollStates: MutableMap<String, Parcelable>,
    private val dashboardType: ScreenTab,
    lifecycleOwnerCallback: () -> LifecycleOwner,
    sendAnalyticsEvent: SingleEventLiveData
) : BaseViewHolder(item) {
    /**
     * Title, subtitle, icon and container may be missing from the inflated view and bind skips
     * each one that is null; the items list is not nullable and must be present.
     */
    private val titleView: TextView? = item.findViewById(R.id.widgetTitleView)
    private val subtitleView: TextView? = item.findViewById(R.id.widgetSubtitleView)
    private val iconView: ImageView? = item.findViewById(R.id.widgetIconView)
    private val recyclerView: RecyclerView = item.findViewById(R.id.widgetItemsView)
    private val frameLayout: FrameLayout? = item.findViewById(R.id.widgetContainer)
    private val focusLayoutManager: FocusLayoutManager
    /**
     * Kept across binds so the listener added for the previous widget can be removed before a new
     * one is added.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    init {
        focusLayoutManager = FocusLayoutManager.Builder()
            .setItemSpace(item.context.resources.getDimension(R.dimen.firebaseCodeSize))
            .setAutoSelect(true)
            .setMaxLayoutCount(1)
            .build()

        // The owner is fetched once, at construction; every later emission of sendAnalyticsEvent
        // re-runs visibility tracking for whatever widget is bound at that time.
        val lifecycleOwner = lifecycleOwnerCallback.invoke()
        sendAnalyticsEvent.observe(lifecycleOwner) {
            trackVisibleItems()
        }
    }

    override fun bind(
        widget: WidgetItem,
        data: List<WidgetContent>,
        onHeaderClickListener: ((event: HeaderClickEvent) -> Unit)
    ) {
        // The title shows if there is a custom name or the type has a title resource.
        val isTitleVisible = (widget.customName ?: widget.widgetType.titleRes) != null

        // The emphasized style applies only to these four types on the PROFILE tab. For example, a
        // titled INVITATIONS widget there shows the subtitle with its order and uses the larger
        // start padding.
        val isEmphasizedTitle =
            isTitleVisible && listOf(
                WidgetType.INVITATIONS,
                WidgetType.RESERVATIONS_ACTIVE,
                WidgetType.PARKING_USER_RESERVATIONS,
                WidgetType.BOOKINGS
            )
                .contains(widget.widgetType) &&
                dashboardType == ScreenTab.PROFILE

        titleView?.let {
            it.text = widget.customName ?: widget.widgetType.titleRes?.let(itemView.context::getString)
            // A content block's title is clickable only when it has more than one item; for
            // example, two items make it clickable and one does not. Other types use their type's
            // flag.
            it.isClickable = if(widget.widgetType == WidgetType.CONTENT_BLOCK) {
                data.size > 1
            } else {
                widget.widgetType.isInteractive
            }
            ProgressUtils.setVisible(it, isTitleVisible)
            it.setPadding(
                it.context.resources.getDimension(
                    if (isEmphasizedTitle) R.dimen.profileRowIconStartMargin else R.dimen.accountInputTextPaddingTop
                ).toInt(),
                it.paddingTop,
                it.paddingEnd,
                it.paddingBottom
            )
            if (it.isClickable) {
                it.setOnClickListener { _ ->
                    onHeaderClicked(onHeaderClickListener, widget, data, it)
                }
            } else {
                // A non-clickable title gets a transparent background instead of a click listener.
                it.setBackgroundColor(it.context.getColor(R.color.Transparent))
            }
        }
        subtitleView?.let {
            ProgressUtils.setVisible(it, isEmphasizedTitle)
            it.text = widget.order.toString()
        }
        iconView?.let {
            // Only set for content blocks; other widget types fall back to their default
            val isContentBlockExpandable = if(widget.widgetType == WidgetType.CONTENT_BLOCK) {
                data.size > 1
            } else {
                null
            }
            val isIconClickable = isContentBlockExpandable ?: widget.widgetType.isIconClickableByDefault

            if (isIconClickable) {
                it.visibility = View.VISIBLE
                it.setOnClickListener { _ -> onIconClicked(onHeaderClickListener, widget, isContentBlockExpandable, data, it) }
            } else {
                it.visibility = View.GONE
            }

        }

        // An empty data list hides the inner list and skips setupRecycler, so no adapter is
        // attached.
        if (data.isNotEmpty()) {
            ProgressUtils.show(recyclerView)
            setupRecycler(widget, data, onHeaderClickListener)
        } else {
            ProgressUtils.hide(recyclerView)
        }
    }

    override fun onRecycled() {
        // Detaching the adapter releases the inner item views so the shared pool can hand them to
        // other rows.
        recyclerView.adapter = null
    }

    fun trackVisibleItems() {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        layoutManager?.let { lm ->
            val firstVisibleItemPosition = lm.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = lm.findLastVisibleItemPosition()

            if (firstVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition != RecyclerView.NO_POSITION) {
                // Only items whose global visible rect matches the view's full width and height
                // count, so partly clipped items are not tracked. A null itemId is sent as 0.
                for (position in firstVisibleItemPosition..lastVisibleItemPosition) {
                    val rect = Rect()
                    val view = lm.findViewByPosition(position)
                    view?.let {
                        if (it.getGlobalVisibleRect(rect) && it.height == rect.height() && it.width == rect.width()) {
                            val widgetContent = (recyclerView.adapter as WidgetContentAdapter).getItems().getOrNull(position)
                            widgetContent?.let {
                                // Track this item as it is fully visible
                                BaseFragment.addPendingEvent(widgetContent.widgetType, widgetContent.itemId ?: 0)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun onHeaderClicked(
        onHeaderClickListener: (HeaderClickEvent) -> Unit,
        widget: WidgetItem,
        data: List<WidgetContent>,
        view: View
    ) {
        val widgetType = widget.widgetType
        // The key is the first item's category for a content block, its itemId for any other
        // content, or null when data is empty. Header clicks pass false as the last event
        // argument.
        val itemKey = when (val firstItem = data.firstOrNull()) {
            is ContentBlockItem -> firstItem.value.category
            is WidgetContent -> firstItem.itemId
            else -> null
        }
        val headerClickEvent = HeaderClickEvent(widgetType, itemKey, false)
        onHeaderClickListener(headerClickEvent)
    }

    private fun onIconClicked(
        onHeaderClickListener: (HeaderClickEvent) -> Unit,
        widget: WidgetItem,
        iconClickable: Boolean?,
        data: List<WidgetContent>,
        view: View
    ) {
        val widgetType = widget.widgetType
        // Icon clicks pass true as the last event argument. An expandable content block sends its
        // first item's category, and every other case sends 0.
        val itemKey = if (iconClickable == true) {
            (data.firstOrNull() as? ContentBlockItem)?.value?.category
        } else {
            0
        }
        val headerClickEvent = HeaderClickEvent(widgetType, itemKey, true)
        onHeaderClickListener(headerClickEvent)
    }

    private fun setupRecycler(
        widget: WidgetItem,
        list: List<WidgetContent>,
        onHeaderClickListener: (HeaderClickEvent) -> Unit
    ) {
        recyclerView.apply {
            // The pool is shared with other holders, so inner item views can be reused across
            // widgets.
            this.setRecycledViewPool(outerRecycledViewPool)

            this.layoutManager = when (widget.layout) {
                LayoutStyle.VERTICAL_FULL -> LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                LayoutStyle.HORIZONTAL -> LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                LayoutStyle.HORIZONTAL_FULL -> LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                LayoutStyle.HORIZONTAL_SMALL -> LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // Grouped widgets use two columns only when there is more than one item; for
                // example, three items go in two columns and one item fills a single column.
                LayoutStyle.GROUPED -> GridLayoutManager(context, if (list.size > 1) 2 else 1)
                LayoutStyle.CUSTOM -> LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                else -> LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }

            // Only the three horizontal styles snap to the start edge. CUSTOM and the default case
            // scroll horizontally without snapping.
            if (listOf(LayoutStyle.HORIZONTAL, LayoutStyle.HORIZONTAL_FULL, LayoutStyle.HORIZONTAL_SMALL).contains(widget.layout)) {
                val snapHelper = GravitySnapHelper(Gravity.START)
                snapHelper.attachToRecyclerView(recyclerView)
            }

            adapter = WidgetContentAdapter(widget, dashboardType, onHeaderClickListener, list, onActionClickListener).apply {
                submitList(list)
            }

            // Restore scroll position for this widget if we have it
            widgetScrollStates[widget.customName ?: widget.widgetType.name]?.let {
                this.layoutManager?.onRestoreInstanceState(it)
            }

            // Store the scroll position whenever the RecyclerView scrolls, in place of the
            // listener that an earlier bind added for its widget
            scrollListener?.let { removeOnScrollListener(it) }
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // GridLayoutManager extends LinearLayoutManager, so grouped layouts also match
                    // this cast and get their state saved.
                    val layoutManager = (this@WidgetHeaderViewHolder.recyclerView.layoutManager as? FocusLayoutManager) ?: this@WidgetHeaderViewHolder.recyclerView.layoutManager as? LinearLayoutManager
                    layoutManager?.onSaveInstanceState()?.let {
                        widgetScrollStates[widget.customName ?: widget.widgetType.name] = it
                    }

                    // Tracking runs on every scroll callback, so the same item can be queued
                    // repeatedly while it stays fully visible.
                    trackVisibleItems()
                }
            }.also { addOnScrollListener(it) }
        }
    }
}
