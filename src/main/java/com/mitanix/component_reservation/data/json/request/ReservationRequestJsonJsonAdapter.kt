/*
 * Converts ReservationRequestJson to and from JSON with Moshi, using one cached adapter per
 * property type; both date properties share the string adapter. fromJson needs date_from, date_to
 * and reservations_product_id to be present and non-null. additional_info_text and fields may be
 * absent, and a bitmask records which of those two were seen. If both were seen, it calls the
 * primary constructor; otherwise it calls the Kotlin defaults constructor, which is looked up by
 * reflection once and kept in a volatile field. toJson emits the five names in declaration order.
 */
package com.mitanix.component_reservation.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ReservationRequestJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReservationRequestJson>() {
  /**
   * Position in this list is the index that selectName returns, and the when branches 0 to 4
   * depend on this order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("date_from", "date_to", "reservations_product_id",
      "additional_info_text", "fields")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "date_from")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "reservations_product_id")

  /**
   * This is kept apart from stringAdapter because additional_info_text accepts JSON null, which
   * the required string branches reject with unexpectedNull.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "additional_info_text")

  private val fieldsAdapter: JsonAdapter<List<CreateEditReservationAddOnFieldJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CreateEditReservationAddOnFieldJson::class.java), emptySet(), "fields")

  @Volatile
  private var nullableConstructorAccessor: Constructor<ReservationRequestJson>? = null
  public override fun fromJson(reader: JsonReader): ReservationRequestJson {
    var date_from: String? = null
    var date_to: String? = null
    var reservations_product_id: Long? = null
    var additional_info_text: String? = null
    var fields: List<CreateEditReservationAddOnFieldJson>? = null
    // A cleared bit marks a defaulted constructor parameter that was read from JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> { date_from = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("date_from", "date_from", reader) }
        1 -> { date_to = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("date_to", "date_to", reader) }
        // A JSON null here throws at once, while an absent key is reported only after the object
        // ends, through missingProperty.
        2 -> { reservations_product_id = this.longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("reservations_product_id", "reservations_product_id", reader) }
        3 -> {
          additional_info_text = this.nullableStringAdapter.fromJson(reader)
          // Bits 3 and 4 match the constructor positions of the two defaulted parameters; clearing
          // a bit records that the key appeared, even if its value was null.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          fields = this.fieldsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xffffffe7 is -1 with bits 3 and 4 cleared, meaning both optional keys were present. For
    // example, JSON with only additional_info_text leaves mask0 at 0xfffffff7, which falls through
    // to the defaults constructor.
    if (mask0 == 0xffffffe7.toInt()) {
      return ReservationRequestJson(
        date_from = date_from ?: throw Util.missingProperty("date_from", "date_from", reader),
        date_to = date_to ?: throw Util.missingProperty("date_to", "date_to", reader),
        reservations_product_id = reservations_product_id ?: throw Util.missingProperty("reservations_product_id", "reservations_product_id", reader),
        additional_info_text = additional_info_text,
        fields = fields
      )
    }
    // Missing defaulted properties go through the synthetic defaults constructor
    val localNullableConstructorAccessor = nullableConstructorAccessor
    val constructor: Constructor<ReservationRequestJson>
    if (localNullableConstructorAccessor == null) {
      constructor =
          ReservationRequestJson::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Long::class.javaPrimitiveType, String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.nullableConstructorAccessor = constructor
    } else {
      constructor = localNullableConstructorAccessor
    }
    // The defaults constructor takes the mask after the declared parameters, and each set bit
    // makes it substitute the null default; the trailing null fills the marker slot.
    return constructor.newInstance(
          date_from ?: throw Util.missingProperty("date_from", "date_from", reader),
          date_to ?: throw Util.missingProperty("date_to", "date_to", reader),
          reservations_product_id ?: throw Util.missingProperty("reservations_product_id", "reservations_product_id", reader),
          additional_info_text,
          fields,
          mask0,
          null)
  }

  /**
   * Null properties are handed to the writer as nulls, and whether their names appear in the
   * output depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: ReservationRequestJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date_from")
    this.stringAdapter.toJson(writer, value_.date_from)
    writer.name("date_to")
    this.stringAdapter.toJson(writer, value_.date_to)
    writer.name("reservations_product_id")
    this.longAdapter.toJson(writer, value_.reservations_product_id)
    writer.name("additional_info_text")
    this.nullableStringAdapter.toJson(writer, value_.additional_info_text)
    writer.name("fields")
    this.fieldsAdapter.toJson(writer, value_.fields)
    writer.endObject()
  }

  /**
   * Capacity 44 equals the exact length of the built string.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ReservationRequestJson").append(')') }
}
