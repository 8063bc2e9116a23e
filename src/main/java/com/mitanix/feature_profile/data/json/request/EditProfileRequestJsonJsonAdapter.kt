/*
 * Reads and writes EditProfileRequestJson as a JSON object with one key, user, and hands the
 * nested value to Moshi's UserJson adapter. Reading fails if user is absent or JSON null. Other
 * keys are skipped.
 */
package com.mitanix.feature_profile.data.json.request

import com.mitanix.baseapp.data.json.entity.UserJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class EditProfileRequestJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<EditProfileRequestJson>() {
  /**
   * Only user is recognised. selectName returns 0 for it and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user")

  private val userAdapter: JsonAdapter<UserJson> = moshi.adapter(UserJson::class.java, setOf(),
      "user")

  /**
   * A capacity of 44 equals the 21 + 22 + 1 characters appended.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("EditProfileRequestJson")
      append(')')
  }

  public override fun fromJson(reader: JsonReader): EditProfileRequestJson {
    var user: UserJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            user = userAdapter.fromJson(reader)
            // An explicit null for user fails at once with the key named, instead of being treated
            // as missing.
            if (user == null) {
                throw unexpectedNull("user", "user", reader)
            }
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the object ends without user ever being set, missingProperty is thrown, so {} is
    // rejected.
    return EditProfileRequestJson(
      user = user ?: throw missingProperty("user", "user", reader)
    )
  }

  /**
   * Null is refused here; use nullSafe() to write null.
   */
  public override fun toJson(writer: JsonWriter, `value_`: EditProfileRequestJson?): Unit {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    userAdapter.toJson(writer, `value_`.user)
    writer.endObject()
  }
}
