/*
 * Holds a required from string and an optional to string. Each is parsed into a DateTime once,
 * when the object is built; the adapter never writes the parsed values.
 */
package com.mitanix.component_booking.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dates.asDateTime
import dates.parseDate
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
@Keep
data class OccupancyRange (
    @Json(name = "from")
    val _from : String,
    @Json(name = "to")
    val _to : String?,
){
    @Transient
    var fromDate : DateTime = _from.parseDate().asDateTime()
    @Transient
    var toDate : DateTime? = _to?.parseDate()?.asDateTime()
}
