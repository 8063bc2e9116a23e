/*
 * Records whether the user's agreement to one legal document type is valid.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonClass
import app.model.LegalDocument

@JsonClass(generateAdapter = true)
data class UserAgreement(val type: LegalDocument,
                         val isValid: Boolean = false)
