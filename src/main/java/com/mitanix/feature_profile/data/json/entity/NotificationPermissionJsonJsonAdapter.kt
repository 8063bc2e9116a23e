/*
 * Converts NotificationPermissionJson to and from a JSON object with the keys uuid, enabled and
 * name. Reading fills three locals by matching each key's index in options, then builds the object
 * once the JSON object ends. Writing emits the three keys in a fixed order.
 */
package com.mitanix.feature_profile.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NotificationPermissionJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationPermissionJson>() {
    /**
     * selectName returns 0, 1 or 2 for uuid, enabled and name. The when in fromJson depends on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "enabled", "name")

    /**
     * One String adapter is shared by uuid and name.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
            "uuid")

    /**
     * Requests the boxed Boolean type, which matches the nullable enabled field.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            setOf(), "enabled")

    /**
     * A capacity of 48 equals the 21 + 26 + 1 characters appended.
     */
    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("NotificationPermissionJson")
        append(')')
    }

    /**
     * A missing key leaves its field null. If a key repeats, the last value read wins:
     * {"name":"a","name":"b"} gives name "b".
     */
    public override fun fromJson(reader: JsonReader): NotificationPermissionJson {
        var uuid: String? = null
        var enabled: Boolean? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uuid = stringAdapter.fromJson(reader)
                1 -> enabled = booleanAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NotificationPermissionJson(
            uuid = uuid,
            enabled = enabled,
            name = name
        )
    }

    /**
     * A null value is rejected rather than written. Callers must wrap the adapter with nullSafe()
     * to emit null.
     */
    public override fun toJson(writer: JsonWriter, `value_`: NotificationPermissionJson?): Unit {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, `value_`.uuid)
        writer.name("enabled")
        booleanAdapter.toJson(writer, `value_`.enabled)
        writer.name("name")
        stringAdapter.toJson(writer, `value_`.name)
        writer.endObject()
    }
}
