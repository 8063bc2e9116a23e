/*
 * Binds a dashboard widget with a header showing its title and content count, and a body that is a
 * Compose parking card hosted in a ComposeView. bind sets the header views directly and attaches a
 * header tap listener only for interactive widgets. It replaces the Compose content on each call.
 * The card's two callbacks forward to the navigation actions.
 */
package app.ui.holder

import android.view.View
import android.widget.TextView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.dashboard2.WidgetContent
import app.dashboard2.WidgetItem
import app.theme.SwpTheme
import com.mitanix.swp.R
import cybero.adapter.HeaderClickEvent
import cybero.adapter.NavigationActions
import renrivan.view.ParkingCardView

/**
 * Shows a header with item count and a Compose-rendered parking card whose actions go through the
 * navigation actions. Written in Kotlin from the decompiled LicensePlateCardViewHolder.java (it waits
 * in pending/: Java cannot call Compose's inlined layout and mangled functions): a tap on the card
 * opens the licence plates (onRefresh, the dashboard's parking card callback), the card's action adds
 * one (onDone, the add-licence-plate callback).
 */
class LicensePlateCardViewHolder(
    item: View,
    private val navigationActions: NavigationActions,
) : BaseViewHolder(item) {

    /**
     * The three views are looked up once per holder, so bind only sets their content.
     */
    private val titleText: TextView = item.findViewById(R.id.txt_header)
    private val countText: TextView = item.findViewById(R.id.txt_count)
    private val composeView: ComposeView = item.findViewById(R.id.compose_card)

    override fun bind(
        widget: WidgetItem,
        data: List<WidgetContent>,
        onHeaderClickListener: (HeaderClickEvent) -> Unit
    ) {
        // The count is set only together with the title; without a title resource both views keep
        // their earlier text.
        widget.widgetType.titleRes?.let {
            titleText.setText(it)
            if (widget.widgetType.isInteractive) {
                // The event carries the widget type, no content and false.
                titleText.setOnClickListener { onHeaderClickListener(HeaderClickEvent(widget.widgetType, null, false)) }
            }
            // Counts every content item: three items show "3", and an empty list shows "0".
            countText.text = data.size.toString()
        }
        // setContent replaces the previous composition, so rebinding a reused holder does not
        // stack cards.
        composeView.setContent {
            SwpTheme {
                // A box of fixed 260 dp height hosts the card.
                Box(Modifier.height(260.dp)) {
                    ParkingCardView(
                        onEnableParking = { navigationActions.onRefresh() },
                        onDetachTag = { navigationActions.onDone() },
                    )
                }
            }
        }
    }
}
