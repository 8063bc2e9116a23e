/*
 * Converts AuthorJson to and from JSON with Moshi's streaming reader and writer. At construction
 * the adapter gets one delegate adapter per field type from the Moshi instance, and several fields
 * share a delegate. fromJson matches each key by its index in the options table, holds values in
 * local nullable variables, and builds AuthorJson only after the object closes. The required keys
 * id, email, name, surname and company fail in two ways: an explicit JSON null throws at once, and
 * an absent key throws when the object is built. toJson writes all sixteen keys in a fixed order
 * through the same delegates.
 */
package com.mitanix.component_event.data.json.entity

import com.mitanix.baseapp.data.json.entity.AddressJson
import com.mitanix.baseapp.data.json.entity.CompanyJson
import com.mitanix.baseapp.data.json.entity.ImageJson
import com.mitanix.baseapp.data.json.entity.LocationJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * JSON adapter for AuthorJson.
 */
class AuthorJsonJsonAdapter (moshi: Moshi): JsonAdapter<AuthorJson?>() {

    // Define the options for JSON field names
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "email", "secondary_email", "prefix", "name", "surname", 
        "suffix", "phone", "address", "language", "gender", "image", 
        "company", "location", "building", "profession"
    )

    // Adapters for each type
    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf<Annotation>(), "id")
    /**
     * Shared by the three required string fields email, name and surname, so a change here affects
     * all three.
     */
    private val emailAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf<Annotation>(), "email")
    /**
     * Every optional string field uses this one adapter, and the "secondary_email" argument only
     * labels it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf<Annotation>(), "secondary_email")
    private val addressAdapter: JsonAdapter<AddressJson?> = moshi.adapter(AddressJson::class.java, setOf<Annotation>(), "address")
    private val imageAdapter: JsonAdapter<ImageJson?> = moshi.adapter(ImageJson::class.java, setOf<Annotation>(), "image")
    private val companyAdapter: JsonAdapter<CompanyJson> = moshi.adapter(CompanyJson::class.java, setOf<Annotation>(), "company")
    /**
     * Reused for building as well, because location and building are both LocationJson.
     */
    private val locationAdapter: JsonAdapter<LocationJson?> = moshi.adapter(LocationJson::class.java, setOf<Annotation>(), "location")

    override fun fromJson(reader: JsonReader): AuthorJson? {
        reader.beginObject()
        // Every local starts as null, which means the key has not been seen yet, and the checks
        // after endObject rely on that.
        var id: Long? = null
        var email: String? = null
        var secondaryEmail: String? = null
        var prefix: String? = null
        var name: String? = null
        var surname: String? = null
        var suffix: String? = null
        var phone: String? = null
        var address: AddressJson? = null
        var language: String? = null
        var gender: String? = null
        var image: ImageJson? = null
        var company: CompanyJson? = null
        var location: LocationJson? = null
        var building: LocationJson? = null
        var profession: String? = null
        
        // Process each JSON field
        while (reader.hasNext()) {
            // selectName returns the key's position in options, so "name" gives 4 and an unknown
            // key gives -1. If a key repeats, its later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                    // This catches an explicit "id": null and fails while the reader still points
                    // at the bad value. An absent id is caught later by missingProperty.
                    if (id == null) throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    email = emailAdapter.fromJson(reader)
                    if (email == null) throw unexpectedNull("email", "email", reader)
                }
                2 -> secondaryEmail = nullableStringAdapter.fromJson(reader)
                3 -> prefix = nullableStringAdapter.fromJson(reader)
                4 -> {
                    name = emailAdapter.fromJson(reader)
                    if (name == null) throw unexpectedNull("name", "name", reader)
                }
                5 -> {
                    surname = emailAdapter.fromJson(reader)
                    if (surname == null) throw unexpectedNull("surname", "surname", reader)
                }
                6 -> suffix = nullableStringAdapter.fromJson(reader)
                7 -> phone= nullableStringAdapter.fromJson(reader)
                8 -> address = addressAdapter.fromJson(reader)
                9 -> language = nullableStringAdapter.fromJson(reader)
                10 -> gender = nullableStringAdapter.fromJson(reader)
                11 -> image = imageAdapter.fromJson(reader)
                12 -> {
                    company = companyAdapter.fromJson(reader)
                    if (company == null) throw unexpectedNull("company", "company", reader)
                }
                13 -> location = locationAdapter.fromJson(reader)
                14 -> building = locationAdapter.fromJson(reader)
                15 -> profession = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skip unknown properties
                    reader.skipName()
                    // A -1 result leaves the name unconsumed, so the name is skipped and then its
                    // value, which moves the reader to the next key.
                    reader.skipValue()
                }
            }
        }
        
        // The whole object is consumed before any required field is checked. For example, an
        // object with all keys but "company" reads through and then throws missingProperty for
        // company.
        reader.endObject()
        
        // Validate required fields
        return AuthorJson(
            id = id ?: throw missingProperty("id", "id", reader),
            email = email ?: throw missingProperty("email", "email", reader),
            secondary_email = secondaryEmail,
            prefix = prefix,
            name = name ?: throw missingProperty("name", "name", reader),
            surname = surname ?: throw missingProperty("surname", "surname", reader),
            suffix = suffix,
            phone = phone,
            address = address,
            language = language,
            gender = gender,
            image = image,
            company = company ?: throw missingProperty("company", "company", reader),
            location = location,
            building = building,
            profession = profession
        )
    }

    /**
     * Produces "GeneratedJsonAdapter(AuthorJson)", and 32 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("AuthorJson").append(')')
    }

    override fun toJson(writer: JsonWriter, value_: AuthorJson?) {
        // A null value itself is rejected here. Callers that must write null wrap this adapter
        // with nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("email")
        emailAdapter.toJson(writer, value_.email)
        writer.name("secondary_email")
        // Null optional fields still get their name written and are passed to the delegate.
        // Whether the pair appears in the output is up to the writer.
        nullableStringAdapter.toJson(writer, value_.secondary_email)
        writer.name("prefix")
        nullableStringAdapter.toJson(writer, value_.prefix)
        writer.name("name")
        emailAdapter.toJson(writer, value_.name)
        writer.name("surname")
        emailAdapter.toJson(writer, value_.surname)
        writer.name("suffix")
        nullableStringAdapter.toJson(writer, value_.suffix)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value_.language)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("company")
        companyAdapter.toJson(writer, value_.company)
        writer.name("location")
        locationAdapter.toJson(writer, value_.location)
        writer.name("building")
        locationAdapter.toJson(writer, value_.building)
        writer.name("profession")
        nullableStringAdapter.toJson(writer, value_.profession)
        // Closes the object that beginObject opened, so the sixteen name and value pairs above
        // form one JSON object.
        writer.endObject()
    }
}
