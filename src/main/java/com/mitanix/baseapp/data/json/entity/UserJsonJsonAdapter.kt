/*
 * Converts UserJson objects to and from JSON objects with snake_case keys, using delegate adapters
 * that are resolved once from the Moshi instance. fromJson reads the keys in any order into locals
 * and keeps a bit mask of which defaulted constructor parameters were supplied. If every one was
 * supplied, it calls the primary constructor. Otherwise it calls the default-arguments
 * constructor, which it finds by reflection and caches in constructorRef. Both paths assign
 * has_access after construction, because it is not a constructor parameter, and toJson writes
 * every property back in a fixed order.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Delegates are resolved here from the given Moshi, so each parse or write reuses them instead of
 * looking them up per call.
 */
class UserJsonJsonAdapter(moshi: Moshi) : JsonAdapter<UserJson>() {
    /**
     * selectName returns a key's index in this list, and the when branches in fromJson match on
     * that index, so the order here must stay aligned with those branches. Any key not listed
     * yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "uuid", "email", "secondary_email", "prefix", "name", "surname", "suffix", "phone",
        "floor_id", "address", "gender", "image", "company", "location", "building",
        "profession", "language_spoken", "is_incomplete_profile", "permissions", "status",
        "agreements", "has_photo", "virtual_card_request_status", "has_access")

    /**
     * Looked up with the primitive long type, so unlike the boxed floor_id adapter it is not meant
     * to accept JSON null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    /**
     * One nullable String adapter serves every string key, both when reading and when writing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "uuid")

    /**
     * Boxed Long, so floor_id may hold JSON null, unlike id.
     */
    private val floorIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "floor_id")

    private val addressAdapter: JsonAdapter<AddressJson?> = moshi.adapter(AddressJson::class.java,
        emptySet(), "address")

    private val imageAdapter: JsonAdapter<ImageJson?> = moshi.adapter(ImageJson::class.java,
        emptySet(), "image")

    private val companyAdapter: JsonAdapter<CompanyJson?> = moshi.adapter(CompanyJson::class.java,
        emptySet(), "company")

    private val locationAdapter: JsonAdapter<LocationJson?> =
        moshi.adapter(LocationJson::class.java, emptySet(), "location")

    /**
     * Shared by is_incomplete_profile and has_access. It is boxed, so either key may be null.
     */
    private val incompleteProfileAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_incomplete_profile")

    private val permissionsAdapter: JsonAdapter<UserPermissionsJson?> =
        moshi.adapter(UserPermissionsJson::class.java, emptySet(), "permissions")

    /**
     * Built from a parameterized List<UserAgreementJson> type, so each element is parsed with the
     * UserAgreementJson adapter.
     */
    private val agreementsAdapter: JsonAdapter<List<UserAgreementJson>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            UserAgreementJson::class.java), emptySet(), "agreements")

    /**
     * Primitive Boolean, because has_photo cannot be null in the object; fromJson rejects a null
     * read from it.
     */
    private val hasPhotoAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "has_photo")

    @Volatile
    private var constructorRef: Constructor<UserJson>? = null

    /**
     * The capacity of 30 exactly fits the 30-character label built here.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("UserJson").append(')')
    }

    /**
     * Reads one JSON object. It fails if id is absent or if id or has_photo holds null. Unknown
     * keys are skipped, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): UserJson {
        reader.beginObject()
        // Starts with all 32 bits set. Each branch for a defaulted parameter clears the bit at
        // that parameter's constructor position; uuid is position 1, so 0xfffffffd clears bit 1.
        // id (position 0) and has_access (not a constructor parameter) never clear a bit.
        var mask = -1
        var id: Long? = null
        var uuid: String? = null
        var email: String? = null
        var secondaryEmail: String? = null
        var prefix: String? = null
        var name: String? = null
        var surname: String? = null
        var suffix: String? = null
        var phone: String? = null
        var floorId: Long? = null
        var address: AddressJson? = null
        var gender: String? = null
        var image: ImageJson? = null
        var company: CompanyJson? = null
        var location: LocationJson? = null
        var buildin: LocationJson? = null
        var profession: String? = null
        var languageSpoken: String? = null
        var isIncompleteProfile: Boolean? = null
        var permissions: UserPermissionsJson? = null
        var status: String? = null
        var agreements: List<UserAgreementJson>? = null
        // This false is only a placeholder. If has_photo is absent, its bit stays set and the
        // constructor's own default is used instead.
        var hasPhoto: Boolean = false
        var virtualCardRequestStatus: String? = null
        var hasAccess: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val idTemp = longAdapter.fromJson(reader)
                    // id is required, so a null value fails here with the reader's path, and an
                    // absent id is caught later by missingProperty.
                    id = idTemp ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    uuid = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    email = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    secondaryEmail = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    prefix = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    surname = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    suffix = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    phone = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    floorId = floorIdAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    address = addressAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    gender = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    image = imageAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    company = companyAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    location = locationAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }
                15 -> {
                    // The building key is read into buildin with the same LocationJson adapter as
                    // location.
                    buildin = locationAdapter.fromJson(reader)
                    mask = mask and 0xffff7fff.toInt()
                }
                16 -> {
                    profession = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffeffff.toInt()
                }
                17 -> {
                    languageSpoken = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffdffff.toInt()
                }
                18 -> {
                    isIncompleteProfile = incompleteProfileAdapter.fromJson(reader)
                    mask = mask and 0xfffbffff.toInt()
                }
                19 -> {
                    permissions = permissionsAdapter.fromJson(reader)
                    mask = mask and 0xfff7ffff.toInt()
                }
                20 -> {
                    status = stringAdapter.fromJson(reader)
                    mask = mask and 0xffefffff.toInt()
                }
                21 -> {
                    agreements = agreementsAdapter.fromJson(reader)
                    mask = mask and 0xffdfffff.toInt()
                }
                22 -> {
                    val hasPhotoTemp = hasPhotoAdapter.fromJson(reader)
                    hasPhoto = hasPhotoTemp ?: throw Util.unexpectedNull("has_photo", "has_photo", reader)
                    mask = mask and 0xffbfffff.toInt()
                }
                23 -> {
                    virtualCardRequestStatus = stringAdapter.fromJson(reader)
                    mask = mask and 0xff7fffff.toInt()
                }
                // No mask bit is cleared here, because has_access is assigned after construction
                // rather than passed to a constructor.
                24 -> hasAccess = incompleteProfileAdapter.fromJson(reader)
                -1 -> {
                    // The name and then the value are consumed, so the reader is left on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1 to 23 gives 0xff000001. If only phone is missing, bit 8 remains set and
        // the mask is 0xff000101, which sends control to the reflective branch.
        if (mask == 0xff000001.toInt()) {
            // Every defaulted property was read, so the primary constructor can be called directly
            @Suppress("UNCHECKED_CAST")
            return UserJson(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                uuid = uuid,
                email = email,
                secondary_email = secondaryEmail,
                prefix = prefix,
                name = name,
                surname = surname,
                suffix = suffix,
                phone = phone,
                floor_id = floorId,
                address = address,
                gender = gender,
                image = image,
                company = company,
                location = location,
                building = buildin,
                profession = profession,
                language_spoken = languageSpoken,
                is_incomplete_profile = isIncompleteProfile,
                permissions = permissions,
                status = status,
                agreements = agreements,
                has_photo = hasPhoto,
                virtual_card_request_status = virtualCardRequestStatus
            ).also { it.has_access = hasAccess }
        } else {
            // The parameters are the 24 constructor parameter types, then the int mask, then the
            // marker type that Kotlin adds to a default-arguments constructor.
            // getDeclaredConstructor throws if UserJson's parameters no longer match this list.
            val localConstructor = constructorRef ?: kotlin.run {
                val constructorTemp = UserJson::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Long::class.javaObjectType,
                    AddressJson::class.java, String::class.java, ImageJson::class.java,
                    CompanyJson::class.java, LocationJson::class.java, LocationJson::class.java,
                    String::class.java, String::class.java, Boolean::class.javaObjectType,
                    UserPermissionsJson::class.java, String::class.java,
                    MutableList::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                // Stored before use, so later parses skip the reflective lookup.
                this.constructorRef = constructorTemp
                constructorTemp
            }
            // Passing the mask lets the constructor use its own default for each parameter whose
            // bit is still set, ignoring the placeholder passed in that slot. The trailing null
            // fills the marker slot. has_access is then assigned hasAccess, which is null when the
            // key was absent.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                uuid,
                email,
                secondaryEmail,
                prefix,
                name,
                surname,
                suffix,
                phone,
                floorId,
                address,
                gender,
                image,
                company,
                location,
                buildin,
                profession,
                languageSpoken,
                isIncompleteProfile,
                permissions,
                status,
                agreements,
                hasPhoto,
                virtualCardRequestStatus,
                mask,
                null
            ).also { it.has_access = hasAccess }
        }
    }

    /**
     * Writes all 25 keys, including those whose value is null; whether nulls appear in the output
     * depends on the writer's serializeNulls setting. A null UserJson throws instead of being
     * written as null, so callers that need null output wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: UserJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // id goes through the primitive adapter and is written as a plain number.
        longAdapter.toJson(writer, value_.id)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("secondary_email")
        stringAdapter.toJson(writer, value_.secondary_email)
        writer.name("prefix")
        stringAdapter.toJson(writer, value_.prefix)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("surname")
        stringAdapter.toJson(writer, value_.surname)
        writer.name("suffix")
        stringAdapter.toJson(writer, value_.suffix)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("floor_id")
        floorIdAdapter.toJson(writer, value_.floor_id)
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("gender")
        stringAdapter.toJson(writer, value_.gender)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("company")
        companyAdapter.toJson(writer, value_.company)
        writer.name("location")
        locationAdapter.toJson(writer, value_.location)
        writer.name("building")
        locationAdapter.toJson(writer, value_.building)
        writer.name("profession")
        stringAdapter.toJson(writer, value_.profession)
        writer.name("language_spoken")
        stringAdapter.toJson(writer, value_.language_spoken)
        writer.name("is_incomplete_profile")
        incompleteProfileAdapter.toJson(writer, value_.is_incomplete_profile)
        writer.name("permissions")
        permissionsAdapter.toJson(writer, value_.permissions)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("agreements")
        agreementsAdapter.toJson(writer, value_.agreements)
        writer.name("has_photo")
        hasPhotoAdapter.toJson(writer, value_.has_photo)
        writer.name("virtual_card_request_status")
        stringAdapter.toJson(writer, value_.virtual_card_request_status)
        writer.name("has_access")
        // has_access uses the same boxed Boolean adapter as is_incomplete_profile and is written
        // last, matching its index in options.
        incompleteProfileAdapter.toJson(writer, value_.has_access)
        writer.endObject()
    }
}
