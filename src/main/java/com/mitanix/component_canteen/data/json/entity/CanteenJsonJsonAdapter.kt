/*
 * Converts CanteenJson to and from JSON objects with Moshi, handing each property to a child
 * adapter fetched from the Moshi instance in the constructor. toJson writes all eighteen keys in a
 * fixed order. fromJson reads keys in any order, matches them by index against options, and
 * records in the bit mask mask0 which defaulted properties appeared. After the object ends, the
 * mask chooses between the plain constructor and a defaults constructor found by reflection, which
 * is looked up once and kept in constructorCache.
 */
package com.mitanix.component_canteen.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CanteenJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CanteenJson>() {
    /**
     * The index of each name is what selectName returns, and the when branches and mask bits in
     * fromJson key on it, so this order must stay in step with them; a name added here needs its
     * own branch, a mask bit and a new expected mask value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid", "name",
        "annotation", "location", "images", "type", "url", "phone", "phone_number", "email",
        "link_orders", "link_table_reservation", "is_open_label", "is_open", "opening_hours",
        "today_lunch_menus", "permanent_menus")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val uuidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "uuid")

    /**
     * Despite the "name" label, this one adapter reads and writes every String property except
     * uuid.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val imagesAdapter: JsonAdapter<List<ImageJson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ImageJson::class.java), emptySet(),
            "images")

    /**
     * Uses the boxed Boolean class so the adapter's type matches the nullable is_open property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "is_open")

    private val openingHoursAdapter: JsonAdapter<List<OpeningHourJson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OpeningHourJson::class.java),
            emptySet(), "opening_hours")

    /**
     * Shared by both today_lunch_menus and permanent_menus, which have the same element type.
     */
    private val lunchMenusAdapter: JsonAdapter<List<LunchMenuJson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LunchMenuJson::class.java),
            emptySet(), "today_lunch_menus")

    /**
     * Volatile so a constructor cached by one thread is seen by others; two threads that miss at
     * the same time both just do the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<CanteenJson>? = null

    /**
     * Throws on a null root value instead of writing JSON null; nullable properties are passed as
     * they are to the child adapters, so how a null field comes out depends on those adapters and
     * the writer.
     */
    override fun toJson(writer: JsonWriter, value: CanteenJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("uuid")
        uuidAdapter.toJson(writer, value.uuid)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("annotation")
        stringAdapter.toJson(writer, value.annotation)
        writer.name("location")
        stringAdapter.toJson(writer, value.location)
        writer.name("images")
        imagesAdapter.toJson(writer, value.images)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("phone_number")
        stringAdapter.toJson(writer, value.phone_number)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("link_orders")
        stringAdapter.toJson(writer, value.link_orders)
        writer.name("link_table_reservation")
        stringAdapter.toJson(writer, value.link_table_reservation)
        writer.name("is_open_label")
        stringAdapter.toJson(writer, value.is_open_label)
        writer.name("is_open")
        booleanAdapter.toJson(writer, value.is_open)
        writer.name("opening_hours")
        openingHoursAdapter.toJson(writer, value.opening_hours)
        writer.name("today_lunch_menus")
        lunchMenusAdapter.toJson(writer, value.today_lunch_menus)
        writer.name("permanent_menus")
        lunchMenusAdapter.toJson(writer, value.permanent_menus)
        writer.endObject()
    }

    /**
     * Unknown keys are skipped, and a repeated key overwrites the earlier value. The required id
     * and uuid are only checked for absence after endObject, so a missing one fails only after the
     * whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): CanteenJson {
        var id: Long? = null
        var uuid: String? = null
        var name: String? = null
        var annotation: String? = null
        var location: String? = null
        var images: List<ImageJson>? = null
        var type: String? = null
        var url: String? = null
        var phone: String? = null
        var phone_number: String? = null
        var email: String? = null
        var link_orders: String? = null
        var link_table_reservation: String? = null
        var is_open_label: String? = null
        var is_open: Boolean? = null
        var opening_hours: List<OpeningHourJson>? = null
        var today_lunch_menus: List<LunchMenuJson>? = null
        var permanent_menus: List<LunchMenuJson>? = null
        // Starts with all 32 bits set; reading the property at options index i clears bit i for i
        // from 2 to 17, so id and uuid never touch the mask.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for id or uuid fails here with unexpectedNull, while an
                // absent key fails later with missingProperty.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> uuid = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
                    reader)
                2 -> {
                    // A JSON null that is present still clears the bit, so null is passed on
                    // instead of the property's default.
                    name = stringAdapter.fromJson(reader)
                    // 0xfffffffb is all ones except bit 2, the index of name in options.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    annotation = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    location = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    images = imagesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    phone = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    phone_number = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    email = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    link_orders = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    link_table_reservation = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    is_open_label = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    is_open = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    opening_hours = openingHoursAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    today_lunch_menus = lunchMenusAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    permanent_menus = lunchMenusAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
            }
        }
        reader.endObject()
        // Every property with a default value was present, so the primary constructor can be used.
        if (mask0 == 0xfffc0003.toInt()) {
            // 0xfffc0003 has only bits 0, 1 and 18–31 set, which is what -1 becomes once bits 2
            // through 17 are all cleared; if one key is missing, say email at index 10, bit 10
            // stays set and control goes to the else branch.
            return CanteenJson(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                name = name,
                annotation = annotation,
                location = location,
                images = images,
                type = type,
                url = url,
                phone = phone,
                phone_number = phone_number,
                email = email,
                link_orders = link_orders,
                link_table_reservation = link_table_reservation,
                is_open_label = is_open_label,
                is_open = is_open,
                opening_hours = opening_hours,
                today_lunch_menus = today_lunch_menus,
                permanent_menus = permanent_menus
            )
        } else {
            // Bits still set in mask0 mark the arguments that the Kotlin defaults constructor
            // replaces with their declared defaults; the parameter types must follow CanteenJson's
            // constructor order and end with the Int mask and the marker class.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorCache
                ?: CanteenJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    List::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Boolean::class.javaObjectType, List::class.java,
                    List::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorCache = it }
            // The trailing null fills the marker parameter; id and uuid are still checked here
            // because the constructor needs real values for them.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                name,
                annotation,
                location,
                images,
                type,
                url,
                phone,
                phone_number,
                email,
                link_orders,
                link_table_reservation,
                is_open_label,
                is_open,
                opening_hours,
                today_lunch_menus,
                permanent_menus,
                mask0,
                null
            )
        }
    }

    /**
     * The capacity of 33 equals the length of the built label: 21 prefix characters, 11 for the
     * class name and one closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CanteenJson").append(')')
    }
}
