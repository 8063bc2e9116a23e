/*
 * Converts CreateInviteRequestJson to and from JSON with Moshi, passing each field to a child
 * adapter that is fetched from the Moshi instance once, at construction. fromJson accepts names in
 * any order, skips unknown ones and records in a bit mask which defaulted fields appeared.
 * Required fields are checked only after the whole object has been read. If every defaulted field
 * was present, the primary constructor is called; otherwise a reflective constructor, cached
 * across calls, fills the absent fields with their declared defaults. toJson writes all six fields
 * in a fixed order.
 */
package com.mitanix.component_invite.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.mitanix.component_invite.data.json.entity.GuestJson
import java.lang.reflect.Constructor

public class CreateInviteRequestJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateInviteRequestJson>() {
  /**
   * The index order here is what selectName returns, so it must match the when branches and the
   * mask bits in fromJson: index 3 clears bit 3, index 4 clears bit 4, and so on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date_from",
      "date_to",
      "guests",
      "language",
      "reception_id",
      "parking_allowed")

  /**
   * Both date_from and date_to are read and written through this one adapter.
   */
  private val dateFromAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "date_from")

  private val guestsAdapter: JsonAdapter<List<GuestJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GuestJson::class.java), emptySet(),
      "guests")

  /**
   * Serves both language and reception_id, and a null it returns is kept rather than rejected.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "language")

  private val parkingAllowedAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "parking_allowed")

  /**
   * Filled on the first fromJson that needs the defaults constructor. It is volatile so other
   * threads see the value, and a race only repeats the lookup.
   */
  @Volatile private var constructorCache: Constructor<CreateInviteRequestJson>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CreateInviteRequestJson").append(')') }

  override fun fromJson(reader: JsonReader): CreateInviteRequestJson {
    var date_from: String? = null
    var date_to: String? = null
    var guests: List<GuestJson>? = null
    var language: String? = null
    var reception_id: String? = null
    var parking_allowed: Boolean? = null
    // All bits start set, and each optional field clears its own bit when present: language clears
    // 0x8, reception_id 0x10 and parking_allowed 0x20.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required field that is present but null fails here with unexpectedNull, while one that
        // is absent fails only after endObject, with missingProperty.
        0 -> date_from = dateFromAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("date_from",
            "date_from", reader)
        1 -> date_to = dateFromAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("date_to",
            "date_to", reader)
        2 -> guests = guestsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("guests",
            "guests", reader)
        3 -> {
            language = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            reception_id = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
            // An explicit JSON null is stored as null and still clears the bit, so it does not
            // fall back to the false default.
            parking_allowed = parkingAllowedAdapter.fromJson(reader)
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
    // 0xffffffc7 is -1 with bits 3, 4 and 5 cleared, which means all three optional fields were
    // seen, even if some held null.
    if (mask0 == 0xffffffc7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CreateInviteRequestJson(
          date_from = date_from ?: throw Util.missingProperty("date_from", "date_from", reader),
          date_to = date_to ?: throw Util.missingProperty("date_to", "date_to", reader),
          guests = guests ?: throw Util.missingProperty("guests", "guests", reader),
          language = language,
          reception_id = reception_id,
          parking_allowed = parking_allowed)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorCache ?:
          CreateInviteRequestJson::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, List::class.java, String::class.java, String::class.java,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
      // Bits still set in mask tell the constructor which parameters take their defaults. For
      // example, if only language was sent, the mask is 0xfffffff7, so reception_id becomes null
      // and parking_allowed false. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          date_from ?: throw Util.missingProperty("date_from", "date_from", reader),
          date_to ?: throw Util.missingProperty("date_to", "date_to", reader),
          guests ?: throw Util.missingProperty("guests", "guests", reader),
          language,
          reception_id,
          parking_allowed,
          mask0,
          null)
    }
  }

  /**
   * A null value_ throws instead of writing null, while a non-null one always gets all six names.
   * Whether a null field value then appears depends on the writer.
   */
  override fun toJson(writer: JsonWriter, value_: CreateInviteRequestJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date_from")
    dateFromAdapter.toJson(writer, value_.date_from)
    writer.name("date_to")
    dateFromAdapter.toJson(writer, value_.date_to)
    writer.name("guests")
    guestsAdapter.toJson(writer, value_.guests)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("reception_id")
    stringAdapter.toJson(writer, value_.reception_id)
    writer.name("parking_allowed")
    parkingAllowedAdapter.toJson(writer, value_.parking_allowed)
    writer.endObject()
  }
}
