/*
 * Each travel status carries its label, background color and icon resources.
 */
package model

import com.mitanix.swp.R

/**
 * Travel status of a destination, read from "travel_status". The declaration order is the order
 * of the status filter chips on the destination list.
 */
enum class TravelStatus(val labelRes: Int, val backgroundColorRes: Int?, val iconRes: Int?) {
    /**
     * Color and icon are nullable, yet every constant sets both, and all three share one icon.
     */
    prepared(R.string.travel_status_prepared, R.color.travel_status_prepared, R.drawable.ic_travel_status),
    careful(R.string.travel_status_careful, R.color.travel_status_careful, R.drawable.ic_travel_status),
    avoid(R.string.travel_status_avoid, R.color.travel_status_avoid, R.drawable.ic_travel_status),
}
