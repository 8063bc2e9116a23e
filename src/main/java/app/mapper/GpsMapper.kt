/*
 * Builds the Gps entity from the backend's GPS JSON, passing each coordinate through unchanged,
 * null included.
 */
package app.mapper

import app.model.Gps
import com.mitanix.baseapp.data.json.entity.GpsJson

/**
 * Reads a GPS position; a missing one gives a Gps with both parts null.
 */
object GpsMapper {
    fun mapToEntity(json: GpsJson?): Gps = Gps(json?.latitude, json?.longitude)
}
