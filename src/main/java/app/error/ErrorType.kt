package app.error

import com.mitanix.swp.R

/** The error messages the profile screens show. */
object ErrorType {
    val GENERIC = R.string.p8_generic_error
}
