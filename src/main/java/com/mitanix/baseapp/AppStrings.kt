/*
 * Maps the sign-in and building clarification messages to Android string resource ids. The values
 * are ints, not text, so callers turn them into strings through a Context or Resources.
 */
package com.mitanix.baseapp

import com.mitanix.swp.R

/** The strings that the sign-in use cases show. */
object AppStrings {
    val GENERIC_ERROR = R.string.generic_error
    val unknownError = R.string.unknown_error
    val connectionError = R.string.connection_error
    val codeResent = R.string.code_resent
    val invalidCode = R.string.invalid_code
    /**
     * Both of these owner entries point at the sign-up full-name strings, one for an invalid name
     * and one for an empty name.
     */
    val MsgKeyValidNameAddressOwner = R.string.sign_up_full_name_invalid
    val MsgKeyEmptyBillingAddressOwner = R.string.sign_up_full_name_empty
    val MsgKeyWarnSsoLinkEmpty = R.string.sign_in_sso_link_empty
    val MsgKeySignInOktaSso = R.string.sign_in_okta_sso
    val MsgKeySignInAzureSso = R.string.sign_in_azure_sso
    val MsgKeySignInGoogleSso = R.string.sign_in_google_sso
    val ErrKeyUnexpectedLockedUserError = R.string.sign_in_locked_user
    val ErrKeyUnexpectedTerminatedUserError = R.string.sign_in_terminated_user
    val ErrKeyDisabledRegistration = R.string.sign_in_registration_disabled
    val ErrKeyEmailNotInWhitelistError = R.string.sign_in_email_not_allowed
    val MsgKeyEmptyEmailAddress = R.string.sign_in_email_invalid
    /**
     * The three sso__ entries hold the same resource ids as the three MsgKeySignIn…Sso entries
     * above, so editing one of those strings changes the text under both names.
     */
    val sso__okta = R.string.sign_in_okta_sso
    val sso__azure = R.string.sign_in_azure_sso
    val sso__google = R.string.sign_in_google_sso
    /**
     * The adm0__ entries belong to the building clarification screen: its continue label and its
     * company, building and floor errors.
     */
    val adm020__label = R.string.building_clarification_continue
    val adm026__error_invalid_user = R.string.building_clarification_no_company
    val adm024__error_visited_building_not_correct = R.string.building_clarification_no_building
    val adm025__error_visited_floor_not_correct = R.string.building_clarification_no_floor
}
