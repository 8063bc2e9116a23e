/*
 * Converts ApiError to and from a JSON object with Moshi, reading the four keys in any order and
 * skipping unknown ones. Parsing gathers each field into a local, then calls the public
 * constructor when httpResponseCode was read, or else a reflectively found constructor that fills
 * in its Kotlin default. Writing names each of the four keys in turn.
 */
package com.mitanix.base.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
* Generated JSON Adapter for [ApiError]
*/
public class ApiErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ApiError>() {
    /**
     * The key order here fixes the indices that selectName returns in fromJson: code is 0 and
     * httpResponseCode is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "error", "user_message",
            "httpResponseCode")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "code")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "error")

    /**
     * Volatile lets a parse on one thread see a constructor looked up on another; a race only
     * repeats the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<ApiError>? = null

    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(")
            append("ApiError")
            append(')')
        }
    }

    public override fun fromJson(reader: JsonReader): ApiError {
        var arg0: Int? = null
        var arg1: String? = null
        var arg2: String? = null
        var arg3: Int? = null
        // Each set bit marks a parameter still to take its default; bit 3 (0x8) is
        // httpResponseCode, so -1 means every default applies.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    arg0 = intAdapter.fromJson(reader)
                }
                1 -> {
                    arg1 = stringAdapter.fromJson(reader)
                }
                2 -> {
                    arg2 = stringAdapter.fromJson(reader)
                }
                3 -> {
                    arg3 = intAdapter.fromJson(reader)
                    // Clearing bit 3 records that httpResponseCode was present, turning -1 into
                    // 0xfffffff7.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only when httpResponseCode was read is the plain constructor enough; otherwise the
        // default-filling constructor must run.
        if (mask0 == 0xfffffff7.toInt()) {
            return ApiError(
                code = arg0,
                error = arg1,
                user_message = arg2,
                httpResponseCode = arg3
            )
        } else {
            val localConstructor: Constructor<ApiError>? = this.cachedConstructor
            val constructor: Constructor<ApiError> = localConstructor ?:
                ApiError::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, String::class.java, Int::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.cachedConstructor = it }
            // With mask0 still -1, the constructor sets httpResponseCode to its default of null;
            // the trailing null fills the marker slot.
            return constructor.newInstance(
                arg0,
                arg1,
                arg2,
                arg3,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: ApiError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("error")
        stringAdapter.toJson(writer, value_.error)
        writer.name("user_message")
        stringAdapter.toJson(writer, value_.user_message)
        writer.name("httpResponseCode")
        intAdapter.toJson(writer, value_.httpResponseCode)
        writer.endObject()
    }
 }
