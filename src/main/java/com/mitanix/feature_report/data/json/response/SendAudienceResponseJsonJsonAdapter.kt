/*
 * Converts the send-audience response, whose four keys are all optional and nullable. fromJson
 * reads each known key into a local and clears that key's bit in mask0. After the object closes,
 * mask0 decides which constructor builds the result. The primary constructor is used when all four
 * keys appeared. Otherwise Kotlin's defaults constructor, found by reflection and cached in
 * constructorRef, fills in defaults for the absent keys. toJson writes all four names in a fixed
 * order on every call.
 */
package com.mitanix.feature_report.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.mitanix.baseapp.data.json.entity.NewLocationJson
import com.mitanix.baseapp.data.json.entity.SiteJson
import java.lang.reflect.Constructor

@Suppress("unused")
class SendAudienceResponseJsonJsonAdapter(moshi: Moshi) :
        JsonAdapter<SendAudienceResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "companies",
            "location",
            "owner_company_id",
            "site")

    /**
     * Elements of companies have no declared type, so each comes back as whatever Moshi's untyped
     * adapter produces for that JSON value, such as maps, lists, strings, numbers or booleans.
     */
    private val listOfAnyAdapter: JsonAdapter<List<Any>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, Any::class.java), emptySet(), "companies")

    private val nullableNewLocationJsonAdapter: JsonAdapter<NewLocationJson?> =
            moshi.adapter(NewLocationJson::class.java, emptySet(), "location")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "owner_company_id")

    private val nullableSiteJsonAdapter: JsonAdapter<SiteJson?> = moshi.adapter(SiteJson::class.java,
            emptySet(), "site")

    override fun fromJson(reader: JsonReader): SendAudienceResponseJson {
        // Bits 0 to 3 stand for companies, location, owner_company_id and site. A cleared bit
        // means the key was read, even if its value was null.
        var mask0 = -1
        var companies: List<Any>? = null
        var location: NewLocationJson? = null
        var ownerCompanyId: String? = null
        var site: SiteJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    companies = listOfAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    location = nullableNewLocationJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    ownerCompanyId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    site = nullableSiteJsonAdapter.fromJson(reader)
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
        // With all four keys present, -1 with bits 0 to 3 cleared gives 0xfffffff0. With only site
        // present, mask0 is 0xfffffff7, so bits 0 to 2 stay set and the first three parameters
        // take their defaults.
        return if (mask0 == 0xfffffff0.toInt()) {
            SendAudienceResponseJson(
                    companies = companies,
                    location = location,
                    owner_company_id = ownerCompanyId,
                    site = site
            )
        } else {
            // Concurrent first calls may each do this lookup. Because the field is volatile, a
            // stored constructor is seen by other threads.
            val constructorRef = this.constructorRef ?: SendAudienceResponseJson::class.java.getDeclaredConstructor(
                    MutableList::class.java,
                    NewLocationJson::class.java,
                    String::class.java,
                    SiteJson::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            constructorRef.newInstance(companies, location, ownerCompanyId, site, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, `value_`: SendAudienceResponseJson?) {
        `value_` ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("companies")
        // Null fields are still passed along with their names. Whether they appear as null or are
        // dropped depends on the writer's serializeNulls setting.
        listOfAnyAdapter.toJson(writer, `value_`.companies)
        writer.name("location")
        nullableNewLocationJsonAdapter.toJson(writer, `value_`.location)
        writer.name("owner_company_id")
        nullableStringAdapter.toJson(writer, `value_`.owner_company_id)
        writer.name("site")
        nullableSiteJsonAdapter.toJson(writer, `value_`.site)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<SendAudienceResponseJson>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SendAudienceResponseJson").append(')')
    }
}
