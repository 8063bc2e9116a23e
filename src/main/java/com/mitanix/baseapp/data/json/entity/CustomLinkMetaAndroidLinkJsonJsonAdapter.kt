/*
 * Reads and writes CustomLinkMetaAndroidLinkJson as an object with external_link and store_link,
 * both passing through one nullable String adapter. fromJson clears bit 0 or bit 1 of mask0 as
 * each key is read. If both keys were seen, it calls the constructor directly. Otherwise it uses
 * the cached default-arguments constructor, so missing keys get their defaults.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class CustomLinkMetaAndroidLinkJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomLinkMetaAndroidLinkJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("external_link", "store_link")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "external_link")

  @Volatile
  private var constructorRef: Constructor<CustomLinkMetaAndroidLinkJson>? = null


  override fun fromJson(reader: JsonReader): CustomLinkMetaAndroidLinkJson? {
    var external_link: String? = null
    var store_link: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          external_link = stringAdapter.fromJson(reader)
          // 0xfffffffe equals 0x1.inv(), which is how the other adapters write the same masks.
          mask0 = mask0 and 0xfffffffe.toInt() // Clear bit 0.
        }
        1 -> {
          store_link = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt() // Clear bit 1.
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both keys were present. For example, {"store_link":"s"} leaves 0xfffffffe,
    // so external_link falls back to its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      CustomLinkMetaAndroidLinkJson(
        external_link,
        store_link
      )
    } else {
      // The looked-up signature is the two String parameters plus the Int mask and the marker
      // type; it is cached after the first miss.
      val localConstructor: Constructor<CustomLinkMetaAndroidLinkJson> = this.constructorRef ?:
          CustomLinkMetaAndroidLinkJson::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
           this.constructorRef = it }
      localConstructor.newInstance(external_link,
          store_link,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: CustomLinkMetaAndroidLinkJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("external_link")
    stringAdapter.toJson(writer, value.external_link)
    writer.name("store_link")
    stringAdapter.toJson(writer, value.store_link)
    writer.endObject()
  }

  /**
   * 51 is 21 prefix characters, 29 for the class name and 1 more.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CustomLinkMetaAndroidLinkJson").append(')') }
}
