/*
 * Converts ChangeBadgeStateRequestJson to and from a JSON object with a single "state" key. toJson
 * refuses a null value and always writes exactly that key. fromJson walks the object's keys: it
 * reads "state", skips every other key, and requires a non-null state by the end.
 */
package com.mitanix.library_access.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ChangeBadgeStateRequestJsonJsonAdapter(moshi: Moshi) :
      JsonAdapter<ChangeBadgeStateRequestJson>() {
   /**
    * Index 0 from selectName means "state". Unmatched keys return -1.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("state")

   private val stringAdapter: JsonAdapter<String> =
         moshi.adapter(String::class.java, emptySet(), "state")

   override fun toJson(writer: JsonWriter, value: ChangeBadgeStateRequestJson?) {
      if (value == null) {
         throw NullPointerException(
               "value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("state")
      stringAdapter.toJson(writer, value.state)
      writer.endObject()
   }

   override fun fromJson(reader: JsonReader): ChangeBadgeStateRequestJson {
      var state: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            // An explicit {"state": null} fails here with unexpectedNull. If the key appears
            // twice, the last value wins.
            0 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                  "state", reader)
            -1 -> { // Unknown name, skip it.
               // For example, {"state":"x","extra":1} skips "extra" and its value.
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // An object without a "state" key, such as {}, fails with missingProperty.
      return ChangeBadgeStateRequestJson(
            state = state ?: throw Util.missingProperty("state", "state", reader)
      )
   }

   override fun toString(): String = "GeneratedJsonAdapter(ChangeBadgeStateRequestJson)"
}
