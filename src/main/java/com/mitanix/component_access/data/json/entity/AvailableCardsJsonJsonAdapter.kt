/*
 * Converts AvailableCardsJson to and from a JSON object with nine snake_case keys, handing the
 * seven Int fields to one nullable Int adapter and the two String fields to one nullable String
 * adapter, both taken from the given Moshi. toJson writes the nine names in a fixed order.
 * fromJson accepts them in any order, skips unknown keys and records in a bitmask which keys
 * appeared. When all nine appeared it calls the primary constructor directly; otherwise it invokes
 * a defaults constructor, found by reflection and cached in constructorRef, with that mask so the
 * class's own defaults fill the gaps.
 */
package com.mitanix.component_access.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvailableCardsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<AvailableCardsJson>() {
  /**
   * The position of each name here is the index selectName returns in fromJson, so reordering this
   * list means renumbering the when branches and their mask bits to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("assigned_physical",
      "assigned_virtual", "available_physical", "available_virtual", "company_name", "company_uuid",
      "delegated_physical", "delegated_virtual", "external_company_id")

  /**
   * The same instance serves all seven Int fields, though the third argument names only
   * assigned_physical.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "assigned_physical")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "company_name")

  @Volatile
  private var constructorRef: Constructor<AvailableCardsJson>? = null

  override fun toJson(writer: JsonWriter, value: AvailableCardsJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("assigned_physical")
    intAdapter.toJson(writer, value.assigned_physical)
    writer.name("assigned_virtual")
    intAdapter.toJson(writer, value.assigned_virtual)
    writer.name("available_physical")
    intAdapter.toJson(writer, value.available_physical)
    writer.name("available_virtual")
    intAdapter.toJson(writer, value.available_virtual)
    writer.name("company_name")
    stringAdapter.toJson(writer, value.company_name)
    writer.name("company_uuid")
    stringAdapter.toJson(writer, value.company_uuid)
    writer.name("delegated_physical")
    intAdapter.toJson(writer, value.delegated_physical)
    writer.name("delegated_virtual")
    intAdapter.toJson(writer, value.delegated_virtual)
    writer.name("external_company_id")
    intAdapter.toJson(writer, value.external_company_id)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AvailableCardsJson? {
    reader.beginObject()
    var assigned_physical: Int? = null
    // Each bit is cleared once its field has been read; bits still set select constructor defaults.
    var mask0 = -1
    var assigned_virtual: Int? = null
    var available_physical: Int? = null
    var available_virtual: Int? = null
    var company_name: String? = null
    var company_uuid: String? = null
    var delegated_physical: Int? = null
    var delegated_virtual: Int? = null
    var external_company_id: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          assigned_physical = intAdapter.fromJson(reader)
          // Reading a key clears its bit even when its JSON value is null, so an explicit null is
          // kept rather than replaced by a default; a lone company_name key, for example, leaves
          // mask0 as 0xffffffef.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          assigned_virtual = intAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          available_physical = intAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          available_virtual = intAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          company_name = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          company_uuid = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          delegated_physical = intAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          delegated_virtual = intAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          external_company_id = intAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 is -1 with its low nine bits cleared, which happens only when all nine keys were
    // read; if only external_company_id is missing, bit 8 stays set, mask0 is 0xffffff00 and
    // control falls through to the defaults constructor.
    if (mask0 == 0xfffffe00.toInt()) {
      return AvailableCardsJson(
          assigned_physical = assigned_physical,
          assigned_virtual = assigned_virtual,
          available_physical = available_physical,
          available_virtual = available_virtual,
          company_name = company_name,
          company_uuid = company_uuid,
          delegated_physical = delegated_physical,
          delegated_virtual = delegated_virtual,
          external_company_id = external_company_id
      )
    }
    // Some fields were absent: go through the synthetic defaults constructor.
    val localConstructor: Constructor<AvailableCardsJson> = this.constructorRef
        ?: AvailableCardsJson::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            String::class.java, String::class.java, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments follow the looked-up signature: the nine field values, with absent ones still
    // null, then mask0 as the primitive int selecting which to default, then null for the marker
    // parameter.
    return localConstructor.newInstance(
        assigned_physical,
        assigned_virtual,
        available_physical,
        available_virtual,
        company_name,
        company_uuid,
        delegated_physical,
        delegated_virtual,
        external_company_id,
        mask0,
        null
    )
  }

  /**
   * The capacity 40 equals the length of the result, GeneratedJsonAdapter(AvailableCardsJson).
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AvailableCardsJson").append(')')
    }
}
