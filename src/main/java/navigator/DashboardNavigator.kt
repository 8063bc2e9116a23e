package navigator

import androidx.navigation.fragment.FragmentNavigator
import app.model.NavigationItem
import app.model.ScreenTab
import com.mitanix.library_access.data.json.response.CardFormatNewJson

/** The dashboard's ways out (the shell's AppNavigator implements them). */
interface DashboardNavigator {
    /** Opens a content block's detail; the item holds the ContentBlock. */
    fun openContentBlock(dashboardType: ScreenTab, contentBlock: NavigationItem)

    /** The home screen's: an access card's badge, its card format (virtual card, wallet card). */
    fun openBadgeDetail(badgeId: String?, extras: FragmentNavigator.Extras?)
    fun openBadgeCardFormat(badgeId: String, cardFormat: CardFormatNewJson, extras: FragmentNavigator.Extras?)
    fun openBadgeCardFormatAlt(badgeId: String, cardFormat: CardFormatNewJson, extras: FragmentNavigator.Extras?)

    /** The privacy policy (9) and the terms (6) to accept again, sign-in, home, the card settings. */
    fun openPopupScreen9()
    fun openPopupScreen6()
    fun openLogin(ssoUuidResult: String?)
    fun openHome()
    fun openSettings()
}
