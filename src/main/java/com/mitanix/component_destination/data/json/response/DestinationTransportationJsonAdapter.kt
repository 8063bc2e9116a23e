/*
 * Converts between a JSON object and DestinationTransportation, reading keys by index into local
 * variables and constructing the object once the JSON object ends. Strings and the Boolean accept
 * null, the three Any-typed keys take whatever value Moshi builds for Any, such as maps, lists or
 * numbers, and id is the only required key. Unknown keys are skipped, repeated keys keep the last
 * value, and toJson always emits all ten keys in options order.
 */
package com.mitanix.component_destination.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ConstructorParameterNaming", "unused", "unchecked", "UNCHECKED_CAST")
class DestinationTransportationJsonAdapter(moshi: Moshi) : JsonAdapter<DestinationTransportation>() {

    /**
     * Positions here must match the when branches in fromJson, from 0 for app_link to 9 for
     * website.
     */
    private val options = JsonReader.Options.of(
        "app_link", "approved", "booking", "description",
        "external_id", "id", "name", "phone", "secure", "website"
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "appLink")
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "approved")
    /**
     * A separate adapter for id, where the last argument is the property name Moshi reports in
     * errors; a null result from it is rejected in fromJson rather than stored.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * javaObjectType requests the boxed Boolean, so a JSON null becomes a null secure instead of
     * failing as a primitive boolean would.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "secure")

    override fun fromJson(reader: JsonReader): DestinationTransportation {
        var appLink: String? = null
        var approved: Any? = null
        var booking: Any? = null
        var description: Any? = null
        var externalId: String? = null
        var id: String? = null
        var name: String? = null
        var phone: String? = null
        var secure: Boolean? = null
        var website: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> appLink = stringAdapter.fromJson(reader)
                1 -> approved = nullableAnyAdapter.fromJson(reader)
                2 -> booking = nullableAnyAdapter.fromJson(reader)
                3 -> description = nullableAnyAdapter.fromJson(reader)
                4 -> externalId = stringAdapter.fromJson(reader)
                // An explicit JSON null for id fails here with an unexpected-null error naming the
                // reader's path, while a missing key is only caught when the object is built.
                5 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                6 -> name = stringAdapter.fromJson(reader)
                7 -> phone = stringAdapter.fromJson(reader)
                8 -> secure = booleanAdapter.fromJson(reader)
                9 -> website = stringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // id can still be null here only if the key never appeared, which raises a
        // missing-property error; every other property is passed on as read, null included.
        return DestinationTransportation(
            appLink = appLink,
            approved = approved,
            booking = booking,
            description = description,
            externalId = externalId,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name,
            phone = phone,
            secure = secure,
            website = website
        )
    }

    /**
     * Throws for a null value instead of writing a JSON null, so callers that need nulls wrap this
     * adapter with nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value: DestinationTransportation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("app_link"); stringAdapter.toJson(writer, value.appLink)
        writer.name("approved"); nullableAnyAdapter.toJson(writer, value.approved)
        writer.name("booking"); nullableAnyAdapter.toJson(writer, value.booking)
        writer.name("description"); nullableAnyAdapter.toJson(writer, value.description)
        writer.name("external_id"); stringAdapter.toJson(writer, value.externalId)
        writer.name("id"); idAdapter.toJson(writer, value.id)
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        writer.name("phone"); stringAdapter.toJson(writer, value.phone)
        writer.name("secure"); booleanAdapter.toJson(writer, value.secure)
        writer.name("website"); stringAdapter.toJson(writer, value.website)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DestinationTransportation)"
}
