/*
 * Reads and writes UserPermissions as a JSON object of fourteen boolean properties using Moshi.
 * fromJson matches each property name against a fixed options table and reads its value with one
 * shared boolean adapter. For each property it reads, it clears that property's bit in a mask.
 * After the object ends, the mask decides whether the plain constructor or the default-argument
 * constructor builds the result. toJson writes all fourteen properties in the same fixed order
 * whatever their values, and the only state kept between calls is the lazily found
 * default-argument constructor.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UserPermissionsJsonAdapter(moshi: Moshi) : JsonAdapter<UserPermissions>() {
    /**
     * A name's position in this list is the index selectName returns, so the branches of the when
     * in fromJson must follow the same order. Adding a property means appending it here, adding a
     * branch that clears the next bit, and widening the mask check.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("forumAccess", "inviteVisitorsAccess",
            "parkingVisitorsAccess", "appReportsFillEnable", "reservationsAccess",
            "virtualCardAccess", "appGuestbookTrusted", "appElevatorsEnable", "appParkingAccessEnable",
            "appParkingReservation", "appBookingAssetsShow", "appBookingReservationsShow",
            "appBookingReservationsCreate", "appMckinseyDestinations")

    /**
     * A single adapter for primitive boolean serves every property, both when reading and when
     * writing.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "forumAccess")

    /**
     * Found by reflection on the first read that lacks some property, then reused. If two threads
     * race, each may look it up, and the last write is kept.
     */
    @Volatile
    private var cachedConstructor: Constructor<UserPermissions>? = null

    /**
     * Capacity 37 is exactly the length of the three appended pieces: 21 plus 15 plus 1.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("UserPermissions").append(')') }

    override fun fromJson(reader: JsonReader): UserPermissions {
        // These false starting values only reach the result for properties present in the JSON,
        // because absent ones are left to the class's own defaults through the mask. An empty
        // object leaves mask0 at -1, so every property takes its default.
        var forumAccess: Boolean = false
        var inviteVisitorsAccess: Boolean = false
        var parkingVisitorsAccess: Boolean = false
        var appReportsFillEnable: Boolean = false
        var reservationsAccess: Boolean = false
        var virtualCardAccess: Boolean = false
        var appGuestbookTrusted: Boolean = false
        var appElevatorsEnable: Boolean = false
        var appParkingAccessEnable: Boolean = false
        var appParkingReservation: Boolean = false
        var appBookingAssetsShow: Boolean = false
        var appBookingReservationsShow: Boolean = false
        var appBookingReservationsCreate: Boolean = false
        var appMckinseyDestinations: Boolean = false
        // Starts with all 32 bits set. Bit i is cleared once the property at options index i has
        // been read, so after the loop any set bit among the low fourteen marks a property missing
        // from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a property throws the exception Util.unexpectedNull builds
                    // instead of counting as absent; every branch below does the same.
                    forumAccess = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("forumAccess", "forumAccess", reader)
                    // If the same name appears twice, the later value wins; clearing the bit a
                    // second time changes nothing.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    inviteVisitorsAccess = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("inviteVisitorsAccess", "inviteVisitorsAccess",
                            reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    parkingVisitorsAccess = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("parkingVisitorsAccess", "parkingVisitorsAccess",
                            reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    appReportsFillEnable = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("appReportsFillEnable", "appReportsFillEnable",
                            reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    reservationsAccess = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("reservationsAccess", "reservationsAccess", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    virtualCardAccess = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("virtualCardAccess", "virtualCardAccess", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    appGuestbookTrusted = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("appGuestbookTrusted", "appGuestbookTrusted", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    appElevatorsEnable = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("appElevatorsEnable", "appElevatorsEnable", reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    appParkingAccessEnable = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("appParkingAccessEnable", "appParkingAccessEnable",
                            reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    appParkingReservation = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("appParkingReservation", "appParkingReservation",
                            reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    appBookingAssetsShow = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("appBookingAssetsShow", "appBookingAssetsShow",
                            reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    appBookingReservationsShow = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("appBookingReservationsShow",
                            "appBookingReservationsShow", reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    appBookingReservationsCreate = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("appBookingReservationsCreate",
                            "appBookingReservationsCreate", reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    appMckinseyDestinations = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("appMckinseyDestinations", "appMckinseyDestinations",
                            reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Names not in options are skipped together with their whole value, nested
                    // objects and arrays included, so extra fields do not fail the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffc000 has only bits 14 to 31 set, which is what remains once all fourteen low bits
        // are cleared, so every property was present and the plain constructor is used. Example:
        // JSON holding only forumAccess leaves mask0 at 0xfffffffe, which differs, so the other
        // path is taken.
        return if (mask0 == 0xffffc000.toInt()) {
            UserPermissions(
                forumAccess = forumAccess,
                inviteVisitorsAccess = inviteVisitorsAccess,
                parkingVisitorsAccess = parkingVisitorsAccess,
                appReportsFillEnable = appReportsFillEnable,
                reservationsAccess = reservationsAccess,
                virtualCardAccess = virtualCardAccess,
                appGuestbookTrusted = appGuestbookTrusted,
                appElevatorsEnable = appElevatorsEnable,
                appParkingAccessEnable = appParkingAccessEnable,
                appParkingReservation = appParkingReservation,
                appBookingAssetsShow = appBookingAssetsShow,
                appBookingReservationsShow = appBookingReservationsShow,
                appBookingReservationsCreate = appBookingReservationsCreate,
                appMckinseyDestinations = appMckinseyDestinations
            )
        } else {
            // Kotlin gives a class with default parameter values an extra constructor that takes
            // the fourteen values, an Int bit mask and a marker parameter. A set bit tells it to
            // use that parameter's default instead of the value passed.
            val localConstructor: Constructor<UserPermissions> = this.cachedConstructor ?:
                UserPermissions::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // mask0 is passed unchanged: bits above 13 match no parameter, and the marker argument
            // is null.
            localConstructor.newInstance(
                forumAccess,
                inviteVisitorsAccess,
                parkingVisitorsAccess,
                appReportsFillEnable,
                reservationsAccess,
                virtualCardAccess,
                appGuestbookTrusted,
                appElevatorsEnable,
                appParkingAccessEnable,
                appParkingReservation,
                appBookingAssetsShow,
                appBookingReservationsShow,
                appBookingReservationsCreate,
                appMckinseyDestinations,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws at once rather than writing JSON null, and the message points to
     * nullSafe() for nullable use.
     */
    override fun toJson(writer: JsonWriter, `value_`: UserPermissions?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fourteen properties are written every time, in the same order as options, so the
        // output never omits a field even when it holds its default.
        writer.beginObject()
        writer.name("forumAccess")
        booleanAdapter.toJson(writer, `value_`.forumAccess)
        writer.name("inviteVisitorsAccess")
        booleanAdapter.toJson(writer, `value_`.inviteVisitorsAccess)
        writer.name("parkingVisitorsAccess")
        booleanAdapter.toJson(writer, `value_`.parkingVisitorsAccess)
        writer.name("appReportsFillEnable")
        booleanAdapter.toJson(writer, `value_`.appReportsFillEnable)
        writer.name("reservationsAccess")
        booleanAdapter.toJson(writer, `value_`.reservationsAccess)
        writer.name("virtualCardAccess")
        booleanAdapter.toJson(writer, `value_`.virtualCardAccess)
        writer.name("appGuestbookTrusted")
        booleanAdapter.toJson(writer, `value_`.appGuestbookTrusted)
        writer.name("appElevatorsEnable")
        booleanAdapter.toJson(writer, `value_`.appElevatorsEnable)
        writer.name("appParkingAccessEnable")
        booleanAdapter.toJson(writer, `value_`.appParkingAccessEnable)
        writer.name("appParkingReservation")
        booleanAdapter.toJson(writer, `value_`.appParkingReservation)
        writer.name("appBookingAssetsShow")
        booleanAdapter.toJson(writer, `value_`.appBookingAssetsShow)
        writer.name("appBookingReservationsShow")
        booleanAdapter.toJson(writer, `value_`.appBookingReservationsShow)
        writer.name("appBookingReservationsCreate")
        booleanAdapter.toJson(writer, `value_`.appBookingReservationsCreate)
        writer.name("appMckinseyDestinations")
        booleanAdapter.toJson(writer, `value_`.appMckinseyDestinations)
        writer.endObject()
    }
}
