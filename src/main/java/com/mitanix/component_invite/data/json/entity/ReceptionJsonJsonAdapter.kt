/*
 * Converts ReceptionJson to and from JSON objects keyed by its property names. fromJson gathers
 * each known key's value into a local nullable variable and then calls the constructor once at the
 * end. No parameter has a default, so no mask or reflection is needed. The required id and name
 * are checked twice: a JSON null fails as soon as it is read, while a missing key fails only after
 * the whole object has been consumed.
 */
package com.mitanix.component_invite.data.json.entity

import com.mitanix.baseapp.data.json.entity.LocationJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

@Suppress("unused", "DEPRECATION")
public class ReceptionJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReceptionJson>() {
  /**
   * The index order here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid", "created_at",
      "updated_at", "name", "location", "is_company_default")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "id")

  /**
   * Shared by uuid, created_at and updated_at, which all have type String?.
   */
  private val uuidAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  /**
   * Declared non-null, but fromJson can still return null for a JSON null, which is why its result
   * is checked below.
   */
  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val locationAdapter: JsonAdapter<LocationJson?> = moshi.adapter(LocationJson::class.java,
      emptySet(), "location")

  private val isCompanyDefaultAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_company_default")

  override fun toJson(writer: JsonWriter, `value`: ReceptionJson?) {
    writeReceptionJson(writer, value)
  }

  override fun fromJson(reader: JsonReader): ReceptionJson {
    reader.beginObject()
    var idProperty: Long? = null
    var uuidProperty: String? = null
    var created_atProperty: String? = null
    var updated_atProperty: String? = null
    var nameProperty: String? = null
    var locationProperty: LocationJson? = null
    var is_company_defaultProperty: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key that is present but holds null fails here, before the constructor is reached.
          idProperty = idAdapter.fromJson(reader) ?: throw
              JsonUtil.unexpectedNull("id", "id", reader)
        }
        1 -> uuidProperty = uuidAdapter.fromJson(reader)
        2 -> created_atProperty = uuidAdapter.fromJson(reader)
        3 -> updated_atProperty = uuidAdapter.fromJson(reader)
        4 -> {
          nameProperty = nameAdapter.fromJson(reader) ?: throw
              JsonUtil.unexpectedNull("name", "name", reader)
        }
        5 -> locationProperty = locationAdapter.fromJson(reader)
        6 -> is_company_defaultProperty = isCompanyDefaultAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An id or name that never appeared is still null here and raises missingProperty; for
    // example, {"id": 3} fails on name.
    return ReceptionJson(
        id = idProperty ?: throw JsonUtil.missingProperty("id", "id", reader),
        uuid = uuidProperty,
        created_at = created_atProperty,
        updated_at = updated_atProperty,
        name = nameProperty ?: throw JsonUtil.missingProperty("name", "name", reader),
        location = locationProperty,
        is_company_default = is_company_defaultProperty
    )
  }

  private fun writeReceptionJson(writer: JsonWriter, `value`: ReceptionJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("uuid")
    uuidAdapter.toJson(writer, value.uuid)
    writer.name("created_at")
    uuidAdapter.toJson(writer, value.created_at)
    writer.name("updated_at")
    uuidAdapter.toJson(writer, value.updated_at)
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("location")
    locationAdapter.toJson(writer, value.location)
    writer.name("is_company_default")
    isCompanyDefaultAdapter.toJson(writer, value.is_company_default)
    writer.endObject()
  }

  /**
   * 35 is the exact length: 21 for the prefix, 13 for ReceptionJson and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ReceptionJson").append(')') }
}
