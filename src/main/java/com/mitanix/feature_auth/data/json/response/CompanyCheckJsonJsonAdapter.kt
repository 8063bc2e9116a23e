/*
 * Reads and writes CompanyCheckJson with Moshi. Every field is nullable, so fromJson never throws
 * for a missing key or a JSON null. It collects each value into a local variable while walking the
 * object, then passes all five to the constructor explicitly. Keys it does not know are skipped.
 * toJson writes the five keys in the same order as the option table.
 */
package com.mitanix.feature_auth.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.mitanix.baseapp.data.json.entity.CompanyDetailJson

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
public class CompanyCheckJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyCheckJson>() {
    /**
     * Position in this list is the index that selectName returns and that the when branches in
     * fromJson match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_status",
            "companies", "location_id", "sso_link", "sso_provider")

    /**
     * It is shared by user_status, sso_link and sso_provider, since all three are nullable
     * strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "user_status")

    /**
     * It decodes a JSON array into a list of CompanyDetailJson by asking Moshi for an adapter of
     * that parameterized list type.
     */
    private val companiesAdapter: JsonAdapter<List<CompanyDetailJson>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            CompanyDetailJson::class.java), emptySet(), "companies")

    /**
     * javaObjectType asks for the boxed Long, so a JSON null can become a null location_id.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "location_id")

    public override fun fromJson(reader: JsonReader): CompanyCheckJson {
        var user_status: String? = null
        var companies: List<CompanyDetailJson>? = null
        var location_id: Long? = null
        var sso_link: String? = null
        var sso_provider: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null or a missing key both leave the field null, which matches the data
                // class defaults.
                0 -> user_status = stringAdapter.fromJson(reader)
                1 -> companies = companiesAdapter.fromJson(reader)
                2 -> location_id = longAdapter.fromJson(reader)
                3 -> sso_link = stringAdapter.fromJson(reader)
                4 -> sso_provider = stringAdapter.fromJson(reader)
                else -> {
                    // The unknown key is skipped first and then its value, so the next hasNext
                    // call starts at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All arguments are passed explicitly. An absent key gives null here, the same as the
        // constructor default.
        return CompanyCheckJson(
                user_status = user_status,
                companies = companies,
                location_id = location_id,
                sso_link = sso_link,
                sso_provider = sso_provider)
    }

    /**
     * A null value throws instead of being written, unless the caller wraps the adapter with
     * nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: CompanyCheckJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_status")
        stringAdapter.toJson(writer, value_.user_status)
        writer.name("companies")
        companiesAdapter.toJson(writer, value_.companies)
        writer.name("location_id")
        longAdapter.toJson(writer, value_.location_id)
        writer.name("sso_link")
        stringAdapter.toJson(writer, value_.sso_link)
        writer.name("sso_provider")
        stringAdapter.toJson(writer, value_.sso_provider)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(CompanyCheckJson)"
}
