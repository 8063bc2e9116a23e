/*
 * Reads and writes AccessCardJson as a JSON object with five snake_case keys. fromJson loops over
 * the object's names and dispatches each by its index in the options table to a shared String,
 * Boolean or Long adapter. It skips unknown keys. The String and Long fields accept a null or a
 * missing key, while is_card_active must be present and non-null. toJson writes each property
 * under its JSON key in the same order as the options table.
 */
package com.mitanix.library_access.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class AccessCardJsonJsonAdapter(moshi: Moshi) : JsonAdapter<AccessCardJson>() {
  /**
   * The index order here fixes the case numbers in fromJson, from 0 for virtual_card_number to 4
   * for created_at; reordering the names requires renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("virtual_card_number",
      "is_card_active", "card_state", "user_id", "created_at")

  /**
   * Shared by the virtual_card_number, card_state and created_at keys.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "virtualCardNumber")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isCardActive")

  /**
   * javaObjectType asks for the boxed Long, so a JSON null for user_id reads as null instead of
   * failing.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "userId")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AccessCardJson").append(')') }

  public override fun fromJson(reader: JsonReader): AccessCardJson {
    var virtualCardNumber: String? = null
    // Kept nullable so that, after the loop, a missing key can be told apart from a false value.
    var isCardActive: Boolean? = null
    var cardState: String? = null
    var userId: Long? = null
    var createdAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated key overwrites the earlier value, so for every field the last occurrence
          // wins.
          virtualCardNumber = stringAdapter.fromJson(reader)
        }
        1 -> {
          // An explicit JSON null for is_card_active is rejected here, unlike the nullable fields,
          // which just store null.
          isCardActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCardActive", "is_card_active", reader)
        }
        2 -> {
          cardState = stringAdapter.fromJson(reader)
        }
        3 -> {
          userId = longAdapter.fromJson(reader)
        }
        4 -> {
          createdAt = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"is_card_active":true} yields a card with every other field null, while
    // {"user_id":5} throws missing-property for is_card_active.
    return AccessCardJson(
        virtualCardNumber = virtualCardNumber,
        isCardActive = isCardActive ?: throw Util.missingProperty("isCardActive",
            "is_card_active", reader),
        cardState = cardState,
        userId = userId,
        createdAt = createdAt
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AccessCardJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("virtual_card_number")
    stringAdapter.toJson(writer, value_.virtualCardNumber)
    writer.name("is_card_active")
    booleanAdapter.toJson(writer, value_.isCardActive)
    writer.name("card_state")
    stringAdapter.toJson(writer, value_.cardState)
    writer.name("user_id")
    longAdapter.toJson(writer, value_.userId)
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.endObject()
  }
}
