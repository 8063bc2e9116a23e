/*
 * Reads and writes a CreateBookingRequest whose from, to, instance_id and participants keys are
 * required and whose id key is optional. fromJson scans the object in any order, rejecting
 * explicit nulls for required keys as they come, and tracks only whether id appeared, through bit
 * 0x10 of mask0. After endObject it checks that every required value was found, then uses the
 * plain constructor when id was present or a cached reflected constructor that lets id fall back
 * to its default. toJson writes all five keys in declaration order.
 */
package com.mitanix.component_booking.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class CreateBookingRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateBookingRequest>() {
    /**
     * The positions 0 to 4 here are the values selectName returns, and id at position 4 matches
     * bit 0x10, the fifth constructor parameter.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("from", "to", "instance_id", "participants", "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "from")

    /**
     * Participants are read and written by whatever adapter this Moshi instance supplies for that
     * type.
     */
    private val participantsAdapter: JsonAdapter<Participants> =
        moshi.adapter(Participants::class.java, emptySet(), "participants")

    /**
     * Kept apart from stringAdapter because id may legally be null, while the other three strings
     * may not.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<CreateBookingRequest>? = null

    override fun fromJson(reader: JsonReader): CreateBookingRequest {
        var from: String? = null
        var to: String? = null
        var instanceId: String? = null
        var participants: Participants? = null
        var id: String? = null
        // The bit of the optional id is cleared when it was present in the JSON
        var mask0 = -1

        return run loop@{
                reader.run {
                beginObject()
                while (hasNext()) {
                    when (
                        selectName(
                            options
                        )
                    ) {
                        // The same non-null adapter serves from, to and instanceId; a JSON null
                        // for any of them throws here rather than at construction.
                        0 -> from = stringAdapter.fromJson(this)
                            ?: throw unexpectedNull(
                                "from", "from",
                                this
                            )

                        1 -> to = stringAdapter.fromJson(this)
                            ?: throw unexpectedNull(
                                "to", "to",
                                this
                            )

                        2 -> instanceId = stringAdapter.fromJson(this)
                            ?: throw unexpectedNull(
                                "instanceId", "instance_id", this
                            )

                        // A repeated key simply replaces the earlier participants value.
                        3 -> participants = participantsAdapter.fromJson(this)
                            ?: throw unexpectedNull(
                                "participants", "participants", this
                            )

                        4 -> {
                            // Unlike the required keys, a JSON null is stored as is and still
                            // counts as present.
                            id = nullableStringAdapter.fromJson(this)
                            mask0 = mask0 and 0x10.inv()
                        }

                        -1 -> {
                            // Unknown name, skip it.
                            skipName()
                            skipValue()
                        }
                    }
                }
                endObject()
                // -17 is -1 with bit 0x10 cleared, meaning id was in the JSON, so the plain
                // constructor can take it directly.
                if (mask0 == -17) {
                    return@loop CreateBookingRequest(
                        from = from ?: throw missingProperty("from", "from", this),
                        to = to ?: throw missingProperty("to", "to", this),
                        instanceId = instanceId ?: throw missingProperty("instanceId", "instance_id", this),
                        participants = participants ?: throw missingProperty(
                            "participants", "participants", this
                        ),
                        id = id
                    )
                }
                // Reached only when id was absent, so mask0 is still -1.
                val localConstructor: Constructor<CreateBookingRequest> = constructorRef
                    ?: CreateBookingRequest::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Participants::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
                // The required values are checked again on this path, so a missing key throws
                // before any object exists; the bits for those four parameters are ignored because
                // they have no defaults, and only bit 0x10 makes id take its default of null.
                return@loop localConstructor.newInstance(
                    from ?: throw missingProperty("from", "from", this),
                    to ?: throw missingProperty("to", "to", this),
                    instanceId ?: throw missingProperty("instanceId", "instance_id", this),
                    participants ?: throw missingProperty(
                        "participants", "participants", this
                    ),
                    id,
                    mask0,
                    null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: CreateBookingRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("from")
            stringAdapter.toJson(this, value.from)
            name("to")
            stringAdapter.toJson(this, value.to)
            name("instance_id")
            stringAdapter.toJson(this, value.instanceId)
            name("participants")
            participantsAdapter.toJson(this, value.participants)
            // id is always named here; whether a null id appears as null or is dropped depends on
            // the writer's serializeNulls setting.
            name("id")
            nullableStringAdapter.toJson(this, value.id)
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "CreateBookingRequest" + ")"
}
