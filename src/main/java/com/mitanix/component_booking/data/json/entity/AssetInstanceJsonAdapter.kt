/*
 * Converts AssetInstance to and from JSON with Moshi. fromJson matches each key against a fixed
 * option list and reads its value through a per-type adapter. It also records in a bit mask which
 * optional keys appeared. When any optional key is missing, the default-argument constructor is
 * found by reflection, cached and passed the mask, so absent properties get their declared
 * defaults. toJson writes all five keys in the same order.
 */
package com.mitanix.component_booking.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AssetInstanceJsonAdapter(moshi: Moshi) : JsonAdapter<AssetInstance>() {

    /**
     * The index selectName returns is the position in this list, so its order must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "rank",
        "tags",
        "asset_id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Uses the boxed Integer type, so a JSON null yields a null rank rather than an error.
     */
    private val rankAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "rank")
    private val tagsAdapter: JsonAdapter<List<Tag>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Tag::class.java),
        emptySet(),
        "tags"
    )
    private val assetIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "assetId")

    /**
     * The reflective lookup is done once and reused; volatile makes the stored constructor visible
     * to other threads.
     */
    @Volatile
    private var constructorCache: Constructor<AssetInstance>? = null

    override fun fromJson(reader: JsonReader): AssetInstance {
        var id: String? = null
        var name: String? = null
        var rank: Int? = null
        var tags: List<Tag>? = null
        var assetId: String? = null

        // All bits start set, and reading rank, tags or asset_id clears bit 2, 3 or 4. A bit still
        // set later tells the constructor to use that parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // This rejects an explicit JSON null for a required string; a key that is
                    // absent altogether is caught after the loop.
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    rank = rankAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    tags = tagsAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    assetId = assetIdAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
            }
        }
        reader.endObject()

        // Every optional property was read, so no defaults are needed
        if (mask == -29) {
            // Clearing bits 4, 8 and 16 from -1 gives -1 - 28 = -29, so this branch runs only when
            // all three optional keys were present.
            return AssetInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                rank,
                tags,
                assetId
            )
        } else {
            // The synthetic constructor fills in defaults for the properties flagged in the mask
            val constructor = constructorCache ?: AssetInstance::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }

            // For example, {"id":"a","name":"b","rank":3} leaves the mask at -5, so bits 3 and 4
            // make tags and assetId take their null defaults. The trailing null fills the marker
            // parameter.
            val instance = constructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                rank,
                tags,
                assetId,
                mask,
                null
            )
            return instance
        }
    }

    override fun toJson(writer: JsonWriter, value: AssetInstance?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        // Optional values are passed on even when null; the writer's serializeNulls setting
        // decides whether the key appears.
        writer.name("rank")
        rankAdapter.toJson(writer, value.rank)

        writer.name("tags")
        tagsAdapter.toJson(writer, value.tags)

        writer.name("asset_id")
        assetIdAdapter.toJson(writer, value.assetId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AssetInstance)"
}
