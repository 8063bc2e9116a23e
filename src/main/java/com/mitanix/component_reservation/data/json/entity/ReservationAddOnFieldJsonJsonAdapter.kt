/*
 * Converts ReservationAddOnFieldJson to and from JSON with Moshi. Reading walks the object key by
 * key, matches each name against a fixed option table and decodes into local variables that start
 * null, then builds the entity once the object ends. Writing emits all ten keys in a fixed order.
 * The per-type adapters are resolved once from the Moshi instance and shared between properties of
 * the same type.
 */
package com.mitanix.component_reservation.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ReservationAddOnFieldJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationAddOnFieldJson>() {

    /**
     * The position of each name is the number matched in fromJson; reordering or inserting a name
     * without updating those branches puts values into the wrong properties.
     */
    private val options = JsonReader.Options.of("id", "value", "max", "min", "options", "type", "required", "label", "fields", "parentId")

    /**
     * Also decodes parentId; the boxed type lets a JSON null decode to null.
     */
    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * Uses Moshi's Object adapter, so value becomes whatever the JSON holds: a string, a Boolean,
     * a Double for any number, a list or a map.
     */
    private val valueAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "value")

    /**
     * Shared by max and min.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "max")

    private val optionsAdapter: JsonAdapter<List<ReservationAddOnOptionJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ReservationAddOnOptionJson::class.java), emptySet(), "options")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "required")

    /**
     * Nested fields decode through the adapter Moshi resolves for this same type, so trees of any
     * depth are read recursively.
     */
    private val fieldsAdapter: JsonAdapter<List<ReservationAddOnFieldJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ReservationAddOnFieldJson::class.java), emptySet(), "fields")

    override fun fromJson(reader: JsonReader): ReservationAddOnFieldJson {
        var id: Int? = null
        var value: Any? = null
        var max: Long? = null
        var min: Long? = null
        var options: List<ReservationAddOnOptionJson>? = null
        var type: String? = null
        var required: Boolean? = null
        var label: String? = null
        var fields: List<ReservationAddOnFieldJson>? = null
        var parentId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = this.idAdapter.fromJson(reader)
                1 -> value = this.valueAdapter.fromJson(reader)
                2 -> max = this.longAdapter.fromJson(reader)
                3 -> min = this.longAdapter.fromJson(reader)
                4 -> options = this.optionsAdapter.fromJson(reader)
                5 -> type = this.stringAdapter.fromJson(reader)
                6 -> required = this.booleanAdapter.fromJson(reader)
                7 -> label = this.stringAdapter.fromJson(reader)
                8 -> fields = this.fieldsAdapter.fromJson(reader)
                9 -> parentId = this.idAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys match -1; both the name and its value are skipped, so extra
                    // JSON keys do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys absent from the JSON leave their property null, parentId included.
        return ReservationAddOnFieldJson(id, value, max, min, options, type, required, label, fields, parentId)
    }

    override fun toJson(writer: JsonWriter, value_: ReservationAddOnFieldJson?) {
        // Rejects a null entity; wrapping with nullSafe writes null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes every property, null ones included; whether nulls show up in the output depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(writer, value_.id)

        writer.name("value")
        this.valueAdapter.toJson(writer, value_.value)

        writer.name("max")
        this.longAdapter.toJson(writer, value_.max)

        writer.name("min")
        this.longAdapter.toJson(writer, value_.min)

        writer.name("options")
        this.optionsAdapter.toJson(writer, value_.options)

        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)

        writer.name("required")
        this.booleanAdapter.toJson(writer, value_.required)

        writer.name("label")
        this.stringAdapter.toJson(writer, value_.label)

        writer.name("fields")
        this.fieldsAdapter.toJson(writer, value_.fields)

        writer.name("parentId")
        this.idAdapter.toJson(writer, value_.parentId)
        writer.endObject()
    }

    override fun toString(): String {
        // 47 is only the builder's initial capacity.
        val sb = StringBuilder(47)
        sb.append("GeneratedJsonAdapter(").append("ReservationAddOnFieldJson").append(')')
        return sb.toString()
    }
}
