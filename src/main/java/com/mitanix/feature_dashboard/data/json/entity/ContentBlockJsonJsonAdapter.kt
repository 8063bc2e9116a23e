/*
 * Converts ContentBlockJson to and from a JSON object using Moshi's streaming API. The constructor
 * resolves one adapter per distinct value type from the supplied Moshi instance, and fromJson and
 * toJson share them. fromJson collects known keys in any order into nullable locals and skips
 * unknown ones. Only after the closing brace does it check that the two required properties, id
 * and dashboard, were present. toJson writes the thirteen keys back in declaration order.
 */
package com.mitanix.feature_dashboard.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContentBlockJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ContentBlockJson>() {
    /**
     * Indices 0 to 12 of these names are the case labels in fromJson, so reordering or inserting a
     * name without updating the branches would route values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid", "title",
            "category", "perex", "body", "phone_number", "website", "email", "facebook", "dashboard",
            "photos", "attachments")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter<Long>(Long::class.java, emptySet(), "id")

    /**
     * Shared by the nine optional text properties, uuid through facebook, where a JSON null yields
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "uuid")

    /**
     * Typed as non-null String for dashboard, and a null result is turned into an exception in
     * fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "dashboard")

    /**
     * Built from a parameterized List type, so each element is parsed by whatever adapter Moshi
     * resolves for ImageJson, and likewise for ContentBlockAttachmentJson below.
     */
    private val photosAdapter: JsonAdapter<List<ImageJson>?> = moshi.adapter<List<ImageJson>?>(
            Types.newParameterizedType(List::class.java, ImageJson::class.java),
            emptySet(), "photos")

    private val attachmentsAdapter: JsonAdapter<List<ContentBlockAttachmentJson>?> =
            moshi.adapter<List<ContentBlockAttachmentJson>?>(Types.newParameterizedType(List::class.java,
                    ContentBlockAttachmentJson::class.java), emptySet(), "attachments")

    override fun toString(): String =
            buildString(38) {
                append("GeneratedJsonAdapter(").append("ContentBlockJson").append(')')
            }

    override fun fromJson(reader: JsonReader): ContentBlockJson {
        // id is held as a nullable Long so that an absent key can be told apart from any real
        // value until the object ends.
        var id: Long? = null
        var uuid: String? = null
        var title: String? = null
        var category: String? = null
        var perex: String? = null
        var body: String? = null
        var phone_number: String? = null
        var website: String? = null
        var email: String? = null
        var facebook: String? = null
        var dashboard: String? = null
        var photos: List<ImageJson>? = null
        var attachments: List<ContentBlockAttachmentJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for id fails at once with an exception naming the property and
                // reader path, so {"id": null} stops here before any later key is read.
                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)
                }
                1 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    category = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    perex = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    body = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    phone_number = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    website = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    email = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    facebook = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    // Same rule as id: a dashboard that is present but null is rejected
                    // immediately.
                    dashboard = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "dashboard", "dashboard", reader)
                }
                11 -> {
                    photos = photosAdapter.fromJson(reader)
                }
                12 -> {
                    attachments = attachmentsAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName must come before skipValue because a missed selectName leaves the
                    // name unread.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are reported only here, after the whole object is consumed. For
        // input {"id": 7}, dashboard is still null, so missingProperty is thrown, while optional
        // properties that never appeared simply stay null.
        return ContentBlockJson(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                uuid = uuid,
                title = title,
                category = category,
                perex = perex,
                body = body,
                phone_number = phone_number,
                website = website,
                email = email,
                facebook = facebook,
                dashboard = dashboard ?: throw Util.missingProperty("dashboard", "dashboard", reader),
                photos = photos,
                attachments = attachments
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContentBlockJson?) {
        // A null value cannot be written as an object, and the message points callers to nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, optional ones included, and the writer's own null handling
        // decides how a null value comes out.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value_.uuid)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("perex")
        nullableStringAdapter.toJson(writer, value_.perex)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.name("phone_number")
        nullableStringAdapter.toJson(writer, value_.phone_number)
        writer.name("website")
        nullableStringAdapter.toJson(writer, value_.website)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("facebook")
        nullableStringAdapter.toJson(writer, value_.facebook)
        writer.name("dashboard")
        stringAdapter.toJson(writer, value_.dashboard)
        writer.name("photos")
        photosAdapter.toJson(writer, value_.photos)
        writer.name("attachments")
        attachmentsAdapter.toJson(writer, value_.attachments)
        writer.endObject()
    }
}
