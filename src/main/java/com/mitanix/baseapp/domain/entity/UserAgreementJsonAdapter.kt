/*
 * Reads and writes a UserAgreement as a JSON object with the keys type and isValid through Moshi.
 * fromJson accepts the keys in any order, skips unknown ones, rejects a JSON null in either field
 * and requires type. When isValid is absent, it builds the object through the default-argument
 * constructor, looked up by reflection once and cached, so the declared default applies.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.model.LegalDocument
import java.lang.reflect.Constructor

class UserAgreementJsonAdapter(moshi: Moshi) : JsonAdapter<UserAgreement>() {
    /**
     * Key indexes for selectName: 0 is type, 1 is isValid, and -1 is any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "isValid")
    private val nullableLegalDocumentAdapter: JsonAdapter<LegalDocument?> = moshi.adapter(LegalDocument::class.java, emptySet(), "type")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isValid")
    /**
     * Volatile so that a constructor cached by one thread is visible to others; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserAgreement>? = null
    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("UserAgreement").append(')')
    }

    override fun fromJson(reader: JsonReader): UserAgreement {
        var type: LegalDocument? = null
        var isValid: Boolean? = false

        reader.beginObject()
        // Bit mask of parameters still using their defaults; -1 sets every bit, and bit 1 (value
        // 2) stands for isValid.
        var i = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableLegalDocumentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    isValid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isValid", "isValid", reader)
                    // Clear the default bit for isValid once it has been read
                    i = i and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only isValid has a default bit, so -3 means it was read and the plain constructor is
        // enough; an object with just a type keeps i at -1 and goes on to the reflective path.
        if (i == 0xfffffffd.toInt()) {
            return UserAgreement(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                isValid = isValid ?: false
            )
        }
        var localConstructorRef = constructorRef
        if (localConstructorRef == null) {
            // Kotlin's default-argument constructor takes both properties, then the int mask, then
            // a marker parameter that receives null.
            localConstructorRef = UserAgreement::class.java.getDeclaredConstructor(LegalDocument::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructorRef
        }
        return localConstructorRef.newInstance(
            type ?: throw Util.missingProperty("type", "type", reader),
            isValid,
            i,
            null
        )
    }

    /**
     * Writes both keys in a fixed order, even when isValid is false.
     */
    override fun toJson(writer: JsonWriter, value_: UserAgreement?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        nullableLegalDocumentAdapter.toJson(writer, value_.type)
        writer.name("isValid")
        booleanAdapter.toJson(writer, value_.isValid)
        writer.endObject()
    }
}
