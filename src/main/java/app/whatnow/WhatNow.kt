/*
 * Menu entries, each with the string id of its label; NAVIGATION has none, so callers must handle
 * a null textRes.
 */
package app.whatnow

/** The entries of the "what now" menu (the FAB sheet and the dashboard's what-now widget). */
enum class WhatNow(val textRes: Int?) {
    INVITE(com.mitanix.swp.R.string.what_now_invite),
    FACILITY_REPORT(com.mitanix.swp.R.string.what_now_facility_report),
    // Its text names the navigation app (FeatureFlags.navigationLabel).
    NAVIGATION(null),
}
