/*
 * Reads and writes the company-setting response with Moshi's streaming reader and writer. The
 * settings adapter is resolved once from the Moshi instance at construction and reused on every
 * call. fromJson checks each name against a prebuilt option table, hands the one known key to that
 * adapter, and skips every other name along with its value. toJson rejects a null response and
 * writes that single key back.
 */
package com.mitanix.component_invite.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.mitanix.component_invite.data.json.entity.CompanySettingsAllAsVipsJson

class GetCompanySettingsAllAsVipsResponseJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetCompanySettingsAllAsVipsResponseJson>() {
  /**
   * selectName returns index 0 for the only name listed here and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("company-setting")

  private val companySettingAdapter: JsonAdapter<CompanySettingsAllAsVipsJson?> =
      moshi.adapter<CompanySettingsAllAsVipsJson?>(CompanySettingsAllAsVipsJson::class.java,
      emptySet(), "company_setting")

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("GetCompanySettingsAllAsVipsResponseJson").append(')')
    }

  public override fun fromJson(reader: JsonReader): GetCompanySettingsAllAsVipsResponseJson {
    var company_setting: CompanySettingsAllAsVipsJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key is repeated, the last value read wins. If the key is missing, the value stays
        // null, which the model accepts.
        0 -> company_setting = companySettingAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Parsing never fails for a missing key, so {} yields a response whose setting is null.
    return GetCompanySettingsAllAsVipsResponseJson(
        company_setting = company_setting
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetCompanySettingsAllAsVipsResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("company-setting")
    // A null setting is passed to the nested adapter rather than being left out here.
    companySettingAdapter.toJson(writer, value_.company_setting)
    writer.endObject()
  }
}
