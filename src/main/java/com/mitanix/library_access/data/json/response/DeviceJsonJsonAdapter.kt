/*
 * Reads and writes DeviceJson by matching eleven JSON keys through one Options table and three
 * delegate adapters. A nullable String adapter serves ten text fields, a separate String adapter
 * serves id, and an Any adapter serves os. fromJson fills local variables while it scans the
 * object, then builds DeviceJson after endObject. Among the fields, only id can fail a read.
 * toJson emits every key in the Options order.
 */
package com.mitanix.library_access.data.json.response

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DeviceJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeviceJson>() {
    /**
     * Positions in this list are the numbers 0 through 10 matched in fromJson, so inserting or
     * reordering a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("external_id", "id", "manufacturer", "model", "name",
        "os", "platform", "state", "type", "wallet", "wireless_technology")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "externalId")

    /**
     * This adapter is typed as non-null, yet fromJson still tests its result and throws, so a JSON
     * null id is rejected rather than stored.
     */
    private val stringAdapter1: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Moshi's Object adapter turns a JSON value into a Map, List, String, Double, Boolean or null,
     * so os keeps whatever shape arrives; for example, {"name":"x"} becomes a Map.
     */
    private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "os")

    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("DeviceJson").append(')') }

    public override fun fromJson(reader: JsonReader): DeviceJson {
        var externalId: String? = null
        var id: String? = null
        var manufacturer: String? = null
        var model: String? = null
        var name: String? = null
        var os: Any? = null
        var platform: String? = null
        var state: String? = null
        var type: String? = null
        var wallet: String? = null
        var wirelessTechnology: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matching name and returns its index. A repeated key overwrites
            // the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> externalId = stringAdapter.fromJson(reader)
                1 -> {
                    id = stringAdapter1.fromJson(reader)
                    // An id that is present but null fails here, at the offending key. An absent
                    // id fails later, through missingProperty.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                2 -> manufacturer = stringAdapter.fromJson(reader)
                3 -> model = stringAdapter.fromJson(reader)
                4 -> name = stringAdapter.fromJson(reader)
                5 -> os = anyAdapter.fromJson(reader)
                6 -> platform = stringAdapter.fromJson(reader)
                7 -> state = stringAdapter.fromJson(reader)
                8 -> type = stringAdapter.fromJson(reader)
                9 -> wallet = stringAdapter.fromJson(reader)
                10 -> wirelessTechnology = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped name and value together, so extra fields in the
                    // input do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeviceJson(
            externalId = externalId,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            manufacturer = manufacturer,
            model = model,
            name = name,
            os = os,
            platform = platform,
            state = state,
            type = type,
            wallet = wallet,
            wirelessTechnology = wirelessTechnology,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DeviceJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        // Null fields are still passed to the delegate adapters; whether they appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("external_id")
        stringAdapter.toJson(writer, value_.externalId)
        writer.name("id")
        stringAdapter1.toJson(writer, value_.id)
        writer.name("manufacturer")
        stringAdapter.toJson(writer, value_.manufacturer)
        writer.name("model")
        stringAdapter.toJson(writer, value_.model)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("os")
        anyAdapter.toJson(writer, value_.os)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("wallet")
        stringAdapter.toJson(writer, value_.wallet)
        writer.name("wireless_technology")
        stringAdapter.toJson(writer, value_.wirelessTechnology)
        writer.endObject()
    }
}
