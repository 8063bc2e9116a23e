/*
 * Maps CustomLinkMetaJson to and from a JSON object with four keys. The nested android object is
 * decoded by its own Moshi adapter, and the three strings share one String adapter. During
 * fromJson each recognized key clears its own bit in mask0, and unknown keys are skipped together
 * with their values. Afterwards the mask picks either the direct constructor or the reflective
 * default-arguments one, which is cached in constructorRef. toJson emits all four keys in the same
 * order as options.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class CustomLinkMetaJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CustomLinkMetaJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("android", "browser_type",
      "external_link", "external_link_template")

  /**
   * Resolved through the Moshi instance, so the nested object is handled by whichever adapter
   * Moshi supplies for CustomLinkMetaAndroidLinkJson.
   */
  private val androidAdapter: JsonAdapter<CustomLinkMetaAndroidLinkJson?> =
      moshi.adapter(CustomLinkMetaAndroidLinkJson::class.java, emptySet(), "android")

  /**
   * Shared by browser_type, external_link and external_link_template; the name passed here only
   * labels this lookup in Moshi's messages.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "browser_type")

  @Volatile
  private var constructorRef: Constructor<CustomLinkMetaJson>? = null


  override fun fromJson(reader: JsonReader): CustomLinkMetaJson? {
    var android: CustomLinkMetaAndroidLinkJson? = null
    var browser_type: String? = null
    var external_link: String? = null
    var external_link_template: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects or arrays included, so parsing
          // resumes at the next key.
          reader.skipValue()
        }
        0 -> {
          android = androidAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv() // Clear bit 0.
        }
        1 -> {
          browser_type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv() // Clear bit 1.
        }
        2 -> {
          external_link = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv() // Clear bit 2.
        }
        3 -> {
          external_link_template = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv() // Clear bit 3.
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four bits were cleared. For example, if only android and browser_type
    // arrive, the mask is 0xfffffffc and the reflective path defaults the two link strings.
    return if (mask0 == 0xfffffff0.toInt()) {
      CustomLinkMetaJson(
        android,
        browser_type,
        external_link,
        external_link_template
      )
    } else {
      val localConstructor: Constructor<CustomLinkMetaJson> = this.constructorRef ?:
          CustomLinkMetaJson::class.java.getDeclaredConstructor(CustomLinkMetaAndroidLinkJson::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask is passed as the Int argument, and the trailing null fills the marker parameter.
      localConstructor.newInstance(android,
          browser_type,
          external_link,
          external_link_template,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: CustomLinkMetaJson?) {
    // A null object throws here, so nulls are handled only by a nullSafe() wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("android")
    androidAdapter.toJson(writer, value.android)
    writer.name("browser_type")
    stringAdapter.toJson(writer, value.browser_type)
    writer.name("external_link")
    stringAdapter.toJson(writer, value.external_link)
    writer.name("external_link_template")
    stringAdapter.toJson(writer, value.external_link_template)
    writer.endObject()
  }

  /**
   * 40 is 21 prefix characters, 18 for CustomLinkMetaJson and 1 more.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CustomLinkMetaJson").append(')') }
}
