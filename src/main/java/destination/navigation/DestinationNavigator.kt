/*
 * Gives the destination screens one call per screen they open. Every navigate or show method is a
 * default that passes its ids unchanged to exactly one open action. An implementation therefore
 * supplies only the seven open methods and inherits the rest. The view models call the show and
 * navigate names, the app's navigator performs the open ones, and nothing here holds state or
 * checks the ids.
 */
package destination.navigation

/**
 * Navigation out of the destination screens. The app's navigator implements the open* actions
 * (one nav action each: 2100 list -> detail 86; from the detail 2101 -> access 87, 2102 -> risk
 * actions 88, 2103 -> transport 90, 2104 -> travel 91, 2105 -> risk action 89; 2106 risk actions
 * -> risk action 89); the view models call them by the screen they open.
 */
interface DestinationNavigator {
    fun openDestinationScreen(destinationId: String)
    fun openDestinationMap(destinationId: String)
    fun openDestinationSearch(destinationId: String)
    fun openDestinationDetail(destinationId: String)
    fun openDestinationList(destinationId: String)
    fun openRiskDetail(destinationId: String, riskId: String)
    fun openRiskEditor(destinationId: String, riskId: String)

    /** From the list to the destination's detail. */
    fun navigateToDestination(destinationId: String) = openDestinationScreen(destinationId)

    /** The destination's access and location. */
    fun showDestinationMap(destinationId: String) = openDestinationMap(destinationId)

    /** The overview of the destination's risks and the actions against them. */
    fun showDestinationOverview(destinationId: String) = openDestinationSearch(destinationId)

    /**
     * The destination's transport options; forwards the id unchanged to openDestinationDetail.
     */
    fun showDestinationTransportation(destinationId: String) = openDestinationDetail(destinationId)

    /** The travel information: the destination's guardrails. */
    fun showDestinationGuardrails(destinationId: String) = openDestinationList(destinationId)

    /**
     * One risk of the destination; both ids go to openRiskDetail in the same order.
     */
    fun showDestinationRisk(destinationId: String, riskId: String) = openRiskDetail(destinationId, riskId)

    /** One risk action, from the risk action list. */
    fun showRiskAction(destinationId: String, riskId: String) = openRiskEditor(destinationId, riskId)
}
