/*
 * Holds four optional destination setting strings read from JSON and can act on a link string
 * through a given Context.
 */
package com.mitanix.component_destination.data.json.response

import access.timing.UtilsKt.ensureHttpPrefix
import access.timing.UtilsKt.isValidEmail
import access.timing.IntentsKt.sendEmail
import android.content.Context
import androidx.annotation.Keep
import app.ui.animation.openUrl
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Keep @JsonClass(generateAdapter = true)
data class DestinationSettings(
    @field:Json(name = "visa_information") val visaInformation: String?,
    @field:Json(name = "travel_advice") val travelAdvice: String?,
    @field:Json(name = "request_access") val requestAccess: String?,
    @field:Json(name = "travel_guidance") val travelGuidance: String?
) : Serializable {

    /**
     * Picks the action by the link's form. A string that isValidEmail accepts goes to sendEmail
     * with two empty strings; anything else goes through ensureHttpPrefix and then openUrl.
     */
    fun sendEmailWebRequest(context: Context, link: String) {
        if (isValidEmail(link))
            sendEmail(context, link, "", "")
        else
            context.openUrl(ensureHttpPrefix(link))
    }
}
