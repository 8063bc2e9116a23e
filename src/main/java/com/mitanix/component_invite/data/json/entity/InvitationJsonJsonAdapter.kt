/*
 * Converts InvitationJson to and from JSON objects whose keys match its property names. fromJson
 * reads each key once, passes the value to the adapter for its type, and records in a bit mask
 * which keys it saw. That mask decides between the plain constructor and the Kotlin defaults
 * constructor, which fills in declared defaults for keys that never appeared. toJson writes all
 * nine keys through the same adapters, which Moshi supplies when the adapter is built.
 */
package com.mitanix.component_invite.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("unused", "DEPRECATION")
public class InvitationJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InvitationJson>() {
  /**
   * The position of each name here is the index selectName returns, so this list must stay in step
   * with the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title_generated",
      "description", "additional_info_invite", "date_from", "date_to", "guests", "reception_id",
      "parking_allowed")

  /**
   * The boxed Long type is requested so that a JSON null can come back as a null id.
   */
  private val idAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "id")

  /**
   * One String adapter serves all six text fields, since they share the type String?.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title_generated")

  private val guestsAdapter: JsonAdapter<List<GuestJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java, GuestJson::class.java), emptySet(),
      "guests")

  private val parkingAllowedAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "parking_allowed")

  /**
   * Synthetic defaults constructor of [InvitationJson], looked up on first use and cached.
   */
  @Volatile
  private var constructorRef: Constructor<InvitationJson>? = null

  override fun toJson(writer: JsonWriter, `value`: InvitationJson?) {
    writeInvitationJson(writer, value)
  }

  override fun fromJson(reader: JsonReader): InvitationJson {
    reader.beginObject()
    var idProperty: Long? = null
    var title_generatedProperty: String? = null
    var descriptionProperty: String? = null
    var additional_info_inviteProperty: String? = null
    var date_fromProperty: String? = null
    var date_toProperty: String? = null
    var guestsProperty: List<GuestJson>? = null
    var reception_idProperty: String? = null
    var parking_allowedProperty: Boolean? = null
    // Starts with every bit set. Each key found clears its own bit, from 1 for id up to 0x100 for
    // parking_allowed, so any bits still set in the low nine mark keys absent from the input. A
    // repeated key just overwrites the earlier value.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          idProperty = idAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          title_generatedProperty = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          descriptionProperty = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          additional_info_inviteProperty = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          date_fromProperty = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          date_toProperty = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          guestsProperty = guestsAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          reception_idProperty = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          parking_allowedProperty = parkingAllowedAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue must follow skipName; otherwise the unknown key's value, even a whole nested
          // object, would be read as the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFE00 is the mask with all nine low bits cleared, meaning every key was present and no
    // default is needed. A key present with a JSON null also clears its bit, so "parking_allowed":
    // null yields null rather than false.
    return if (mask0 == 0xFFFFFE00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      InvitationJson(
        id = idProperty,
        title_generated = title_generatedProperty,
        description = descriptionProperty,
        additional_info_invite = additional_info_inviteProperty,
        date_from = date_fromProperty,
        date_to = date_toProperty,
        guests = guestsProperty,
        reception_id = reception_idProperty,
        parking_allowed = parking_allowedProperty
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<InvitationJson> = this.constructorRef ?:
          InvitationJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, List::class.java, String::class.java, Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
          // Caching skips the reflective lookup on later parses; two threads racing here would
          // only look up the same constructor twice.
          this.constructorRef = it }
      // The mask tells the defaults constructor which arguments to replace. With only
      // parking_allowed missing, mask0 is 0xFFFFFF00 and bit 0x100 is still set, so
      // parking_allowed becomes false while the other eight take the parsed values.
      localConstructor.newInstance(
        idProperty,
        title_generatedProperty,
        descriptionProperty,
        additional_info_inviteProperty,
        date_fromProperty,
        date_toProperty,
        guestsProperty,
        reception_idProperty,
        parking_allowedProperty,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  private fun writeInvitationJson(writer: JsonWriter, `value`: InvitationJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("title_generated")
    stringAdapter.toJson(writer, value.title_generated)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("additional_info_invite")
    stringAdapter.toJson(writer, value.additional_info_invite)
    writer.name("date_from")
    stringAdapter.toJson(writer, value.date_from)
    writer.name("date_to")
    stringAdapter.toJson(writer, value.date_to)
    writer.name("guests")
    guestsAdapter.toJson(writer, value.guests)
    writer.name("reception_id")
    stringAdapter.toJson(writer, value.reception_id)
    writer.name("parking_allowed")
    parkingAllowedAdapter.toJson(writer, value.parking_allowed)
    writer.endObject()
  }

  /**
   * The capacity 36 is the exact length: 21 characters of prefix, 14 of class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("InvitationJson").append(')') }
}
