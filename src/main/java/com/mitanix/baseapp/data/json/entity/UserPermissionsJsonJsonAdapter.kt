/*
 * Reads and writes the fourteen permission flags through one shared nullable Boolean adapter, with
 * the names array driving both directions. fromJson stores each value in the slot at the index
 * that selectName returns, then passes slots 0 to 13 to the constructor by position. toJson lists
 * the properties in the same order and writes each one under the matching name.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Adapter for UserPermissionsJson: every flag is an optional Boolean, read by its key in the
 * constructor's order; unknown keys are skipped.
 */
class UserPermissionsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<UserPermissionsJson>() {
    /**
     * The order of names is the contract: entry i must be the i-th constructor parameter and the
     * i-th entry of the list in toJson. A new flag has to be added in all three places, or values
     * end up under the wrong key.
     */
    private val names = arrayOf("appCommunityAccess", "appVisitorsInvite", "appVisitorsParking",
        "appReportsFill", "appReservations", "appCardVirtualAccess", "appGuestbookTrusted",
        "appElevatorsEnable", "appParkingAccessEnable", "appParkingReservation",
        "appBookingAssetsShow", "appBookingReservationsShow", "appBookingReservationsCreate",
        "appMckinseyDestinations")

    private val options: JsonReader.Options = JsonReader.Options.of(*names)

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "appCommunityAccess")

    override fun toString(): String = "GeneratedJsonAdapter(UserPermissionsJson)"

    override fun fromJson(reader: JsonReader): UserPermissionsJson {
        // Every slot starts null, so a flag missing from the JSON stays null. For example,
        // {"appReservations": true} fills only v[4].
        val v = arrayOfNulls<Boolean>(names.size)
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
            } else {
                // A repeated key overwrites its slot, so the last value wins; an explicit JSON
                // null stores null.
                v[index] = booleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return UserPermissionsJson(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9],
            v[10], v[11], v[12], v[13])
    }

    override fun toJson(writer: JsonWriter, value_: UserPermissionsJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Built as a list so that index i lines up with names[i] in the loop below.
        val v = with(value_) {
            listOf(appCommunityAccess, appVisitorsInvite, appVisitorsParking, appReportsFill,
                appReservations, appCardVirtualAccess, appGuestbookTrusted, appElevatorsEnable,
                appParkingAccessEnable, appParkingReservation, appBookingAssetsShow,
                appBookingReservationsShow, appBookingReservationsCreate, appMckinseyDestinations)
        }
        writer.beginObject()
        names.forEachIndexed { i, name ->
            writer.name(name)
            booleanAdapter.toJson(writer, v[i])
        }
        writer.endObject()
    }
}
