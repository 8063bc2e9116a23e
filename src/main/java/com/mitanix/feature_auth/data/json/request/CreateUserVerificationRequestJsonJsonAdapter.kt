/*
 * Moshi adapter for CreateUserVerificationRequestJson; it hands the nested object to the
 * VerificationJson adapter obtained from the given Moshi instance.
 */
package com.mitanix.feature_auth.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.mitanix.feature_auth.data.json.entity.VerificationJson
import com.squareup.moshi.internal.Util

class CreateUserVerificationRequestJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateUserVerificationRequestJson>() {
  /**
   * With a single key, selectName returns 0 for verification and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("verification")

  private val verificationAdapter: JsonAdapter<VerificationJson> =
      moshi.adapter(VerificationJson::class.java, emptySet(), "verification")

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("CreateUserVerificationRequestJson").append(')') }

  override fun fromJson(reader: JsonReader): CreateUserVerificationRequestJson {
    var verification: VerificationJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null value and a missing key fail differently: unexpectedNull is thrown here, and
        // missingProperty is thrown at construction.
        0 -> verification = verificationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "verification", "verification", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No parameter has a default, so no mask or reflective constructor is needed, and the primary
    // constructor is always used.
    return CreateUserVerificationRequestJson(
      verification = verification ?: throw Util.missingProperty("verification", "verification",
          reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CreateUserVerificationRequestJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("verification")
    // The nested object is written through the VerificationJson adapter, so its field names come
    // from that adapter.
    verificationAdapter.toJson(writer, value.verification)
    writer.endObject()
  }
}
