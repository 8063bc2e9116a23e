/*
 * Converts BlackListedDeviceJson to and from a JSON object with the keys uuid, name,
 * card_provider, platform and wireless_technology. The constructor gets two adapters from the
 * Moshi instance: one string adapter shared by all four string fields, and one CardProviderJson
 * adapter for the nested card_provider object. Both directions use the same key names, so output
 * from toJson reads back through fromJson.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BlackListedDeviceJsonJsonAdapter : JsonAdapter<BlackListedDeviceJson> {
  /**
   * The order of these keys fixes the indices that selectName returns in fromJson, so reordering
   * them means renumbering the when branches as well.
   */
  private val options: JsonReader.Options

  private val stringAdapter: JsonAdapter<String?>

  private val cardProviderAdapter: JsonAdapter<CardProviderJson?>

  public constructor(moshi: Moshi) : super() {
    this.options = JsonReader.Options.of("uuid", "name", "card_provider", "platform",
        "wireless_technology")
    this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "uuid")
    this.cardProviderAdapter = moshi.adapter(CardProviderJson::class.java, emptySet(),
        "card_provider")
  }

  public override fun toJson(writer: JsonWriter, value_: BlackListedDeviceJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("card_provider")
    cardProviderAdapter.toJson(writer, value_.card_provider)
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.name("wireless_technology")
    stringAdapter.toJson(writer, value_.wireless_technology)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): BlackListedDeviceJson {
    var uuid: String? = null
    var name: String? = null
    var card_provider: CardProviderJson? = null
    var platform: String? = null
    var wireless_technology: String? = null
    reader.beginObject()
    // A key missing from the input leaves its variable null, and a repeated key keeps its last
    // value. No field is null-checked, so any field of the result can be null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uuid = stringAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader)
        2 -> card_provider = cardProviderAdapter.fromJson(reader)
        3 -> platform = stringAdapter.fromJson(reader)
        4 -> wireless_technology = stringAdapter.fromJson(reader)
        -1 -> {
          // Index -1 means a key not in options; its name and its whole value, nested objects
          // included, are skipped so extra fields do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BlackListedDeviceJson(
        uuid = uuid,
        name = name,
        card_provider = card_provider,
        platform = platform,
        wireless_technology = wireless_technology
    )
  }

  /**
   * The capacity of 43 is the exact length of the result: 21 characters of prefix, 21 for
   * BlackListedDeviceJson and one closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("BlackListedDeviceJson").append(')') }
}
