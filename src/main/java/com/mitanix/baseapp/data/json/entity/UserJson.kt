/*
 * Holds the user object read from JSON. Only id is required. has_photo becomes true when its key
 * is absent, and every other constructor property falls back to null.
 */
package com.mitanix.baseapp.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UserJson(
    val id: Long,
    val uuid: String? = null,
    val email: String? = null,
    val secondary_email: String? = null,
    val prefix: String? = null,
    val name: String? = null,
    val surname: String? = null,
    val suffix: String? = null,
    val phone: String? = null,
    val floor_id: Long? = null,
    val address: AddressJson? = null,
    val gender: String? = null,
    val image: ImageJson? = null,
    val company: CompanyJson? = null,
    val location: LocationJson? = null,
    val building: LocationJson? = null,
    val profession: String? = null,
    val language_spoken: String? = null,
    val is_incomplete_profile: Boolean? = null,
    val permissions: UserPermissionsJson? = null,
    val status: String? = null,
    val agreements: List<UserAgreementJson>? = null,
    val has_photo: Boolean = true,
    val virtual_card_request_status: String? = null,
) {
    /** Whether the user has mobile access; read after the constructor's fields. */
    var has_access: Boolean? = null
}
