package app.navigation

import app.model.NavigationItem

/** Where the neighbours screens lead (AppNavigator). */
interface NeighboursNavigator {
    /** A company's detail, with the location (tab) it was opened from. */
    fun openCompanyFloorDetail(company: NavigationItem, floorId: Long)
}
