package time

import access.timing.UtilsKt

/** This many seconds in milliseconds. */
val Int.secondsToMillis: Long
    get() = UtilsKt.secondsToMillis(this)
