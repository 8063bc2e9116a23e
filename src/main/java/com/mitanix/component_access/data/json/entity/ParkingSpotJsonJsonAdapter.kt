/*
 * Converts ParkingSpotJson to and from a JSON object with Moshi. Reading walks the keys once,
 * matches each against a fixed name list, and decodes the value into a local through one of four
 * delegate adapters taken from the Moshi instance at construction; unknown keys are skipped. Nine
 * properties are required and non-null: an explicit null fails at its key, and an absent key fails
 * after the object closes. Writing emits all eleven keys in a fixed order.
 */
package com.mitanix.component_access.data.json.entity

import com.mitanix.baseapp.data.json.entity.LocationJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ParkingSpotJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ParkingSpotJson>() {
  /**
   * The order of these names sets the indexes selectName returns, so the when branches in fromJson
   * depend on it; inserting or moving a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "company_uuid",
      "location_uuid", "number", "occupied", "is_public", "status", "label", "type",
      "license_plate", "location")

  /**
   * One String adapter serves all seven required string properties, and fromJson checks each
   * result for null itself.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  /**
   * Its results go into the boxed locals occupied and isPublic, which stay null until their key is
   * read.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "occupied")

  /**
   * Same String type as stringAdapter, but its result is stored without a check, so license_plate
   * keeps a JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "license_plate")

  private val locationJsonAdapter: JsonAdapter<LocationJson?> = moshi.adapter(LocationJson::class.java,
      emptySet(), "location")

  override fun toString(): String {
    val s = StringBuilder(37).append("GeneratedJsonAdapter(").append("ParkingSpotJson")
        .append(')')
        .toString()
    return s
  }

  /**
   * Each local stays null until its key is read, so null after the loop means the key never
   * appeared. A repeated key overwrites the earlier value, so the last occurrence wins.
   */
  override fun fromJson(reader: JsonReader): ParkingSpotJson {
    reader.beginObject()

    var uuid: String? = null
    var companyUuid: String? = null
    var locationUuid: String? = null
    var number: String? = null
    var occupied: Boolean? = null
    var isPublic: Boolean? = null
    var status: String? = null
    var label: String? = null
    var type: String? = null
    var licensePlate: String? = null
    var location: LocationJson? = null
    while (reader.hasNext()) {
      // selectName gives the index of the matching options name or -1; for example the key
      // "status" gives 6.
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is consumed together with its value, nested objects included, so extra
          // fields do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          uuid = stringAdapter.fromJson(reader)
          // A present but null required value fails at once through unexpectedNull, which names
          // the property and the reader's path.
          if (uuid == null) {
            throw Util.unexpectedNull("uuid", "uuid", reader)
          }
        }
        1 -> {
          companyUuid = stringAdapter.fromJson(reader)
          if (companyUuid == null) {
            throw Util.unexpectedNull("company_uuid", "company_uuid", reader)
          }
        }
        2 -> {
          locationUuid = stringAdapter.fromJson(reader)
          if (locationUuid == null) {
            throw Util.unexpectedNull("location_uuid", "location_uuid", reader)
          }
        }
        3 -> {
          number = stringAdapter.fromJson(reader)
          if (number == null) {
            throw Util.unexpectedNull("number", "number", reader)
          }
        }
        4 -> {
          occupied = booleanAdapter.fromJson(reader)
          if (occupied == null) {
            throw Util.unexpectedNull("occupied", "occupied", reader)
          }
        }
        5 -> {
          isPublic = booleanAdapter.fromJson(reader)
          if (isPublic == null) {
            throw Util.unexpectedNull("is_public", "is_public", reader)
          }
        }
        6 -> {
          status = stringAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
        }
        7 -> {
          label = stringAdapter.fromJson(reader)
          if (label == null) {
            throw Util.unexpectedNull("label", "label", reader)
          }
        }
        8 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        // These two accept null and absence alike; both leave the local null.
        9 -> licensePlate = nullableStringAdapter.fromJson(reader)
        10 -> location = locationJsonAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Required keys are checked only after the whole object is read, in declaration order, so the
    // first gap is reported: an object lacking both number and status fails on number.
    if (uuid == null) {
      throw Util.missingProperty("uuid", "uuid", reader)
    }
    if (companyUuid == null) {
      throw Util.missingProperty("company_uuid", "company_uuid", reader)
    }
    if (locationUuid == null) {
      throw Util.missingProperty("location_uuid", "location_uuid", reader)
    }
    if (number == null) {
      throw Util.missingProperty("number", "number", reader)
    }
    if (occupied == null) {
      throw Util.missingProperty("occupied", "occupied", reader)
    }
    if (isPublic == null) {
      throw Util.missingProperty("is_public", "is_public", reader)
    }
    if (status == null) {
      throw Util.missingProperty("status", "status", reader)
    }
    if (label == null) {
      throw Util.missingProperty("label", "label", reader)
    }
    if (type == null) {
      throw Util.missingProperty("type", "type", reader)
    }
    return ParkingSpotJson(
        uuid = uuid,
        company_uuid = companyUuid,
        location_uuid = locationUuid,
        number = number,
        occupied = occupied,
        is_public = isPublic,
        status = status,
        label = label,
        type = type,
        license_plate = licensePlate,
        location = location
    )
  }

  /**
   * A null value is rejected with NullPointerException; callers who want null output need the
   * nullSafe wrapper the message names.
   */
  override fun toJson(writer: JsonWriter, value_: ParkingSpotJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as options, each followed by its value from the matching
    // delegate.
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)

    writer.name("company_uuid")
    stringAdapter.toJson(writer, value_.company_uuid)

    writer.name("location_uuid")
    stringAdapter.toJson(writer, value_.location_uuid)

    writer.name("number")
    stringAdapter.toJson(writer, value_.number)

    writer.name("occupied")
    booleanAdapter.toJson(writer, value_.occupied)

    writer.name("is_public")
    booleanAdapter.toJson(writer, value_.is_public)

    writer.name("status")
    stringAdapter.toJson(writer, value_.status)

    writer.name("label")
    stringAdapter.toJson(writer, value_.label)

    writer.name("type")
    stringAdapter.toJson(writer, value_.type)

    // A null license_plate becomes a JSON null, which the writer keeps or drops with its key
    // according to its serializeNulls setting.
    writer.name("license_plate")
    nullableStringAdapter.toJson(writer, value_.license_plate)

    writer.name("location")
    locationJsonAdapter.toJson(writer, value_.location)

    writer.endObject()
  }
}
