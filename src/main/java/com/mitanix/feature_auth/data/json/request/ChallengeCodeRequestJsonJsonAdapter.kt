/*
 * Converts ChallengeCodeRequestJson to and from JSON with Moshi. fromJson reads keys in any order
 * into local variables and records in a bit mask which defaulted parameters appeared. It then
 * builds the object with the plain constructor, or with the Kotlin synthetic defaults constructor
 * found by reflection and cached when any defaulted key was absent. toJson writes all six fields
 * in declaration order.
 */
package com.mitanix.feature_auth.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChallengeCodeRequestJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChallengeCodeRequestJson>() {
  /**
   * The order of names here fixes the indices that selectName returns, and both the when branches
   * in fromJson and the mask bit numbers depend on them, so reordering one without the others
   * misroutes fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "client_id",
      "grant_type", "company_id", "location_id", "agree_with_privacy")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  /**
   * Uses the boxed Long type so a JSON null maps to a Kotlin null; the same adapter serves both
   * company_id and location_id.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "company_id")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "agree_with_privacy")

  /**
   * Set after the first reflective lookup and reused afterwards; volatile so other threads see the
   * stored value, and two threads racing only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ChallengeCodeRequestJson>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ChallengeCodeRequestJson").append(')') }

  override fun fromJson(reader: JsonReader): ChallengeCodeRequestJson {
    var email: String? = null
    var client_id: String? = null
    var grant_type: String? = null
    var company_id: Long? = null
    var location_id: Long? = null
    var agree_with_privacy: Boolean? = null
    // One bit per constructor parameter, all set at the start to mean "use the default"; a branch
    // clears bit n for parameter n when its key appears, even if the value is a JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required strings reject an explicit JSON null here, while an absent key is caught later
        // by missingProperty.
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        1 -> client_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_id",
            "client_id", reader)
        2 -> grant_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("grant_type",
            "grant_type", reader)
        3 -> {
          company_id = longAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          location_id = longAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          agree_with_privacy = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc7 is -1 with bits 3, 4 and 5 cleared, so this path runs only when all three
    // optional keys appeared. Example: if only company_id is present, mask0 is 0xfffffff7, which
    // takes the reflective path, and the still-set bits 4 and 5 tell the constructor to default
    // location_id and agree_with_privacy.
    if (mask0 == 0xffffffc7.toInt()) {
      // All parameters with defaults were present, call the constructor directly.
      return ChallengeCodeRequestJson(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        client_id = client_id ?: throw Util.missingProperty("client_id", "client_id", reader),
        grant_type = grant_type ?: throw Util.missingProperty("grant_type", "grant_type", reader),
        company_id = company_id,
        location_id = location_id,
        agree_with_privacy = agree_with_privacy
      )
    }
    // Reflectively invoke the synthetic defaults constructor.
    val localConstructor: Constructor<ChallengeCodeRequestJson> = this.constructorRef ?:
        ChallengeCodeRequestJson::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
        Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // Arguments follow the synthetic constructor's shape: the six values, then the mask saying
    // which ones to replace with defaults, then a null marker; required fields still throw if they
    // are missing.
    return localConstructor.newInstance(
        email ?: throw Util.missingProperty("email", "email", reader),
        client_id ?: throw Util.missingProperty("client_id", "client_id", reader),
        grant_type ?: throw Util.missingProperty("grant_type", "grant_type", reader),
        company_id,
        location_id,
        agree_with_privacy,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: ChallengeCodeRequestJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("client_id")
    stringAdapter.toJson(writer, value.client_id)
    writer.name("grant_type")
    stringAdapter.toJson(writer, value.grant_type)
    writer.name("company_id")
    // The name is written for optional fields even when the value is null, and the null is passed
    // to the boxed adapter unchanged.
    longAdapter.toJson(writer, value.company_id)
    writer.name("location_id")
    longAdapter.toJson(writer, value.location_id)
    writer.name("agree_with_privacy")
    booleanAdapter.toJson(writer, value.agree_with_privacy)
    writer.endObject()
  }
}
