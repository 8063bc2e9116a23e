/*
 * A dashboard holder whose bind does nothing: the card shows only what its layout inflates with,
 * and it ignores the widget, its data and header taps.
 */
package app.ui.holder

import android.view.View
import app.dashboard2.WidgetContent
import app.dashboard2.WidgetItem
import cybero.adapter.HeaderClickEvent

/**
 * The card a user waiting for the building's approval sees on the dashboard; it only informs.
 */
class PendingUserViewHolder(view: View) : BaseViewHolder(view) {

    override fun bind(
        widget: WidgetItem,
        data: List<WidgetContent>,
        onHeaderClickListener: (HeaderClickEvent) -> Unit,
    ) = Unit
}
