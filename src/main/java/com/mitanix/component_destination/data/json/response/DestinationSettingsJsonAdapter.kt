/*
 * Converts between a JSON object and DestinationSettings, whose four nullable strings correspond
 * to the snake_case keys in options. fromJson reads the object once, fills local variables by key
 * index and builds the result at the end, so absent keys stay null. toJson writes the same four
 * keys in a fixed order through one shared string adapter.
 */
package com.mitanix.component_destination.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DestinationSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<DestinationSettings>() {

    /**
     * The order of these names fixes the indices selectName returns in fromJson, so reordering
     * them without changing the when branches would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "visa_information",
        "travel_advice",
        "request_access",
        "travel_guidance"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "visaInformation")

    override fun toString(): String = "GeneratedJsonAdapter(DestinationSettings)"

    override fun fromJson(reader: JsonReader): DestinationSettings {
        var visaInformation: String? = null
        var travelAdvice: String? = null
        var requestAccess: String? = null
        var travelGuidance: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields a known key's index or -1; for -1 the name and its whole value,
            // nested content included, are discarded, and a repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> visaInformation = stringAdapter.fromJson(reader)
                1 -> travelAdvice = stringAdapter.fromJson(reader)
                2 -> requestAccess = stringAdapter.fromJson(reader)
                3 -> travelGuidance = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return DestinationSettings(visaInformation, travelAdvice, requestAccess, travelGuidance)
    }

    override fun toJson(writer: JsonWriter, value_: DestinationSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null properties are still written with their name, and whether they appear as null in
        // the output depends on the writer's serializeNulls setting.
        writer.name("visa_information") ; stringAdapter.toJson(writer, value_.visaInformation)
        writer.name("travel_advice")    ; stringAdapter.toJson(writer, value_.travelAdvice)
        writer.name("request_access")   ; stringAdapter.toJson(writer, value_.requestAccess)
        writer.name("travel_guidance")  ; stringAdapter.toJson(writer, value_.travelGuidance)
        writer.endObject()
    }
}
