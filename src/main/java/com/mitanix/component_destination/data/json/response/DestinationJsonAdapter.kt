/*
 * Reads and writes Destination as a flat JSON object of 25 snake_case keys. fromJson starts every
 * field as null and fills each one from its matching key, whatever order the keys come in. It
 * skips unknown keys and builds the Destination only after endObject, where a missing id throws.
 * writeDestination emits all 25 keys in options order and passes null fields to their adapters.
 * The adapters are created once per instance from the constructor's Moshi and reused for every
 * value.
 */
package com.mitanix.component_destination.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.internal.Util

class DestinationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Destination>() {
  /**
   * selectName returns a key's position in this list, so 0 is access and 24 is zip. The when
   * branches in fromJson depend on this order, so inserting a key shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access", "address",
      "city", "country_iso", "country_name", "email", "guardrail_description",
      "id", "image", "is_my_destination", "latitude", "longitude", "name",
      "region", "risk_medical", "risk_travel", "risk_count", "risk_custom",
      "supports_digital_badges", "timezone", "transportation_description",
      "transportation_tier", "travel_status", "type", "zip")

  /**
   * Nullable, so a JSON null or an absent access key leaves the field null.
   */
  private val accessAdapter: JsonAdapter<DestinationAccess?> =
      moshi.adapter(DestinationAccess::class.java, emptySet(), "access")

  /**
   * One adapter serves all 17 nullable string fields, from address to zip.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address")

  /**
   * Kept apart from stringAdapter because its result is treated as non-null; a JSON null id throws
   * in fromJson.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val imageAdapter: JsonAdapter<ImageJson?> = moshi.adapter(ImageJson::class.java,
      emptySet(), "image")

  /**
   * javaObjectType gives the boxed Boolean, so a JSON null decodes to null instead of failing as a
   * primitive read would. It is used for is_my_destination and supports_digital_badges.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isMyDestination")

  /**
   * Shared by latitude and longitude; boxed for the same reason.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  /**
   * Used only for risk_count; a fractional or out-of-range number is rejected by the reader.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "riskCount")

  public override fun toJson(writer: JsonWriter, `value`: Destination?) {
    writeDestination(writer, `value`)
  }

  /**
   * Each local stays null unless its key appears, so an absent key and an explicit JSON null give
   * the same result for every field except id. A repeated key overwrites the earlier value.
   */
  public override fun fromJson(reader: JsonReader): Destination {
    var access: DestinationAccess? = null
    var address: String? = null
    var city: String? = null
    var countryIso: String? = null
    var countryName: String? = null
    var email: String? = null
    var guardrailDescription: String? = null
    var id: String? = null
    var image: ImageJson? = null
    var isMyDestination: Boolean? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var name: String? = null
    var region: String? = null
    var riskMedical: String? = null
    var riskTravel: String? = null
    var riskCount: Int? = null
    var riskCustom: String? = null
    var supportsDigitalBadges: Boolean? = null
    var timezone: String? = null
    var transportationDescription: String? = null
    var transportationTier: String? = null
    var travelStatus: String? = null
    var type: String? = null
    var zip: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          access = accessAdapter.fromJson(reader)
        }
        1 -> {
          address = stringAdapter.fromJson(reader)
        }
        2 -> {
          city = stringAdapter.fromJson(reader)
        }
        3 -> {
          countryIso = stringAdapter.fromJson(reader)
        }
        4 -> {
          countryName = stringAdapter.fromJson(reader)
        }
        5 -> {
          email = stringAdapter.fromJson(reader)
        }
        6 -> {
          guardrailDescription = stringAdapter.fromJson(reader)
        }
        7 -> {
          // A JSON null for id throws at once, naming both the property and the JSON key.
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        8 -> {
          image = imageAdapter.fromJson(reader)
        }
        9 -> {
          isMyDestination = booleanAdapter.fromJson(reader)
        }
        10 -> {
          latitude = doubleAdapter.fromJson(reader)
        }
        11 -> {
          longitude = doubleAdapter.fromJson(reader)
        }
        12 -> {
          name = stringAdapter.fromJson(reader)
        }
        13 -> {
          region = stringAdapter.fromJson(reader)
        }
        14 -> {
          riskMedical = stringAdapter.fromJson(reader)
        }
        15 -> {
          riskTravel = stringAdapter.fromJson(reader)
        }
        16 -> {
          riskCount = integerAdapter.fromJson(reader)
        }
        17 -> {
          riskCustom = stringAdapter.fromJson(reader)
        }
        18 -> {
          supportsDigitalBadges = booleanAdapter.fromJson(reader)
        }
        19 -> {
          timezone = stringAdapter.fromJson(reader)
        }
        20 -> {
          transportationDescription = stringAdapter.fromJson(reader)
        }
        21 -> {
          transportationTier = stringAdapter.fromJson(reader)
        }
        22 -> {
          travelStatus = stringAdapter.fromJson(reader)
        }
        23 -> {
          type = stringAdapter.fromJson(reader)
        }
        24 -> {
          zip = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value keeps the reader aligned on the next key; nested objects
          // or arrays are skipped whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // id is checked only here, after the whole object is read, so input with no id key fails with
    // missingProperty. The keys risk_medical, risk_travel, travel_status and type go into
    // underscore-prefixed parameters.
    return Destination(
      access = access,
      address = address,
      city = city,
      countryIso = countryIso,
      countryName = countryName,
      email = email,
      guardrailDescription = guardrailDescription,
      id = id ?: throw Util.missingProperty("id", "id", reader),
      image = image,
      isMyDestination = isMyDestination,
      latitude = latitude,
      longitude = longitude,
      name = name,
      region = region,
      _riskMedical = riskMedical,
      _riskTravel = riskTravel,
      riskCount = riskCount,
      riskCustom = riskCustom,
      supportsDigitalBadges = supportsDigitalBadges,
      timezone = timezone,
      transportationDescription = transportationDescription,
      transportationTier = transportationTier,
      _travelStatus = travelStatus,
      _type = type,
      zip = zip,
    )
  }

  /**
   * Throws on a null Destination; wrapping with nullSafe writes JSON null instead. Keys are
   * written in options order, so fromJson reads the output back into the same fields.
   */
  public fun writeDestination(writer: JsonWriter, `value`: Destination?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access")
    // Null fields go to their adapters unchanged; whether the key then appears with null depends
    // on the writer's serializeNulls setting.
    accessAdapter.toJson(writer, value.access)
    writer.name("address")
    stringAdapter.toJson(writer, value.address)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("country_iso")
    stringAdapter.toJson(writer, value.countryIso)
    writer.name("country_name")
    stringAdapter.toJson(writer, value.countryName)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("guardrail_description")
    stringAdapter.toJson(writer, value.guardrailDescription)
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("image")
    imageAdapter.toJson(writer, value.image)
    writer.name("is_my_destination")
    booleanAdapter.toJson(writer, value.isMyDestination)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("region")
    stringAdapter.toJson(writer, value.region)
    writer.name("risk_medical")
    // The raw underscore-prefixed values are written, so a round trip keeps the input's original
    // strings.
    stringAdapter.toJson(writer, value._riskMedical)
    writer.name("risk_travel")
    stringAdapter.toJson(writer, value._riskTravel)
    writer.name("risk_count")
    integerAdapter.toJson(writer, value.riskCount)
    writer.name("risk_custom")
    stringAdapter.toJson(writer, value.riskCustom)
    writer.name("supports_digital_badges")
    booleanAdapter.toJson(writer, value.supportsDigitalBadges)
    writer.name("timezone")
    stringAdapter.toJson(writer, value.timezone)
    writer.name("transportation_description")
    stringAdapter.toJson(writer, value.transportationDescription)
    writer.name("transportation_tier")
    stringAdapter.toJson(writer, value.transportationTier)
    writer.name("travel_status")
    stringAdapter.toJson(writer, value._travelStatus)
    writer.name("type")
    stringAdapter.toJson(writer, value._type)
    writer.name("zip")
    stringAdapter.toJson(writer, value.zip)
    writer.endObject()
  }

  /**
   * Capacity 33 fits exactly: 21 prefix characters, 11 for the class name and the closing bracket.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Destination").append(')') }
}
