package com.mitanix.baseapp

import com.mitanix.swp.R

/** The strings that the sign-in use cases show. */
object AppStrings {
    val GENERIC_ERROR = R.string.generic_error
    val unknownError = R.string.unknown_error
    val connectionError = R.string.connection_error
    val codeResent = R.string.code_resent
    val invalidCode = R.string.invalid_code
    val MsgKeyValidNameAddressOwner = R.string.sign_up_full_name_invalid
    val MsgKeyEmptyBillingAddressOwner = R.string.sign_up_full_name_empty
}
