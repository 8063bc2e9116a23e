/*
 * Shows a list of access cards in a RecyclerView, drawing each one with Jetpack Compose inside its
 * own ComposeView. getItemViewType maps each AccessCardType subtype to a number from 0 to 3, and
 * onCreateViewHolder turns that number into the matching holder, so the two tables must stay in
 * step. onBindViewHolder hands off to bindHolder, which looks up the item and calls the holder's
 * bind. Every click inside a card goes to the shared onActionClickListener, always wrapped in
 * onRetry with the holder's current adapter position.
 */
package cybero.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.theme.SwpTheme
import com.mitanix.component_access.domain.entity.AccessCardType
import renrivan.view.ParkingCardView
import renrivan.view.RenriVanViewCompose
import renrivan.view.renderVirtualCardView
import renrivan.view.walletCardViewCompose
import widget.WidgetType

class AccessCardWidgetPagerAdapter constructor(widgetType: WidgetType, private val onActionClickListener: NavigationActions) :
    BaseListAdapter() {

    /**
     * Holder for view type 1; it expects its item to be AccessCardType.Virtual.
     */
    inner class VirtualComposeViewHolder(
        private val item: View
    ) : AccessCardViewHolder(item) {

        private val composeView: ComposeView? = item as? ComposeView

        override fun bind(accessItem: AccessCardType) {
            // setContent replaces whatever an earlier bind drew, so a recycled holder shows only
            // the newest item; if the view was not a ComposeView, composeView is null and bind
            // does nothing.
            composeView?.setContent {
                SwpTheme {
                    Box(Modifier.height(260.dp)) {
                        // The cast only succeeds because view type 1 is given only to Virtual
                        // items, so changing the type table can cause a ClassCastException here.
                        renderVirtualCardView(
                            cardFormat = (accessItem as AccessCardType.Virtual).cardFormatJson,
                            isFullScreen = false,
                            onNavigateToFullScreen = { badgeId, cardFormat, status ->
                                onActionClickListener.onRetry(adapterPosition) {
                                    // adapterPosition is read when the click happens, not when
                                    // bind runs, so it follows the item if the list shifts in
                                    // between.
                                    onActionClickListener.onBadgeShown(
                                        badgeId,
                                        cardFormat,
                                        status
                                    )
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Holder for view type 2, which draws a Plastic card from its cardId.
     */
    inner class PlasticComposeViewHolder(
        private val item: View
    ) : AccessCardViewHolder(item) {

        private val composeView: ComposeView? = item as? ComposeView

        override fun bind(accessItem: AccessCardType) {
            composeView?.setContent {
                SwpTheme {
                    Box(Modifier.height(260.dp)) {
                        RenriVanViewCompose(
                            (accessItem as AccessCardType.Plastic).cardId,
                            onNavigateToFullScreen = { isExpanded ->
                                onActionClickListener.onRetry(adapterPosition) {
                                    // The badge-open click is sent on as onQueryChanged with the
                                    // cardId and the expanded flag.
                                    onActionClickListener.onQueryChanged(
                                        (accessItem as AccessCardType.Plastic).cardId,
                                        isExpanded
                                    )
                                }
                            }
                        )
                    }


                }
            }
        }
    }

    /**
     * Holder for view type 3, a parking card that takes no data from its item.
     */
    inner class ParkingComposeViewHolder(
        private val item: View
    ) : AccessCardViewHolder(item) {

        /**
         * Unlike the other holders this is a hard cast, so building it with a view that is not a
         * ComposeView throws at once instead of leaving composeView null.
         */
        private val composeView: ComposeView? = item as ComposeView

        override fun bind(accessItem: AccessCardType) {
            composeView?.setContent {
                SwpTheme {
                    Box(Modifier.height(260.dp)) {
                        // Both callbacks ignore their arguments: enabling parking calls onRefresh,
                        // and detaching the tag calls onDone.
                        ParkingCardView(
                            onEnableParking = { isEnabled ->
                                onActionClickListener.onRetry(adapterPosition) {
                                    onActionClickListener.onRefresh()
                                }
                            },
                            onDetachTag = {
                                onActionClickListener.onRetry(adapterPosition) {
                                    onActionClickListener.onDone()
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Holder for view type 0; it passes the Wallet item's cardFormatJson to walletCardViewCompose.
     */
    inner class WalletComposeViewHolder(
        private val item: View
    ) : AccessCardViewHolder(item) {

        private val composeView: ComposeView? = item as? ComposeView

        override fun bind(accessItem: AccessCardType) {
            composeView?.setContent {
                SwpTheme {
                    Box(Modifier.height(260.dp)) {
                        walletCardViewCompose(
                            cardFormat = (accessItem as AccessCardType.Wallet).cardFormatJson,
                            onUnfoldRenriVan = { badgeId, cardFormat, status ->
                                onActionClickListener.onRetry(adapterPosition) {
                                    onActionClickListener.onBadgeOpened(
                                        badgeId,
                                        cardFormat,
                                        status
                                    )
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * The adapter's label is the name of the WidgetType it was built with.
     */
    private var typeName = widgetType.name
    override val label: String? get() = typeName


    abstract class AccessCardViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        abstract fun bind(accessItem: AccessCardType)
    }

    /**
     * A single LayoutParams object is shared by every ComposeView this adapter creates, so each
     * card fills its parent.
     */
    private val itemLayoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
    )


    /**
     * The base class binds first, then the item at this position is cast to AccessCardType; a null
     * item or an out-of-range position fails that cast.
     */
    fun bindHolder(holder: AccessCardViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = items?.getOrNull(position)
        holder.bind(item as AccessCardType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccessCardViewHolder {
        return when (viewType) {
            0 -> {
                val view = ComposeView(parent.context).apply {
                    layoutParams = itemLayoutParams
                    // The ComposeView takes the lifecycle owner found on the parent's view tree,
                    // which the Compose content is tied to.
                    this.setViewTreeLifecycleOwner(parent.findViewTreeLifecycleOwner())
                }
                WalletComposeViewHolder(view)
            }

            1 -> {
                val view: View = ComposeView(parent.context).apply {
                    layoutParams = itemLayoutParams
                    this.setViewTreeLifecycleOwner(parent.findViewTreeLifecycleOwner())
                }
                VirtualComposeViewHolder(view)
            }

            2 -> {
                val view: View = ComposeView(parent.context).apply {
                    layoutParams = itemLayoutParams
                    this.setViewTreeLifecycleOwner(parent.findViewTreeLifecycleOwner())
                }
                PlasticComposeViewHolder(view)
            }

            3 -> {
                val view: View = ComposeView(parent.context).apply {
                    layoutParams = itemLayoutParams
                    this.setViewTreeLifecycleOwner(parent.findViewTreeLifecycleOwner())
                }
                ParkingComposeViewHolder(view)
            }

            else -> throw UnsupportedOperationException()
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so nothing is drawn.
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Example: a Plastic item gets type 2, so onCreateViewHolder builds a
        // PlasticComposeViewHolder for it.
        val item = items?.getOrNull(position) as AccessCardType
        return when (item) {
            is AccessCardType.Wallet -> 0
            is AccessCardType.Virtual -> 1
            is AccessCardType.Plastic -> 2
            is AccessCardType.Parking -> 3
            else -> throw IllegalArgumentException("Unknown AccessCardType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns AccessCardViewHolder
        // subclasses.
        bindHolder(holder as AccessCardViewHolder, position)
    }
}
