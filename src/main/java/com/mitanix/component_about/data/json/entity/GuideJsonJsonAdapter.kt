/*
 * Converts a guide between JSON and GuideJson with Moshi, using the nine keys id, uuid, name,
 * type, company, subtitle, text, cover_image and attachments. The constructor fetches one delegate
 * adapter per value type from the given Moshi instance, and both fromJson and toJson pass each
 * value through those delegates. fromJson keeps values in local variables while it walks the
 * object and builds GuideJson only after the closing brace, so keys may arrive in any order. Only
 * id is required; a missing optional key leaves its field null.
 */
package com.mitanix.component_about.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * @suppress
 */
class GuideJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GuideJson>() {

    /**
     * Key order fixes the index that selectName returns, so index 0 is id and 8 is attachments;
     * the when branches in fromJson must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", 
            "uuid", "name", "type", "company", "subtitle", "text", "cover_image", "attachments")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "id")

    /**
     * One nullable String adapter serves uuid, name, type, company, subtitle and text in both
     * directions.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "uuid")

    private val imageJsonAdapter: JsonAdapter<ImageJson?> =
            moshi.adapter(ImageJson::class.java, emptySet(), "cover_image")

    private val attachmentsAdapter: JsonAdapter<List<GuideAttachmentJson>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, GuideAttachmentJson::class.java), emptySet(), "attachments")

    /**
     * The capacity of 31 is the exact result length: 21 characters for GeneratedJsonAdapter(, 9
     * for GuideJson and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("GuideJson").append(')')
    }

    override fun fromJson(reader: JsonReader): GuideJson {
        var id: Long? = null
        var uuid: String? = null
        var name: String? = null
        var type: String? = null
        var company: String? = null
        var subtitle: String? = null
        var text: String? = null
        var cover_image: ImageJson? = null
        var attachments: List<GuideAttachmentJson>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for id fails here with unexpectedNull, while a missing id
                // is caught only after the loop by missingProperty; if a key repeats, the later
                // value overwrites the earlier one.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)

                1 -> uuid = stringAdapter.fromJson(reader)

                2 -> name = stringAdapter.fromJson(reader)

                3 -> type = stringAdapter.fromJson(reader)

                4 -> company = stringAdapter.fromJson(reader)

                5 -> subtitle = stringAdapter.fromJson(reader)

                6 -> text = stringAdapter.fromJson(reader)

                7 -> cover_image = imageJsonAdapter.fromJson(reader)

                8 -> attachments = attachmentsAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue steps over a nested object or array in one call, so unknown keys
                    // with structured values leave the loop in step.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GuideJson(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                uuid = uuid,
                name = name,
                type = type,
                company = company,
                subtitle = subtitle,
                text = text,
                cover_image = cover_image,
                attachments = attachments
        )
    }

    override fun toJson(writer: JsonWriter, value_: GuideJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("company")
        stringAdapter.toJson(writer, value_.company)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("cover_image")
        imageJsonAdapter.toJson(writer, value_.cover_image)
        writer.name("attachments")
        attachmentsAdapter.toJson(writer, value_.attachments)
        writer.endObject()
    }
}
