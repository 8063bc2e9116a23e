/*
 * Callbacks of the card pager, one method per tap outcome; AccessCardAdapter passes null extras in
 * every call that takes them.
 */
package adapter

import androidx.navigation.fragment.FragmentNavigator
import com.mitanix.library_access.data.json.response.CardFormatNewJson

/** What a tap on an access card in a card pager does; [onPageClick] decides whether the card's own action runs. */
abstract class AccessCardListener {
    abstract fun onCardClick()
    abstract fun onBadgeClick(badgeId: String, cardFormat: CardFormatNewJson, extras: FragmentNavigator.Extras?)
    abstract fun onRefreshClick()
    abstract fun onLinkClick(id: String?, extras: FragmentNavigator.Extras?)
    /**
     * callback calls back into this listener's card-specific method; position may be NO_POSITION.
     */
    abstract fun onPageClick(position: Int, callback: () -> Unit)
    abstract fun onBadgeExpand(badgeId: String, cardFormat: CardFormatNewJson, extras: FragmentNavigator.Extras?)
}
