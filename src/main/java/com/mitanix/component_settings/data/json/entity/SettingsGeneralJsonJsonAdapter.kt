/*
 * Converts the general settings object between JSON and SettingsGeneralJson using Moshi's
 * streaming reader and writer. Reading matches each key against a fixed name table and hands the
 * value to one of two shared delegate adapters. Each value is kept in a local until the object
 * closes, and then the result is built in one constructor call. Writing emits all fifteen keys in
 * the same fixed order, and keys outside the table are skipped on read.
 */
package com.mitanix.component_settings.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SettingsGeneralJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SettingsGeneralJson>() {
  /**
   * The position of each name here is the index selectName returns, so it must stay in step with
   * the numbered branches in fromJson; for example "gdpr_anonymization" sits at index 9 and is
   * read with the boolean adapter, so a new name belongs at the end with a new branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("app_family",
      "app_tagline", "apple_store_link", "complex_address", "complex_address_line_1",
      "complex_address_line_2", "complex_contact_phone", "data_studio_report", "developer_name",
      "gdpr_anonymization", "google_play_link", "support_email", "allow_app_preview",
      "allow_only_approved_domains", "allow_registration")

  /**
   * One String adapter serves all eleven string fields; the label passed in names only the first
   * of them.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "app_family")

  /**
   * Uses the boxed Boolean type because the four flag fields are nullable and a primitive boolean
   * cannot hold null.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "gdpr_anonymization")

  override fun fromJson(reader: JsonReader): SettingsGeneralJson {
    // Every field starts null, so a key absent from the JSON yields null in the result instead of
    // an error; a repeated key overwrites the earlier value, so the last one wins.
    var app_family: String? = null
    var app_tagline: String? = null
    var apple_store_link: String? = null
    var complex_address: String? = null
    var complex_address_line_1: String? = null
    var complex_address_line_2: String? = null
    var complex_contact_phone: String? = null
    var data_studio_report: String? = null
    var developer_name: String? = null
    var gdpr_anonymization: Boolean? = null
    var google_play_link: String? = null
    var support_email: String? = null
    var allow_app_preview: Boolean? = null
    var allow_only_approved_domains: Boolean? = null
    var allow_registration: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes a matching name and returns its index in options; on no match it
      // returns -1 and leaves the name unread.
      when (reader.selectName(options)) {
        0 -> app_family = stringAdapter.fromJson(reader)
        1 -> app_tagline = stringAdapter.fromJson(reader)
        2 -> apple_store_link = stringAdapter.fromJson(reader)
        3 -> complex_address = stringAdapter.fromJson(reader)
        4 -> complex_address_line_1 = stringAdapter.fromJson(reader)
        5 -> complex_address_line_2 = stringAdapter.fromJson(reader)
        6 -> complex_contact_phone = stringAdapter.fromJson(reader)
        7 -> data_studio_report = stringAdapter.fromJson(reader)
        8 -> developer_name = stringAdapter.fromJson(reader)
        9 -> gdpr_anonymization = booleanAdapter.fromJson(reader)
        10 -> google_play_link = stringAdapter.fromJson(reader)
        11 -> support_email = stringAdapter.fromJson(reader)
        12 -> allow_app_preview = booleanAdapter.fromJson(reader)
        13 -> allow_only_approved_domains = booleanAdapter.fromJson(reader)
        14 -> allow_registration = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped too, or the next hasNext and selectName calls would land on
          // it instead of on the following key.
          reader.skipValue()
        }
      }
    }
    // Closes this object in the reader so the caller can go on reading whatever follows it.
    reader.endObject()
    // The constructor runs only after the whole object is read, so keys may arrive in any order.
    return SettingsGeneralJson(
        app_family = app_family,
        app_tagline = app_tagline,
        apple_store_link = apple_store_link,
        complex_address = complex_address,
        complex_address_line_1 = complex_address_line_1,
        complex_address_line_2 = complex_address_line_2,
        complex_contact_phone = complex_contact_phone,
        data_studio_report = data_studio_report,
        developer_name = developer_name,
        gdpr_anonymization = gdpr_anonymization,
        google_play_link = google_play_link,
        support_email = support_email,
        allow_app_preview = allow_app_preview,
        allow_only_approved_domains = allow_only_approved_domains,
        allow_registration = allow_registration
    )
  }

  override fun toJson(writer: JsonWriter, value: SettingsGeneralJson?) {
    // A null top-level value is rejected rather than written as JSON null; callers that want null
    // output wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each field's name is written and its value handed to the delegate even when that value is
    // null, always in the options order, so output key order does not depend on input order.
    writer.beginObject()
    writer.name("app_family")
    stringAdapter.toJson(writer, value.app_family)
    writer.name("app_tagline")
    stringAdapter.toJson(writer, value.app_tagline)
    writer.name("apple_store_link")
    stringAdapter.toJson(writer, value.apple_store_link)
    writer.name("complex_address")
    stringAdapter.toJson(writer, value.complex_address)
    writer.name("complex_address_line_1")
    stringAdapter.toJson(writer, value.complex_address_line_1)
    writer.name("complex_address_line_2")
    stringAdapter.toJson(writer, value.complex_address_line_2)
    writer.name("complex_contact_phone")
    stringAdapter.toJson(writer, value.complex_contact_phone)
    writer.name("data_studio_report")
    stringAdapter.toJson(writer, value.data_studio_report)
    writer.name("developer_name")
    stringAdapter.toJson(writer, value.developer_name)
    writer.name("gdpr_anonymization")
    booleanAdapter.toJson(writer, value.gdpr_anonymization)
    writer.name("google_play_link")
    stringAdapter.toJson(writer, value.google_play_link)
    writer.name("support_email")
    stringAdapter.toJson(writer, value.support_email)
    writer.name("allow_app_preview")
    booleanAdapter.toJson(writer, value.allow_app_preview)
    writer.name("allow_only_approved_domains")
    booleanAdapter.toJson(writer, value.allow_only_approved_domains)
    writer.name("allow_registration")
    booleanAdapter.toJson(writer, value.allow_registration)
    writer.endObject()
  }

  /**
   * The capacity 41 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 19 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SettingsGeneralJson").append(')')
  }
}
