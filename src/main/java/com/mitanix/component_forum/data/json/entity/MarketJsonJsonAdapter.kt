/*
 * Converts between JSON objects and MarketJson values for Moshi. fromJson reads keys in any order
 * through a fixed options table, keeps each value in a local and records in a bit mask which
 * optional keys were seen. It then calls the plain constructor if all were seen, or otherwise the
 * Kotlin defaults-taking constructor, which is looked up once and cached. toJson writes the twelve
 * keys back in a fixed order, using per-type adapters fetched once at construction and shared
 * across fields.
 */
package com.mitanix.component_forum.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.mitanix.baseapp.data.json.entity.UserJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MarketJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarketJson>() {
    /**
     * Indices here must match the branches in fromJson, with 0 for id through 11 for read;
     * reordering one without the other sends values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "uuid",
            "name",
            "content",
            "date",
            "author",
            "number_of_files",
            "images",
            "comments_total",
            "comments_new",
            "is_ended",
            "read")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "uuid")

    private val userJsonAdapter: JsonAdapter<UserJson?> = moshi.adapter(UserJson::class.java,
            emptySet(), "author")

    /**
     * javaObjectType requests boxed Integer so a JSON null can come back as null; number_of_files,
     * comments_total and comments_new all share this adapter.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "number_of_files")

    private val imageListAdapter: JsonAdapter<List<ImageJson>?> =
            moshi.adapter<List<ImageJson>?>(Types.newParameterizedType(List::class.java,
            ImageJson::class.java), emptySet(), "images")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "is_ended")

    @Volatile
    private var constructorRef: Constructor<MarketJson>? = null

    override fun fromJson(reader: JsonReader): MarketJson {
        // mask0 starts with every bit set, and reading the key at options index n clears bit n, so
        // a bit that is still set means that parameter takes its default; bit 0 (id) is never
        // cleared because id has no default.
        var mask0 = -1
        var id: Long? = null
        var uuid: String? = null
        var name: String? = null
        var content: String? = null
        var date: String? = null
        var author: UserJson? = null
        var number_of_files: Int? = null
        var images: List<ImageJson>? = null
        var comments_total: Int? = null
        var comments_new: Int? = null
        var is_ended: Boolean? = null
        var read: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null id is rejected here; an absent id is rejected only after the
                // whole object is read.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> {
                    uuid = stringAdapter.fromJson(reader)
                    // -3 is ~2, which clears bit 1 for uuid; each later branch clears the next
                    // bit, from -5 for bit 2 up to -2049 for bit 11. A repeated key overwrites the
                    // earlier value and clears the same bit again.
                    mask0 = mask0 and -3
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    content = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    date = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    author = userJsonAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }
                6 -> {
                    number_of_files = integerAdapter.fromJson(reader)
                    mask0 = mask0 and -65
                }
                7 -> {
                    images = imageListAdapter.fromJson(reader)
                    mask0 = mask0 and -129
                }
                8 -> {
                    comments_total = integerAdapter.fromJson(reader)
                    mask0 = mask0 and -257
                }
                9 -> {
                    comments_new = integerAdapter.fromJson(reader)
                    mask0 = mask0 and -513
                }
                10 -> {
                    is_ended = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and -1025
                }
                11 -> {
                    read = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and -2049
                }
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value are skipped to keep the reader aligned; unknown keys are thus ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4095 is -1 with bits 1 to 11 cleared, meaning every optional key was present. For
        // example, JSON with only id and name gives -1 and -5 = -5, which takes the else branch.
        if (mask0 == -4095) {
            return MarketJson(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    uuid = uuid,
                    name = name,
                    content = content,
                    date = date,
                    author = author,
                    number_of_files = number_of_files,
                    images = images,
                    comments_total = comments_total,
                    comments_new = comments_new,
                    is_ended = is_ended,
                    read = read
            )
        } else {
            // The parameter types mirror MarketJson's constructor, followed by the Int mask and
            // the marker type; if the properties change, this list must change too, or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<MarketJson> =
                    constructorRef
                    ?: MarketJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    UserJson::class.java, Int::class.javaObjectType, List::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // For each set bit in mask0, Kotlin substitutes that parameter's declared default,
            // which is null here; the trailing null fills the marker parameter.
            return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
                    uuid,
                    name,
                    content,
                    date,
                    author,
                    number_of_files,
                    images,
                    comments_total,
                    comments_new,
                    is_ended,
                    read,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MarketJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written in options order; whether null fields appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("author")
        userJsonAdapter.toJson(writer, value_.author)
        writer.name("number_of_files")
        integerAdapter.toJson(writer, value_.number_of_files)
        writer.name("images")
        imageListAdapter.toJson(writer, value_.images)
        writer.name("comments_total")
        integerAdapter.toJson(writer, value_.comments_total)
        writer.name("comments_new")
        integerAdapter.toJson(writer, value_.comments_new)
        writer.name("is_ended")
        booleanAdapter.toJson(writer, value_.is_ended)
        writer.name("read")
        booleanAdapter.toJson(writer, value_.read)
        writer.endObject()
    }

    /**
     * Identifies the adapter in logs and error messages; 32 is only the builder's starting
     * capacity.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("MarketJson").append(')')
    }
}
