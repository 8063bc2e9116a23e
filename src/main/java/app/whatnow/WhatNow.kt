package app.whatnow

/** The entries of the "what now" menu (the FAB sheet and the dashboard's what-now widget). */
enum class WhatNow {
    INVITE,
    FACILITY_REPORT,
    NAVIGATION,
}
