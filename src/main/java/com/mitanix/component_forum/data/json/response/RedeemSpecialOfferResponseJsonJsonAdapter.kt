/*
 * Reads and writes RedeemSpecialOfferResponseJson as a JSON object with one required "offer" key.
 * The nested value is passed to the SpecialOfferJson adapter that the Moshi instance supplies at
 * construction.
 */
package com.mitanix.component_forum.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.mitanix.component_forum.data.json.entity.SpecialOfferJson
import com.squareup.moshi.internal.Util

class RedeemSpecialOfferResponseJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RedeemSpecialOfferResponseJson>() {
  /**
   * selectName returns index 0 for "offer" and -1 for any other name, which the when branches in
   * fromJson rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("offer")

  private val offerAdapter: JsonAdapter<SpecialOfferJson> = moshi.adapter(SpecialOfferJson::class.java,
      emptySet(), "offer")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("RedeemSpecialOfferResponseJson").append(')') }

  override fun fromJson(reader: JsonReader): RedeemSpecialOfferResponseJson {
    var offer: SpecialOfferJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for offer throws here at once, so offer can only still be null
        // after the loop when the key was absent.
        0 -> offer = offerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offer", "offer",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, missingProperty throws; if the key appears twice, the last value
    // read wins.
    return RedeemSpecialOfferResponseJson(
        offer = offer ?: throw Util.missingProperty("offer", "offer", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value_`: RedeemSpecialOfferResponseJson?) {
    // A null value is rejected, so nullable values need the adapter wrapped with nullSafe().
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offer")
    offerAdapter.toJson(writer, `value_`.offer)
    writer.endObject()
  }
}
