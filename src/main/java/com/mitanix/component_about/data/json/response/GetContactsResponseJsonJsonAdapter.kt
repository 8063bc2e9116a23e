/*
 * Maps a JSON object with an optional "contacts" array to GetContactsResponseJson and back. The
 * list elements are delegated to a List<ContactJson> adapter obtained from Moshi at construction,
 * and unknown keys are skipped on read.
 */
package com.mitanix.component_about.data.json.response

import com.mitanix.component_about.data.json.entity.ContactJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GetContactsResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GetContactsResponseJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contacts")

  private val contactsListAdapter: JsonAdapter<List<ContactJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContactJson::class.java),
      emptySet(), "contacts")

  /**
   * Capacity 45 is 21 lead-in characters plus 23 for GetContactsResponseJson plus the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("GetContactsResponseJson").append(')') }

  override fun fromJson(reader: JsonReader): GetContactsResponseJson {
    var contacts: List<ContactJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check, so both "contacts": null and an absent key leave contacts null;
        // {} parses to GetContactsResponseJson(null).
        0 -> contacts = contactsListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetContactsResponseJson(
        contacts = contacts
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetContactsResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The contacts name is written even when the list is null, leaving that value to the list
    // adapter and writer.
    writer.beginObject()
    writer.name("contacts")
    contactsListAdapter.toJson(writer, value_.contacts)
    writer.endObject()
  }
}
