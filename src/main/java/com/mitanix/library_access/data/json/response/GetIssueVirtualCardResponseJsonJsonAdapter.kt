/*
 * Reads and writes GetIssueVirtualCardResponseJson, using a Boolean adapter for success and a
 * nullable String adapter for invitation_code. Values are gathered during the scan, and the object
 * is built after endObject. At that point a missing success throws JsonDataException via
 * missingProperty. An absent or null invitation_code simply stays null.
 */
package com.mitanix.library_access.data.json.response

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class GetIssueVirtualCardResponseJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetIssueVirtualCardResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success", "invitation_code")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "success")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "invitationCode")

    /**
     * Capacity 53 is 21 prefix characters plus 31 for the class name plus 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("GetIssueVirtualCardResponseJson").append(')') }

    public override fun fromJson(reader: JsonReader): GetIssueVirtualCardResponseJson {
        // Kept as a nullable Boolean so that null can mean success was never seen until the object
        // ends.
        var success: Boolean? = null
        var invitationCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    success = booleanAdapter.fromJson(reader)
                    // A JSON null for success fails the read, while false is a valid value and
                    // passes.
                    if (success == null) {
                        throw Util.unexpectedNull("success", "success", reader)
                    }
                }
                1 -> invitationCode = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetIssueVirtualCardResponseJson(
            success = success ?: throw Util.missingProperty("success", "success", reader),
            invitationCode = invitationCode,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: GetIssueVirtualCardResponseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("invitation_code")
        stringAdapter.toJson(writer, value_.invitationCode)
        writer.endObject()
    }
}
