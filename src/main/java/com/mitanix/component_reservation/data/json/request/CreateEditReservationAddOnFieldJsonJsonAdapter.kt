/*
 * Converts CreateEditReservationAddOnFieldJson to and from JSON with Moshi, using per-type
 * adapters built once in the constructor. fromJson matches object names against a fixed options
 * table and records in a bitmask whether the defaulted fields property was read. It then builds
 * the result either with the primary constructor or with the Kotlin defaults constructor, which is
 * found by reflection and cached. The fields adapter resolves to this same conversion, so child
 * entries can nest to any depth.
 */
package com.mitanix.component_reservation.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CreateEditReservationAddOnFieldJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateEditReservationAddOnFieldJson>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches 0, 1
   * and 2 in fromJson must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "value", "fields")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  /**
   * Value is untyped, so it goes through Moshi's Object adapter, and reading yields maps, lists,
   * strings, doubles, booleans or null.
   */
  private val valueAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "value")

  private val fieldsAdapter: JsonAdapter<List<CreateEditReservationAddOnFieldJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CreateEditReservationAddOnFieldJson::class.java), emptySet(), "fields")

  /**
   * Set by the first read that lacks a defaulted property, and reused by later reads instead of
   * reflecting again.
   */
  @Volatile
  private var nullableConstructorAccessor: Constructor<CreateEditReservationAddOnFieldJson>? =
      null
  public override fun fromJson(reader: JsonReader): CreateEditReservationAddOnFieldJson {
    var id: Int? = null
    var `value`: Any? = null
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
        0 -> { id = this.idAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader) }
        1 -> {
          `value` = this.valueAdapter.fromJson(reader)
        }
        2 -> {
          fields = this.fieldsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Only bit 2 (fields) is ever cleared, so 0xfffffffb means fields was present and no default
    // is needed; id must still be present.
    if (mask0 == 0xfffffffb.toInt()) {
      return CreateEditReservationAddOnFieldJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        value = value,
        fields = fields
      )
    }
    // Missing defaulted properties go through the synthetic defaults constructor
    val localNullableConstructorAccessor = nullableConstructorAccessor
    val constructor: Constructor<CreateEditReservationAddOnFieldJson>
    if (localNullableConstructorAccessor == null) {
      constructor =
          CreateEditReservationAddOnFieldJson::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Any::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.nullableConstructorAccessor = constructor
    } else {
      constructor = localNullableConstructorAccessor
    }
    // A still-set bit 2 in mask0 tells the defaults constructor to use null for fields, and the
    // trailing null fills the marker parameter.
    return constructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          `value`,
          fields,
          mask0,
          null)
  }

  public override fun toJson(writer: JsonWriter, value_: CreateEditReservationAddOnFieldJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.idAdapter.toJson(writer, value_.id)
    writer.name("value")
    this.valueAdapter.toJson(writer, value_.value)
    writer.name("fields")
    this.fieldsAdapter.toJson(writer, value_.fields)
    writer.endObject()
  }

  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("CreateEditReservationAddOnFieldJson").append(')') }
}
