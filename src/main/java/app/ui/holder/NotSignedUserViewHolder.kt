package app.ui.holder

import android.view.View
import app.dashboard2.WidgetContent
import app.dashboard2.WidgetItem
import com.mitanix.swp.R
import cybero.adapter.HeaderClickEvent
import cybero.adapter.NavigationActions
import navigator.DashboardNavigator
import org.koin.core.component.inject

/**
 * The card a visitor who has not signed in sees on the dashboard: its button opens the sign in.
 */
class NotSignedUserViewHolder(
    view: View,
    private val actionListener: NavigationActions,
) : BaseViewHolder(view) {

    private val navigator: DashboardNavigator by inject()

    override fun bind(
        widget: WidgetItem,
        data: List<WidgetContent>,
        onHeaderClickListener: (HeaderClickEvent) -> Unit,
    ) {
        itemView.findViewById<View>(R.id.btnSignIn).setOnClickListener { navigator.openLogin(null) }
    }
}
