/*
 * Converts GuestJson to and from JSON objects. fromJson walks the keys, stores each known one and
 * clears its bit in a presence mask. A null id is rejected. When all nine keys appear, it builds
 * the object directly; otherwise a cached reflective constructor applies the class defaults to the
 * missing fields. toJson writes all nine keys in a fixed order.
 */
package com.mitanix.component_invite.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GuestJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GuestJson>() {
    /**
     * Index i here selects branch i in fromJson, and bit 1 shl i in the mask, so entries must not
     * be reordered.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "surname", "fullname",
        "email", "status", "language", "trusted", "is_trusted_path")

    /**
     * The non-null adapter is used only for id; all other strings go through the nullable one.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
        "name")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "trusted")

    /**
     * Set on first use of the defaults constructor. Volatile publishes it across threads, and
     * concurrent first calls merely repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GuestJson>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GuestJson)"

    override fun fromJson(reader: JsonReader): GuestJson {
        var id: String? = null
        var name: String? = null
        var surname: String? = null
        var fullname: String? = null
        var email: String? = null
        var status: String? = null
        var language: String? = null
        var trusted: Boolean? = null
        var is_trusted_path: Boolean? = null
        // Nine fields use bits 0 to 8; a cleared bit means the key was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unrecognised keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.stringAdapter.fromJson(reader)
                    // A present but null id fails the parse, whereas an absent id is later
                    // replaced by a random UUID.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    surname = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    fullname = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    email = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    status = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    language = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    // An explicit JSON null stays null here, because only an absent key takes the
                    // false default.
                    trusted = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    is_trusted_path = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (256.inv())
                }
            }
        }
        reader.endObject()
        // -512 is all ones with bits 0 to 8 cleared, so every key was seen. JSON with only name
        // and email gives -1 and not 2 and not 16, which is -19, so that object goes through the
        // reflective path.
        return if (mask0 == -512) {
            GuestJson(
                id = id as String,
                name = name,
                surname = surname,
                fullname = fullname,
                email = email,
                status = status,
                language = language,
                trusted = trusted,
                is_trusted_path = is_trusted_path
            )
        } else {
            // The parameter list mirrors the class fields in order, then the Int mask, then the
            // marker type; any change to GuestJson's fields must change this list too.
            val localConstructor: Constructor<GuestJson> = this.constructorRef ?:
            (GuestJson::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
                    it })
            // id may still be null here; the mask bit tells the constructor to replace it with a
            // random UUID.
            localConstructor.newInstance(
                id,
                name,
                surname,
                fullname,
                email,
                status,
                language,
                trusted,
                is_trusted_path,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: GuestJson?) {
        // Null objects throw here; callers that need null output must wrap the adapter to allow
        // nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even null ones, so the output always has all nine properties.
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value.name)
        writer.name("surname")
        this.nullableStringAdapter.toJson(writer, value.surname)
        writer.name("fullname")
        this.nullableStringAdapter.toJson(writer, value.fullname)
        writer.name("email")
        this.nullableStringAdapter.toJson(writer, value.email)
        writer.name("status")
        this.nullableStringAdapter.toJson(writer, value.status)
        writer.name("language")
        this.nullableStringAdapter.toJson(writer, value.language)
        writer.name("trusted")
        this.nullableBooleanAdapter.toJson(writer, value.trusted)
        writer.name("is_trusted_path")
        this.nullableBooleanAdapter.toJson(writer, value.is_trusted_path)
        writer.endObject()
    }
}
