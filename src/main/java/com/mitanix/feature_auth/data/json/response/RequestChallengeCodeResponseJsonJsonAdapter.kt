/*
 * Reads and writes RequestChallengeCodeResponseJson with Moshi, giving each property type its own
 * delegate adapter. fromJson walks the object's keys and keeps a bitmask of which optional keys it
 * saw. It then builds the instance in one of two ways: through the plain constructor, or through
 * the Kotlin defaults constructor, which is found by reflection and cached in constructorRef.
 * toJson writes all six keys in a fixed order. The class constructor asks the given Moshi for
 * UserStatus and CompanyDetailJson adapters, so that Moshi must be able to supply them.
 */
package com.mitanix.feature_auth.data.json.response

import com.mitanix.baseapp.data.json.entity.CompanyDetailJson
import user.status.UserStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RequestChallengeCodeResponseJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<RequestChallengeCodeResponseJson>() {
    /**
     * Key order fixes the indexes that selectName returns: 0 is user_status through 5 is site_id,
     * matching the branches in fromJson. Reordering one without the other sends values to the
     * wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_status", "companies",
            "sso_link", "sso_provider", "location_id", "site_id")

    private val userStatusAdapter: JsonAdapter<UserStatus?> = moshi.adapter<UserStatus?>(
            UserStatus::class.java, emptySet(), "userStatus")

    /**
     * The adapter is built from a parameterized List<CompanyDetailJson> type because a plain class
     * token cannot carry the element type.
     */
    private val listOfCompanyDetailJsonAdapter: JsonAdapter<List<CompanyDetailJson>?> =
            moshi.adapter<List<CompanyDetailJson>?>(Types.newParameterizedType(MutableList::class.java,
            CompanyDetailJson::class.java), emptySet(), "companies")

    /**
     * Shared by ssoLink, ssoProvider and siteId; it turns a JSON null into a Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "ssoLink")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "locationId")

    @Volatile
    private var constructorRef: Constructor<RequestChallengeCodeResponseJson>? = null

    override fun toJson(writer: JsonWriter, value: RequestChallengeCodeResponseJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether those keys appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("user_status")
        userStatusAdapter.toJson(writer, value.userStatus)
        writer.name("companies")
        listOfCompanyDetailJsonAdapter.toJson(writer, value.companies)
        writer.name("sso_link")
        nullableStringAdapter.toJson(writer, value.ssoLink)
        writer.name("sso_provider")
        nullableStringAdapter.toJson(writer, value.ssoProvider)
        writer.name("location_id")
        nullableIntAdapter.toJson(writer, value.locationId)
        writer.name("site_id")
        nullableStringAdapter.toJson(writer, value.siteId)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): RequestChallengeCodeResponseJson {
        var userStatus: UserStatus? = null
        var companies: List<CompanyDetailJson>? = null
        var ssoLink: String? = null
        var ssoProvider: String? = null
        var locationId: Int? = null
        var siteId: String? = null
        // A set bit tells the defaults constructor to use the default for that parameter
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for user_status fails here, while an absent key is only caught after
                // the whole object has been read.
                0 -> userStatus = userStatusAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("userStatus", "user_status", reader)
                1 -> {
                    companies = listOfCompanyDetailJsonAdapter.fromJson(reader)
                    // Clearing bit 1 means companies was present, even with a null value, so the
                    // constructor receives that value instead of its default.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    ssoLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    ssoProvider = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    locationId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    siteId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                else -> {
                    // Unknown keys make selectName return -1 and are skipped together with their
                    // values. A repeated known key overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All optional properties were present, so no defaults are needed
        if (mask0 == -63) {
            // Clearing bits 1 to 5 (2+4+8+16+32 = 62) from -1 gives -63. Bit 0 stays set because
            // userStatus has no default and is never cleared.
            return RequestChallengeCodeResponseJson(
                userStatus = userStatus ?: throw Util.missingProperty("userStatus", "user_status",
                    reader),
                companies = companies,
                ssoLink = ssoLink,
                ssoProvider = ssoProvider,
                locationId = locationId,
                siteId = siteId
            )
        }
        // Reached when some optional key was missing. For example, with only user_status and
        // sso_link, mask0 = -1 and ~4 = -5, so bits 1, 3, 4 and 5 stay set and those four
        // parameters take their defaults. The signature is the six parameters plus an int mask and
        // a marker.
        val localConstructor = constructorRef ?: RequestChallengeCodeResponseJson::class.java
                .getDeclaredConstructor(UserStatus::class.java, List::class.java, String::class.java,
                        String::class.java, Int::class.javaObjectType, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        // The trailing null fills the marker parameter. userStatus is checked first, so a missing
        // key fails with missingProperty before the constructor is called.
        return localConstructor.newInstance(
            userStatus ?: throw Util.missingProperty("userStatus", "user_status", reader),
            companies,
            ssoLink,
            ssoProvider,
            locationId,
            siteId,
            mask0,
            null
        )
    }

    /**
     * 54 is only the builder's starting capacity; the result is
     * GeneratedJsonAdapter(RequestChallengeCodeResponseJson).
     */
    override fun toString(): String {
        return StringBuilder(54).append("GeneratedJsonAdapter(").append("RequestChallengeCodeResponseJson")
                .append(')').toString()
    }

}
