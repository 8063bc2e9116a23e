/*
 * Holds a user's profile, company, location, agreement flags and permissions as read from JSON
 * with Moshi, and turns them into display strings. The phone and hasAccess properties are declared
 * in the class body, not the constructor. Because of that, they default to null and are left out
 * of equals, hashCode, copy and toString.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonClass
import app.model.ShareRequestStatus
import util.isNotNullOrBlank

@JsonClass(generateAdapter = true)
data class User(
    val id: Long,
    val uuid: String?,
    val email: String?,
    val name: String?,
    val surname: String?,
    val profession: String? = null,
    val company: Company? = null,
    val buildingId: Long? = null,
    val buildingName: String? = null,
    val locationId: Long? = null,
    val locationName: String? = null,
    val agreementsPrivacy: Boolean = false,
    val agreementsTerms: Boolean = false,
    val verified: Boolean? = false,
    val image: Image? = null,
    val permissions: UserPermissions,
    var virtualCardRequestStatus: ShareRequestStatus?,
) {

    /** The phone number to call the user on (from the user's JSON). */
    var phone: String? = null

    /** Whether the user has mobile access (from the user's JSON). */
    var hasAccess: Boolean? = null

    /**
     * Returns "profession, company" when both are non-blank, or the company name alone when only
     * it is; a profession without a company name yields null.
     */
    fun professionAndCompany(): String? {
        return when {
            profession.isNotNullOrBlank() && company?.name.isNotNullOrBlank() -> "$profession, ${company?.name}"
            company?.name.isNotNullOrBlank() -> company?.name
            else -> null
        }
    }

    /**
     * Falls back from the name, with the surname appended after a space when it is non-null, to
     * the surname, then to the email, then to null; for example, name "Ana" with a null surname
     * gives "Ana".
     */
    fun displayName(): String? {
        return when {
            name.isNotNullOrBlank() -> surname?.let { "$name $it" } ?: name
            surname.isNotNullOrBlank() -> surname
            email.isNotNullOrBlank() -> email
            else -> null
        }
    }
}
