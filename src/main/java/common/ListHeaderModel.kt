/*
 * Bundles a list header's title resource with a time zone. The helper builds the booking assets
 * header in the device's zone.
 */
package common

import app.work.DateTimeUtils
import com.mitanix.swp.R
import org.joda.time.DateTimeZone

/** What a list's header shows: its title and the time zone its times are given in. */
class ListHeaderModel(val titleRes: Int, val timeZone: DateTimeZone)

/**
 * The device time zone is read on each call, so a header built after a zone change uses the new
 * zone.
 */
fun listHeaderModel() = ListHeaderModel(R.string.booking_assets_header, DateTimeUtils.deviceTimeZone())
