/*
 * Holds the general settings block as fifteen nullable fields, string and boolean.
 * SettingsGeneralJsonAdapter reads and writes this block, and SettingsJsonAdapter stores it as its
 * general part. None of the fields has a default value, so every one must be passed when building
 * an instance.
 */
package com.mitanix.component_settings.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingsGeneral(
    val appFamily: String?,
    val appTagline: String?,
    val appleStoreLink: String?,
    val complexAddress: String?,
    val complexAddressLine1: String?,
    val complexAddressLine2: String?,
    val complexContactPhone: String?,
    val dataStudioReport: String?,
    val developerName: String?,
    val gdprAnonymization: Boolean?,
    val googlePlayLink: String?,
    val supportEmail: String?,
    val allowAppPreview: Boolean?,
    val allowOnlyApprovedDomains: Boolean?,
    val allowRegistration: Boolean?
)
