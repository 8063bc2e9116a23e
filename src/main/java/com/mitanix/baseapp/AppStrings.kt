package com.mitanix.baseapp

import com.mitanix.swp.R

/** The strings that the sign-in use cases show. */
object AppStrings {
    val GENERIC_ERROR = R.string.generic_error
    val unknownError = R.string.unknown_error
}
