/*
 * Reads and writes GetPublicTransportResponseJson as a JSON object with one key, "transports".
 * Reading walks the object's fields and matches each name against a prepared options table. It
 * hands the list value to a Moshi adapter for List<PublicTransportJson> and skips any other key.
 * An explicit null raises an error at once, while a missing key raises one only after the object
 * is closed. Writing emits the same single key and refuses a null value.
 */
package com.mitanix.component_transport.data.json.response

import com.mitanix.component_transport.data.json.entity.PublicTransportJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * @suppress
 */
@Suppress(

)
public class GetPublicTransportResponseJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetPublicTransportResponseJson>() {
  /**
   * selectName returns 0 when the name matches "transports", and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("transports")

  /**
   * The list adapter is looked up once, at construction, with no qualifier annotations;
   * "transports" is the property name used in its error messages.
   */
  private val listOfPublicTransportJsonAdapter: JsonAdapter<List<PublicTransportJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PublicTransportJson::class.java),
      emptySet(), "transports")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("GetPublicTransportResponseJson").append(')') }

  public override fun fromJson(reader: JsonReader): GetPublicTransportResponseJson {
    var transports: List<PublicTransportJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If "transports" appears twice, the later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> transports = listOfPublicTransportJsonAdapter.fromJson(reader) ?:
            throw unexpectedNull("transports", "transports", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs only after endObject, so the whole object is consumed before a missing field
    // is reported.
    return GetPublicTransportResponseJson(
        transports = transports ?: throw missingProperty("transports", "transports", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetPublicTransportResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transports")
    listOfPublicTransportJsonAdapter.toJson(writer, value_.transports)
    writer.endObject()
  }
}
