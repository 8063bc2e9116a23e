/*
 * Converts RevokeCardRequestJson to and from a JSON object whose only key is "card_number". toJson
 * refuses a null value. fromJson ignores unknown keys and requires a non-null card number,
 * reporting an explicit null and a missing key as different errors.
 */
package com.mitanix.library_access.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class RevokeCardRequestJsonJsonAdapter(moshi: Moshi) : JsonAdapter<RevokeCardRequestJson>() {
   /**
    * Index 0 means "card_number", and -1 means any other key.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("card_number")

   private val stringAdapter: JsonAdapter<String> =
         moshi.adapter(String::class.java, emptySet(), "cardNumber")

   override fun toJson(writer: JsonWriter, value: RevokeCardRequestJson?) {
      if (value == null) {
         throw NullPointerException(
               "value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("card_number")
      stringAdapter.toJson(writer, value.cardNumber)
      writer.endObject()
   }

   override fun fromJson(reader: JsonReader): RevokeCardRequestJson {
      var cardNumber: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            // With duplicate keys, the last non-null value wins. Any null throws immediately.
            0 -> cardNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                  "cardNumber", "card_number", reader)
            -1 -> { // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // For example, {"other":"x"} reaches this point with cardNumber still null and throws
      // missingProperty.
      return RevokeCardRequestJson(
            cardNumber = cardNumber ?: throw Util.missingProperty("cardNumber", "card_number",
                  reader)
      )
   }

   override fun toString(): String = "GeneratedJsonAdapter(RevokeCardRequestJson)"
}
