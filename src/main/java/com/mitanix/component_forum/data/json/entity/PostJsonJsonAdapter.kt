/*
 * Reads and writes PostJson as a JSON object, delegating each value to a Moshi adapter fetched
 * once when the adapter is built. fromJson matches names against a fixed option table, keeps
 * values in locals and clears one bit of mask0 for each optional key seen. After the object
 * closes, it uses the plain constructor when all ten optional keys appeared; otherwise it uses
 * Kotlin's default-argument constructor, found by reflection and cached. toJson writes every
 * property in option-table order.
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

class PostJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PostJson>() {
    /**
     * The position of each name is the index selectName returns, so the when branches and the mask
     * bits depend on this exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id",
                "uuid",
                "name",
                "content",
                "date",
                "author",
                "number_of_files",
                "images",
                "comments_total",
                "comments_new",
                "read")

    /**
     * Only id uses this adapter, and fromJson turns a JSON null for it into an error.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "uuid")

    private val userJsonAdapter: JsonAdapter<UserJson?> = moshi.adapter(UserJson::class.java,
        emptySet(), "author")

    /**
     * javaObjectType selects boxed Integer so that a JSON null can come back as null;
     * number_of_files, comments_total and comments_new all share this adapter.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "number_of_files")

    private val imageListAdapter: JsonAdapter<List<ImageJson>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ImageJson::class.java),
            emptySet(), "images")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "read")

    /**
     * Filled on the first fromJson call that needs defaults; with no lock, two threads may both do
     * the lookup, which only repeats the reflection.
     */
    @Volatile
    private var constructorRef: Constructor<PostJson>? = null

    override fun fromJson(reader: JsonReader): PostJson {
        // All bits start set, and bits 1 to 10 match option indexes 1 to 10. A bit is cleared when
        // its key appears, even with a null value, and bit 0 (id) is never touched.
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
        var read: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A present but null id fails here at once, while an absent id is caught only
                // after endObject.
                0 ->
                    id = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                1 -> {
                    uuid = stringAdapter.fromJson(reader)
                    // 0xfffffffd is the inverse of 1 shl 1, which clears the uuid bit; each later
                    // branch clears the next bit up.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    content = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    date = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    author = userJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    number_of_files = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    images = imageListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    comments_total = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    comments_new = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    read = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffff801 has bits 1 to 10 clear and all other bits set. Example: an object with only
        // id and name leaves mask0 at 0xfffffffb, which does not match, so the else path runs.
        if (mask0 == 0xfffff801.toInt()) {
            return PostJson(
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
                read = read
            )
        } else {
            // This constructor takes the eleven properties plus an Int bitmask and a marker; each
            // set bit makes it use that parameter's declared default.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PostJson> = this.constructorRef ?:
               PostJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, String::class.java,
                    String::class.java,
                    String::class.java, UserJson::class.java,
                    Int::class.javaObjectType,
                    List::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // mask0 is passed as the bitmask, so each optional key that was absent receives its
            // declared default; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                uuid,
                name,
                content,
                date,
                author,
                number_of_files,
                images,
                comments_total,
                comments_new,
                read,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PostJson?) {

        // Null values must go through nullSafe(), which handles null before this method is
        // reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All eleven names are written each time; null properties are handed to the nested
        // adapters like any other value.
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

        writer.name("read")
        booleanAdapter.toJson(writer, value_.read)

        writer.endObject()
    }

    /**
     * "GeneratedJsonAdapter(PostJson)" is exactly 30 characters, matching the initial capacity.
     */
    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("PostJson").append(')')
        }
}
