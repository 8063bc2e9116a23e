/*
 * Converts Booking to and from JSON with Moshi, matching snake_case keys against an Options table
 * and handing each value to a child adapter for its type. fromJson gathers fields into local
 * nullables. It rejects explicit nulls and absent keys for required fields. It then builds the
 * object through the primary constructor when both defaulted properties appeared, and otherwise
 * through Kotlin's synthetic defaults constructor. toJson writes the same nine keys in a fixed
 * order.
 */
package com.mitanix.component_booking.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.mitanix.component_booking.data.json.entity.AssetInstance
import com.mitanix.component_booking.data.json.entity.BookingAsset
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class BookingJsonAdapter(moshi: Moshi) : JsonAdapter<Booking>() {

    /**
     * Positions 0 to 8 in this list are the indices selectName returns in fromJson, so reordering
     * it means renumbering the when branches there.
     */
    private val options: Options = Options.of("creator_id",
        "from",
        "to",
        "id",
        "instance_id",
        "asset_id",
        "participants",
        "bookingAsset",
        "assetInstance")

    /**
     * Shared by the five non-null string fields creator_id, from, id, instance_id and asset_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "creatorId")

    /**
     * Used only for the to key, which may be absent or null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "_to")

    /**
     * Requested as MutableList of Participant, which is java.util.List on the JVM, so it matches
     * the declared List type.
     */
    private val participantsAdapter: JsonAdapter<List<Participant>> =
        moshi.adapter<List<Participant>>(Types.newParameterizedType(MutableList::class.java,
            Participant::class.java), emptySet(), "participants")

    private val bookingAssetAdapter: JsonAdapter<BookingAsset?> =
        moshi.adapter<BookingAsset?>(BookingAsset::class.java, emptySet(), "bookingAsset")

    private val assetInstanceAdapter: JsonAdapter<AssetInstance?> =
        moshi.adapter<AssetInstance?>(AssetInstance::class.java, emptySet(), "assetInstance")

    @Volatile
    private var bookingConstructor: Constructor<Booking>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Booking").append(')')
    }

    override fun fromJson(reader: JsonReader): Booking? {
        var creatorId: String? = null
        var from: String? = null
        var to: String? = null
        var id: String? = null
        var instanceId: String? = null
        var assetId: String? = null
        var participants: List<Participant>? = null
        var bookingAsset: BookingAsset? = null
        var assetInstance: AssetInstance? = null
        // Cleared bits mark defaulted constructor parameters that were present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, so extra fields in
                    // the payload are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field throws here, while an absent key is
                // caught only after the loop by missingProperty.
                0 -> creatorId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("creatorId",
                    "creator_id",
                    reader)
                1 -> from = stringAdapter.fromJson(reader) ?: throw unexpectedNull("_from",
                    "from",
                    reader)
                // No null check, so a null or absent to leaves _to null.
                2 -> to = nullableStringAdapter.fromJson(reader)
                3 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                4 -> instanceId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("instanceId",
                    "instance_id",
                    reader)
                5 -> assetId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("assetId",
                    "asset_id",
                    reader)
                6 -> participants = participantsAdapter.fromJson(reader)
                    ?: throw unexpectedNull("participants",
                        "participants",
                        reader)
                // bookingAsset is constructor parameter index 7, so clearing bit 0x80 records that
                // the key was present, even with a null value, and its value must be used instead
                // of the default.
                7 -> {
                    bookingAsset = bookingAssetAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    assetInstance = assetInstanceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // 0x180.inv() is -1 with bits 7 and 8 cleared, meaning both optional keys were seen; with
        // only bookingAsset present mask0 is 0x80.inv(), which differs, so the reflective path
        // runs.
        if (mask0 == 0x180.inv()) {
            return Booking(creatorId = creatorId
                ?: throw missingProperty("creatorId", "creator_id", reader),
                _from = from ?: throw missingProperty("_from", "from", reader),
                _to = to,
                id = id ?: throw missingProperty("id", "id", reader),
                instanceId = instanceId
                    ?: throw missingProperty("instanceId", "instance_id", reader),
                assetId = assetId
                    ?: throw missingProperty("assetId", "asset_id", reader),
                participants = participants
                    ?: throw missingProperty("participants", "participants", reader),
                bookingAsset = bookingAsset,
                assetInstance = assetInstance)
        } else {
            var localBookingConstructor = bookingConstructor
            if (localBookingConstructor == null) {
                // Signature of the synthetic defaults constructor: the nine properties, an int
                // whose set bits mark parameters to default, and a marker passed as null.
                localBookingConstructor =
                    Booking::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        MutableList::class.java,
                        BookingAsset::class.java,
                        AssetInstance::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java)
                this.bookingConstructor = localBookingConstructor
            }
            // Set mask bits make Booking apply its own declared defaults for absent bookingAsset
            // or assetInstance, so a change to those defaults takes effect here without editing
            // the adapter.
            return localBookingConstructor.newInstance(creatorId
                ?: throw missingProperty("creatorId", "creator_id", reader),
                from ?: throw missingProperty("_from", "from", reader),
                to,
                id ?: throw missingProperty("id", "id", reader),
                instanceId ?: throw missingProperty("instanceId", "instance_id", reader),
                assetId ?: throw missingProperty("assetId", "asset_id", reader),
                participants ?: throw missingProperty("participants", "participants", reader),
                bookingAsset,
                assetInstance,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Booking?) {
        // Null handling belongs to the nullSafe() wrapper; this adapter only writes objects.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("creator_id")
        stringAdapter.toJson(writer, value.creatorId)
        writer.name("from")
        stringAdapter.toJson(writer, value._from)
        writer.name("to")
        nullableStringAdapter.toJson(writer, value._to)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("instance_id")
        stringAdapter.toJson(writer, value.instanceId)
        writer.name("asset_id")
        stringAdapter.toJson(writer, value.assetId)
        writer.name("participants")
        participantsAdapter.toJson(writer, value.participants)
        writer.name("bookingAsset")
        bookingAssetAdapter.toJson(writer, value.bookingAsset)
        writer.name("assetInstance")
        assetInstanceAdapter.toJson(writer, value.assetInstance)
        writer.endObject()
    }
}
