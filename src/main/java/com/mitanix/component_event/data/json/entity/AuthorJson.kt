package com.mitanix.component_event.data.json.entity

import androidx.annotation.Keep
import com.mitanix.baseapp.data.json.entity.AddressJson
import com.mitanix.baseapp.data.json.entity.CompanyJson
import com.mitanix.baseapp.data.json.entity.ImageJson
import com.mitanix.baseapp.data.json.entity.LocationJson
import com.squareup.moshi.JsonClass

/**
 * Data class representing the JSON structure of an event organizer/author.
 */
@JsonClass(generateAdapter = true)
@Keep
data class AuthorJson(
    /**
     * Unique identifier of the organizer/author
     */
    val id: Long,
    
    /**
     * Email address of the organizer/author
     */
    val email: String,
    
    /**
     * Secondary email address of the organizer/author
     */
    val secondary_email: String?,
    
    /**
     * Prefix title of the organizer/author (e.g., Dr., Prof.)
     */
    val prefix: String?,
    
    /**
     * First name of the organizer/author
     */
    val name: String,
    
    /**
     * Last name of the organizer/author
     */
    val surname: String,
    
    /**
     * Suffix title of the organizer/author
     */
    val suffix: String?,
    
    /**
     * Phone number of the organizer/author
     */
    val phone: String?,
    
    /**
     * Address object containing location information
     */
    val address: AddressJson?,
    
    /**
     * Preferred language of the organizer/author
     */
    val language: String?,
    
    /**
     * Gender of the organizer/author
     */
    val gender: String?,
    
    /**
     * Profile image of the organizer/author
     */
    val image: ImageJson?,
    
    /**
     * Company information of the organizer/author
     */
    val company: CompanyJson,
    
    /**
     * Location information of the organizer/author
     */
    val location: LocationJson?,
    
    /**
     * Building information for where the organizer/author is located
     */
    val building: LocationJson?,
    
    /**
     * Professional title or occupation
     */
    val profession: String?
)
