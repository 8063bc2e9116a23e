/*
 * Converts CardFormatNewJson to and from JSON. fromJson scans the object once and stores each
 * recognised key in a local slot. It then calls the primary constructor and finally sets
 * fromOtherSite, which is not a constructor property. Only id and provider are required; the other
 * constructor fields stay null when they are absent or null. toJson writes all ten keys in a fixed
 * order, including fromOtherSite, so output read back by this adapter keeps the flag.
 */
package com.mitanix.library_access.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [CardFormatNewJson].
 *
 * @see    CardFormatNewJson
 * @see    JsonAdapter
 */
class CardFormatNewJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CardFormatNewJson>() {
    /**
     * The index order must match the when branches in fromJson; fromOtherSite is index 9 and
     * exists only on the adapter side, not in the constructor.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "company_id", "facility_code", "files", "id", "identifier", "meta", "provider", "type", "fromOtherSite")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "code")

    private val filesAdapter: JsonAdapter<List<Any>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Any::class.java), emptySet(), "files")

    /**
     * Looked up exactly like stringAdapter; id and provider become required only through the elvis
     * throws where they are read.
     */
    private val requiredStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val metaAdapter: JsonAdapter<CardFormatMetaJson?> = moshi.adapter(CardFormatMetaJson::class.java,
            emptySet(), "meta")


    @Suppress("DEPRECATION")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "fromOtherSite")

    override fun fromJson(reader: JsonReader): CardFormatNewJson {
        reader.beginObject()

        var code: String? = null
        var companyId: String? = null
        var facilityCode: String? = null
        var files: List<Any>? = null
        var id: String? = null
        var identifier: String? = null
        var meta: CardFormatMetaJson? = null
        var provider: String? = null
        var type: String? = null
        // Kept nullable so that an absent key can be told apart from an explicit false.
        var fromOtherSite: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = stringAdapter.fromJson(reader)
                }
                1 -> {
                    companyId = stringAdapter.fromJson(reader)
                }
                2 -> {
                    facilityCode = stringAdapter.fromJson(reader)
                }
                3 -> {
                    files = filesAdapter.fromJson(reader)
                }
                4 -> {
                    // An id key whose value is JSON null fails here with unexpectedNull, unlike
                    // the optional strings above.
                    id = requiredStringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("id", "id", reader)
                }
                5 -> {
                    identifier = stringAdapter.fromJson(reader)
                }
                6 -> {
                    meta = metaAdapter.fromJson(reader)
                }
                7 -> {
                    provider = requiredStringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("_provider", "provider", reader)
                }
                8 -> {
                    type = stringAdapter.fromJson(reader)
                }
                9 -> {
                    // Reading the flag here lets it survive a write-then-read cycle through this
                    // adapter.
                    fromOtherSite = booleanAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("fromOtherSite","fromOtherSite",reader)
                }
            }
        }
        reader.endObject()
        // An absent id or provider is caught only now, after endObject, and reported with
        // missingProperty; the constructor then derives cardProvider from the raw provider string.
        return CardFormatNewJson(
            code =
                code,
            companyId =
                companyId,
            facilityCode =
                facilityCode,
            files =
                files,
            id =
                id ?: throw Util.missingProperty("id", "id", reader),
            identifier =
                identifier,
            meta =
                meta,
            _provider =
                provider ?: throw Util.missingProperty("_provider", "provider", reader),
            type =
                type
        ).apply {
            // Only replaces the default when the key was present: a payload with fromOtherSite
            // true sets true, while a payload without the key leaves the default false.
            this.fromOtherSite = fromOtherSite ?: this.fromOtherSite
        }
    }

    /**
     * Null fields are handed to the adapters unchanged, so whether they appear as JSON null or are
     * dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: CardFormatNewJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        this.stringAdapter.toJson(writer, value_.code)
        writer.name("company_id")
        this.stringAdapter.toJson(writer, value_.companyId)
        writer.name("facility_code")
        this.stringAdapter.toJson(writer, value_.facilityCode)
        writer.name("files")
        this.filesAdapter.toJson(writer, value_.files)
        writer.name("id")
        this.requiredStringAdapter.toJson(writer, value_.id)
        writer.name("identifier")
        this.stringAdapter.toJson(writer, value_.identifier)
        writer.name("meta")
        this.metaAdapter.toJson(writer, value_.meta)
        writer.name("provider")
        // Writes the raw _provider string rather than cardProvider, so an unrecognised provider
        // name is written back unchanged instead of as the hid fallback.
        this.requiredStringAdapter.toJson(writer, value_._provider)
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("fromOtherSite")
        this.booleanAdapter.toJson(writer,value_.fromOtherSite)
        writer.endObject()
    }

    override fun toString() : String = "GeneratedJsonAdapter(${"CardFormatNewJson"})"
}
