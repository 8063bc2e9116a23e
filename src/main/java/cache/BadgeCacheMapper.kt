/*
 * Converts a BadgeDataJson to and from JSON text with a single Moshi adapter shared by both
 * directions, flagging badges that are decoded.
 */
package cache

import com.mitanix.library_access.data.json.response.BadgeDataJson
import com.squareup.moshi.Moshi

/**
 * Turns a badge into the JSON text that the access library keeps in its badge cache, and back.
 */
object BadgeCacheMapper {

    /**
     * Created once with the object and reused by every encode and decode.
     */
    private val adapter = Moshi.Builder().build().adapter(BadgeDataJson::class.java)

    fun encode(badge: BadgeDataJson): String = adapter.toJson(badge)

    /**
     * A badge read from the cache is marked as such, so screens can tell it from a fresh one.
     */
    fun decode(text: String): BadgeDataJson =
        adapter.fromJson(text)!!.also { it.loadedFromCache = true }
}
