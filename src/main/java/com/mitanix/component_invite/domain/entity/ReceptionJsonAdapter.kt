/*
 * Converts Reception to and from a JSON object field by field, without reflection. fromJson
 * matches each key by index against options, reads the value with one of the child adapters built
 * once in the constructor, and builds the Reception only after the closing brace. toJson hands off
 * to the writer extension, which writes all six keys in a fixed order. id and name must be present
 * and non-null; the other four may be absent or null.
 */
package com.mitanix.component_invite.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class ReceptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Reception>() {
    /**
     * Each name's position here is the case number used in fromJson, so reordering this list
     * without reordering the cases would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "uuid",
        "createdAt",
        "updatedAt",
        "name",
        "isCompanyDefault",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "id",
    )

    /**
     * This one nullable String adapter reads and writes uuid, createdAt and updatedAt alike.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "uuid",
    )

    /**
     * Typed as non-null because name is required; a JSON null is turned into an error in fromJson
     * rather than here.
     */
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can come back as null instead of
     * failing as a primitive would.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isCompanyDefault",
    )

    override fun fromJson(reader: JsonReader): Reception? {
        // Every local starts null so that, after the loop, a key that never appeared can be told
        // apart from one that was read.
        var id: Long? = null
        var uuid: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var name: String? = null
        var isCompanyDefault: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null id fails here with unexpectedNull; an id that never appears
                // fails later with missingProperty when the object is built.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )
                1 -> uuid = stringAdapter.fromJson(reader)
                2 -> createdAt = stringAdapter.fromJson(reader)
                3 -> updatedAt = stringAdapter.fromJson(reader)
                4 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader,
                )
                5 -> isCompanyDefault = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Keys not in options are dropped together with their whole value, so extra
                    // fields in the input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key overwrites the earlier value; for example, "id":1 followed by "id":2
        // yields id 2.
        return Reception(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            uuid = uuid,
            createdAt = createdAt,
            updatedAt = updatedAt,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            isCompanyDefault = isCompanyDefault,
        )
    }

    override fun toJson(writer: JsonWriter, value: Reception?) {
        writer.writeReception(value)
    }

    public fun JsonWriter.writeReception(value: Reception?) {
        // Null is rejected instead of being written as JSON null; a caller that needs nulls wraps
        // this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        // Null optional fields go through the writer as nulls, so whether their keys appear in the
        // output depends on the writer's serializeNulls setting.
        name("id")
        longAdapter.toJson(this, value.id)
        name("uuid")
        stringAdapter.toJson(this, value.uuid)
        name("createdAt")
        stringAdapter.toJson(this, value.createdAt)
        name("updatedAt")
        stringAdapter.toJson(this, value.updatedAt)
        name("name")
        nameAdapter.toJson(this, value.name)
        name("isCompanyDefault")
        booleanAdapter.toJson(this, value.isCompanyDefault)
        endObject()
    }

    /**
     * The capacity 31 matches the result exactly: 21 characters for the prefix, 9 for Reception
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Reception").append(')')
    }
}
