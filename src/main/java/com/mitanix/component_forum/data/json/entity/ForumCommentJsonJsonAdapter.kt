/*
 * Converts ForumCommentJson to and from JSON, with content as the only required key. fromJson
 * records in the bitmask mask0 which optional keys were seen. When all five were seen, it calls
 * the primary constructor. Otherwise it calls the Kotlin defaults constructor by reflection and
 * passes mask0, so absent fields take their declared defaults. That constructor is looked up once
 * and cached in a volatile field, and toJson writes all six names in declaration order.
 */
package com.mitanix.component_forum.data.json.entity

import com.mitanix.baseapp.data.json.entity.UserJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ForumCommentJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ForumCommentJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "content",
        "date",
        "author",
        "is_my",
        "is_readed"
    )
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(
        Long::class.javaObjectType,
        emptySet(),
        "id"
    )
    private val contentAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "content"
    )
    private val dateAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "date"
    )
    private val authorAdapter: JsonAdapter<UserJson?> = moshi.adapter<UserJson?>(
        UserJson::class.java,
        emptySet(),
        "author"
    )
    /**
     * Shared by is_my and is_readed, since both are nullable Booleans.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "is_my"
    )

    @Volatile
    private var constructorRef: Constructor<ForumCommentJson>? = null

    override fun fromJson(reader: JsonReader): ForumCommentJson {
        // Bits cleared for each optional property that was present in the JSON
        var mask0 = -1
        var id: Long? = null
        var content: String? = null
        var date: String? = null
        var author: UserJson? = null
        var is_my: Boolean? = null
        var is_readed: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is accepted here and still clears bit 0x1, so an explicit null
                    // counts as present, unlike for content.
                    id = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> content = contentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "content", "content",
                        reader
                    )
                2 -> {
                    date = dateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    author = authorAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    is_my = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    is_readed = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // All optional properties were present: call the primary constructor directly
        if (mask0 == -62) {
            // Reached when mask0 is -1 with 0x1, 0x4, 0x8, 0x10 and 0x20 cleared, that is -1 - 61
            // = -62; bit 0x2, which belongs to content, is never cleared.
            return ForumCommentJson(
                id = id,
                content = content ?: throw Util.missingProperty("content", "content", reader),
                date = date,
                author = author,
                is_my = is_my,
                is_readed = is_readed
            )
        }
        // The parameter list matches the defaults constructor Kotlin generates: the six
        // properties, then an Int bitmask, then a marker. A concurrent first call may look it up
        // twice, and each call stores an equivalent constructor.
        val localConstructor: Constructor<ForumCommentJson> = this.constructorRef
            ?: ForumCommentJson::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                UserJson::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: JSON with only content leaves mask0 at -1, so every bit is set and all five
        // optional fields get their declared default of null.
        return localConstructor.newInstance(
            id,
            content ?: throw Util.missingProperty("content", "content", reader),
            date,
            author,
            is_my,
            is_readed,
            mask0,
            null
        )
    }

    /**
     * All six names are written; whether null values reach the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ForumCommentJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)
        writer.name("author")
        authorAdapter.toJson(writer, value_.author)
        writer.name("is_my")
        booleanAdapter.toJson(writer, value_.is_my)
        writer.name("is_readed")
        booleanAdapter.toJson(writer, value_.is_readed)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 is 21 for the prefix, 16 for the class name and 1 for the closing parenthesis.
        val sb = StringBuilder(38)
        sb.append("GeneratedJsonAdapter(").append("ForumCommentJson").append(')')
        return sb.toString()
    }
}
