/*
 * Converts User objects to and from JSON objects with Moshi, delegating each property to a
 * per-type adapter that is obtained once from the Moshi instance in the constructor. fromJson
 * accepts keys in any order by matching them against a fixed option list. It also keeps a bitmask
 * of which defaulted constructor parameters actually appeared. It then builds the User with a
 * plain constructor call when all of them appeared, or through a reflectively found defaults-aware
 * constructor otherwise, and assigns phone and hasAccess afterwards in both paths.
 */
package com.mitanix.baseapp.domain.entity

import app.model.ShareRequestStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
    /**
     * The position of each name in this list is the index selectName returns, so the when branches
     * in fromJson depend on this exact order; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid",
            "email", "name", "surname", "profession", "company", "buildingId", "buildingName",
            "locationId", "locationName", "agreementsPrivacy", "agreementsTerms", "verified",
            "image", "permissions", "virtualCardRequestStatus", "phone", "hasAccess")

    /**
     * Used only for id; fromJson treats a null result as an error instead of storing it.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    /**
     * Shared by uuid, email, name, surname, profession, buildingName, locationName and phone, all
     * of which keep a JSON null as null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "uuid")

    private val companyAdapter: JsonAdapter<Company?> = moshi.adapter(Company::class.java,
            emptySet(), "company")

    /**
     * Boxed Long adapter, so buildingId and locationId can hold null, unlike id.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "buildingId")

    /**
     * Used for agreementsPrivacy and agreementsTerms, where a null result makes fromJson throw.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "agreementsPrivacy")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "verified")

    private val imageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(),
            "image")

    private val permissionsAdapter: JsonAdapter<UserPermissions> = moshi.adapter(UserPermissions::class.java,
            emptySet(), "permissions")

    private val virtualCardRequestStatusAdapter: JsonAdapter<ShareRequestStatus?> =
            moshi.adapter(ShareRequestStatus::class.java, emptySet(), "virtualCardRequestStatus")

    @Volatile
    private var cachedConstructor: Constructor<User>? = null

    override fun fromJson(reader: JsonReader): User {
        var id: Long? = null
        var uuid: String? = null
        var email: String? = null
        var name: String? = null
        var surname: String? = null
        var profession: String? = null
        var company: Company? = null
        var buildingId: Long? = null
        var buildingName: String? = null
        var locationId: Long? = null
        var locationName: String? = null
        // These two start as false rather than null, so non-null booleans reach the reflective
        // constructor even when the keys are absent; their mask bits then stay set and the
        // constructor's defaults replace these values.
        var agreementsPrivacy: Boolean? = false
        var agreementsTerms: Boolean? = false
        var verified: Boolean? = null
        var image: Image? = null
        var permissions: UserPermissions? = null
        var virtualCardRequestStatus: ShareRequestStatus? = null
        var phone: String? = null
        var hasAccess: Boolean? = null
        // Every bit starts set, and each defaulted property (options 5 to 14) clears the bit at
        // its constructor parameter index: profession clears bit 5 via 0xffffffdf, and image
        // clears bit 14 via 0xffffbfff. A bit left set tells the defaults-aware constructor to use
        // that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values, so unknown
                    // fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present but null id throws unexpectedNull here; an absent id is caught
                    // later by missingProperty when the User is built.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> uuid = stringAdapter.fromJson(reader)
                2 -> email = stringAdapter.fromJson(reader)
                3 -> name = stringAdapter.fromJson(reader)
                4 -> surname = stringAdapter.fromJson(reader)
                5 -> {
                    profession = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    company = companyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    buildingId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    buildingName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    locationId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    locationName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    agreementsPrivacy = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreementsPrivacy", "agreementsPrivacy", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    agreementsTerms = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreementsTerms", "agreementsTerms", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    verified = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    image = imageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    // permissions has no mask bit, so it is required: a null value throws here and
                    // an absent key throws at construction.
                    permissions = permissionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("permissions", "permissions", reader)
                }
                // virtualCardRequestStatus, phone and hasAccess never touch the mask, so an absent
                // key simply leaves them null.
                16 -> virtualCardRequestStatus = virtualCardRequestStatusAdapter.fromJson(reader)
                17 -> phone = stringAdapter.fromJson(reader)
                18 -> hasAccess = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // 0xffff801f is -1 with bits 5 through 14 cleared, which happens only when all ten
        // defaulted keys appeared, so every argument is known and no reflection is needed. If
        // profession alone is missing, mask0 ends as 0xffff803f and the reflective path runs
        // instead.
        if (mask0 == 0xffff801f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return User(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    uuid = uuid,
                    email = email,
                    name = name,
                    surname = surname,
                    profession = profession,
                    company = company,
                    buildingId = buildingId,
                    buildingName = buildingName,
                    locationId = locationId,
                    locationName = locationName,
                    agreementsPrivacy = agreementsPrivacy as Boolean,
                    agreementsTerms = agreementsTerms as Boolean,
                    verified = verified,
                    image = image,
                    permissions = permissions ?: throw Util.missingProperty("permissions", "permissions", reader),
                    virtualCardRequestStatus = virtualCardRequestStatus
            ).also { it.phone = phone; it.hasAccess = hasAccess }
        }
        // The parameter types must match User's constructor exactly, followed by the int bitmask
        // and the marker type that Kotlin's default-arguments constructor takes;
        // getDeclaredConstructor throws NoSuchMethodException if they drift from User's
        // declaration.
        val localConstructor = this.cachedConstructor ?: User::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, java.lang.String::class.java,
                java.lang.String::class.java, java.lang.String::class.java,
                java.lang.String::class.java, java.lang.String::class.java,
                Company::class.java, java.lang.Long::class.java,
                java.lang.String::class.java, java.lang.Long::class.java,
                java.lang.String::class.java, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, java.lang.Boolean::class.java,
                Image::class.java, UserPermissions::class.java,
                ShareRequestStatus::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.cachedConstructor = it
        }
        // Arguments follow declaration order; for any parameter whose mask bit is still set, the
        // passed null or false is ignored in favour of the default.
        return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                uuid,
                email,
                name,
                surname,
                profession,
                company,
                buildingId,
                buildingName,
                locationId,
                locationName,
                agreementsPrivacy,
                agreementsTerms,
                verified,
                image,
                permissions ?: throw Util.missingProperty("permissions", "permissions", reader),
                virtualCardRequestStatus,
                mask0, /* DefaultConstructorMarker */ null).also { it.phone = phone; it.hasAccess = hasAccess }
    }

    /**
     * Writes the same nineteen names in option order whatever the values are; a null User is
     * rejected rather than written as JSON null, so callers that need nulls must wrap the adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: User?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("surname")
        stringAdapter.toJson(writer, value_.surname)
        writer.name("profession")
        stringAdapter.toJson(writer, value_.profession)
        writer.name("company")
        companyAdapter.toJson(writer, value_.company)
        writer.name("buildingId")
        nullableLongAdapter.toJson(writer, value_.buildingId)
        writer.name("buildingName")
        stringAdapter.toJson(writer, value_.buildingName)
        writer.name("locationId")
        nullableLongAdapter.toJson(writer, value_.locationId)
        writer.name("locationName")
        stringAdapter.toJson(writer, value_.locationName)
        writer.name("agreementsPrivacy")
        booleanAdapter.toJson(writer, value_.agreementsPrivacy)
        writer.name("agreementsTerms")
        booleanAdapter.toJson(writer, value_.agreementsTerms)
        writer.name("verified")
        nullableBooleanAdapter.toJson(writer, value_.verified)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("permissions")
        permissionsAdapter.toJson(writer, value_.permissions)
        writer.name("virtualCardRequestStatus")
        virtualCardRequestStatusAdapter.toJson(writer, value_.virtualCardRequestStatus)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("hasAccess")
        nullableBooleanAdapter.toJson(writer, value_.hasAccess)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the User type; 26 is only the builder's starting capacity.
     */
    override fun toString(): String {
        return buildString(26) {
            append("GeneratedJsonAdapter(").append("User").append(')')
        }
    }
}
