/*
 * Each destination kind carries the string resource of its label.
 */
package model

import com.mitanix.swp.R

/** Kind of a destination ("type"): one office, or a whole country. */
enum class DestinationType(val labelRes: Int) {
    office(R.string.destination_type_office),
    country(R.string.destination_type_country),
}
