/*
 * Screen names for analytics, covering the tutorial sequence and the card detail screens. Each
 * data object passes its reported string to the sealed parent. The tutorial strings share the
 * Generating_tutorial_ prefix, so they can be grouped by it.
 */
package app.analytics.events4

import analytics.ScreenName

sealed class ScreenEvent(override val name: String) : ScreenName {
    /**
     * objects/classes representing specific events
     **/
    data object GeneratingTutorialInitial : ScreenEvent(name = "Generating_tutorial_initial")
    data object GeneratingTutorialOpen : ScreenEvent(name = "Generating_tutorial_open")
    data object GeneratingTutorialPermissions : ScreenEvent(name = "Generating_tutorial_permissions")
    data object GeneratingTutorialTime : ScreenEvent(name = "Generating_tutorial_time")
    data object GeneratingTutorialSalto : ScreenEvent(name = "Generating_tutorial_salto")
    data object GeneratingTutorialBackground : ScreenEvent(name = "Generating_tutorial_background")
    data object GeneratingTutorialGenerated : ScreenEvent(name = "Generating_tutorial_generated")

    data object VirtualCardDetail : ScreenEvent(name = "Virtual_Card_Detail")
    /**
     * The reported string is Plastic_Card_Detail, which is not formed from the object name, so
     * searches for this screen must use that string.
     */
    data object RenriVanDetail : ScreenEvent(name = "Plastic_Card_Detail")
    data object WalletCardDetail : ScreenEvent(name = "Wallet_Card_Detail")
    data object PermissionsCardDetail : ScreenEvent(name = "Permissions_Card_Detail")
}
