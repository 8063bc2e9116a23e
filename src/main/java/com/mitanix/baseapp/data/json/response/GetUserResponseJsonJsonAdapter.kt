/*
 * Converts between a JSON object with a single user key and GetUserResponseJson, handing the
 * nested value to Moshi's adapter for UserJson. fromJson walks the object's names, keeps the user
 * value and skips every other name, then requires that user appeared; toJson writes that one key
 * back.
 */
package com.mitanix.baseapp.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.mitanix.baseapp.data.json.entity.UserJson

public class GetUserResponseJsonJsonAdapter(moshi: Moshi) :
        JsonAdapter<GetUserResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user")

    private val userAdapter: JsonAdapter<UserJson> = moshi.adapter(UserJson::class.java, emptySet(), "user")

    override fun fromJson(reader: JsonReader): GetUserResponseJson {
        var user: UserJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for user throws here instead of being stored; if user repeats, the
                // later value overwrites the earlier one.
                0 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no user key leaves user null after the loop, so missingProperty throws
        // here.
        return GetUserResponseJson(
                user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetUserResponseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.endObject()
    }

    /**
     * The capacity 41 is the exact length: 21 for the prefix, 19 for GetUserResponseJson and 1 for
     * the closing parenthesis.
     */
    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("GetUserResponseJson").append(')')
        }
}
