/*
 * Converts NewsJson to and from JSON objects by matching each key to a constructor argument. Moshi
 * supplies the per-type adapters once, when this adapter is built. fromJson walks the object's
 * keys through the options table and collects values into locals, then builds the object. toJson
 * writes every field back under the same key names in declaration order.
 */
package com.mitanix.component_forum.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.mitanix.baseapp.data.json.entity.ImageJson

class NewsJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NewsJson>() {
    /**
     * Each name's position here is the index selectName returns, so branch 0 is id and branch 18
     * is read. Inserting or reordering a name shifts every later branch, and fromJson must change
     * to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid",
        "name", "description", "date", "date_expiration", "author_name", "author_surname",
        "author_email", "author_phone", "author_uri", "location_name", "location_address",
        "number_of_files", "images", "news_category", "comments_total", "comments_new", "read")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "id")

    /**
     * One String adapter serves all twelve text fields, even though it is looked up under the name
     * uuid.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "uuid")

    /**
     * The boxed Integer type lets a JSON null come back as null instead of failing. The same
     * adapter is reused for number_of_files, comments_total and comments_new.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "number_of_files")

    private val imagesAdapter: JsonAdapter<List<ImageJson>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, ImageJson::class.java),
        emptySet(), "images")

    /**
     * news_category has no fixed shape, so Moshi's generic Object adapter reads it as whatever it
     * finds: maps, lists, strings, numbers, booleans or null.
     */
    private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java,
        emptySet(), "news_category")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "read")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("NewsJson").append(')') }

    /**
     * Builds a NewsJson from the object at the reader's position and fails if id never appears.
     * For example, {"id": 5, "extra": 1} yields id 5 with all other fields null, and extra is
     * skipped.
     */
    override fun fromJson(reader: JsonReader): NewsJson {
        reader.beginObject()
        // Every field starts as null, so a key missing from the JSON stays null in the result. id
        // is nullable here only so that its absence can be detected.
        var id: Long? = null
        var uuid: String? = null
        var name: String? = null
        var description: String? = null
        var date: String? = null
        var date_expiration: String? = null
        var author_name: String? = null
        var author_surname: String? = null
        var author_email: String? = null
        var author_phone: String? = null
        var author_uri: String? = null
        var location_name: String? = null
        var location_address: String? = null
        var number_of_files: Int? = null
        var images: List<ImageJson>? = null
        var news_category: Any? = null
        var comments_total: Int? = null
        var comments_new: Int? = null
        var read: Boolean? = null
        while (reader.hasNext()) {
            // If a key occurs twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // Unlike the other fields, which accept null, an id whose adapter returns null
                // raises an unexpected-null error at once.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
        "id", reader)
                1 -> uuid = stringAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader)
                3 -> description = stringAdapter.fromJson(reader)
                4 -> date = stringAdapter.fromJson(reader)
                5 -> date_expiration = stringAdapter.fromJson(reader)
                6 -> author_name = stringAdapter.fromJson(reader)
                7 -> author_surname = stringAdapter.fromJson(reader)
                8 -> author_email = stringAdapter.fromJson(reader)
                9 -> author_phone = stringAdapter.fromJson(reader)
                10 -> author_uri = stringAdapter.fromJson(reader)
                11 -> location_name = stringAdapter.fromJson(reader)
                12 -> location_address = stringAdapter.fromJson(reader)
                13 -> number_of_files = nullableIntAdapter.fromJson(reader)
                14 -> images = imagesAdapter.fromJson(reader)
                15 -> news_category = anyAdapter.fromJson(reader)
                16 -> comments_total = nullableIntAdapter.fromJson(reader)
                17 -> comments_new = nullableIntAdapter.fromJson(reader)
                18 -> read = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader on the next name, so unknown
                    // keys are ignored even when they hold nested objects.
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop so the reader ends up past the closing brace, ready for
        // any enclosing array or object.
        reader.endObject()
        return NewsJson(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            uuid = uuid,
            name = name,
            description = description,
            date = date,
            date_expiration = date_expiration,
            author_name = author_name,
            author_surname = author_surname,
            author_email = author_email,
            author_phone = author_phone,
            author_uri = author_uri,
            location_name = location_name,
            location_address = location_address,
            number_of_files = number_of_files,
            images = images,
            news_category = news_category,
            comments_total = comments_total,
            comments_new = comments_new,
            read = read,
        )
    }

    /**
     * Writes all nineteen keys in declaration order, null fields included. Whether a null field
     * actually appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: NewsJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("date_expiration")
        stringAdapter.toJson(writer, value.date_expiration)
        writer.name("author_name")
        stringAdapter.toJson(writer, value.author_name)
        writer.name("author_surname")
        stringAdapter.toJson(writer, value.author_surname)
        writer.name("author_email")
        stringAdapter.toJson(writer, value.author_email)
        writer.name("author_phone")
        stringAdapter.toJson(writer, value.author_phone)
        writer.name("author_uri")
        stringAdapter.toJson(writer, value.author_uri)
        writer.name("location_name")
        stringAdapter.toJson(writer, value.location_name)
        writer.name("location_address")
        stringAdapter.toJson(writer, value.location_address)
        writer.name("number_of_files")
        nullableIntAdapter.toJson(writer, value.number_of_files)
        writer.name("images")
        imagesAdapter.toJson(writer, value.images)
        writer.name("news_category")
        anyAdapter.toJson(writer, value.news_category)
        writer.name("comments_total")
        nullableIntAdapter.toJson(writer, value.comments_total)
        writer.name("comments_new")
        nullableIntAdapter.toJson(writer, value.comments_new)
        writer.name("read")
        // read is written as true, false or null through the boxed Boolean adapter, the same way
        // fromJson reads it.
        booleanAdapter.toJson(writer, value.read)
        writer.endObject()
    }
}
