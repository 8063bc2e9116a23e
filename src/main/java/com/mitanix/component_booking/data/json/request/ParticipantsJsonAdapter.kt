/*
 * Converts Participants to and from JSON, with users required and guests optional. While reading,
 * a bit mask records whether the guests key appeared. If it did, the constructor is called
 * directly. Otherwise a cached reflective defaults constructor applies the declared default for
 * guests.
 */
package com.mitanix.component_booking.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * JSON adapter for
 * [com.mitanix.component_booking.data.json.request.Participants].
 */
class ParticipantsJsonAdapter(moshi: Moshi) : JsonAdapter<Participants>() {
  private val options: JsonReader.Options = JsonReader.Options.of("users", "guests")

  private val usersAdapter: JsonAdapter<List<BookingUser>> =
      moshi.adapter(newParameterizedType(List::class.java, BookingUser::class.java), emptySet(),
      "users")

  private val guestsAdapter: JsonAdapter<List<Guest>> =
      moshi.adapter(newParameterizedType(List::class.java, Guest::class.java), emptySet(), "guests")

  /**
   * Cached after the first reflective lookup and volatile so other threads see it; a race only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Participants>? = null

  public override fun fromJson(reader: JsonReader): Participants {
    var users: List<BookingUser>? = null
    var guests: List<Guest>? = null
    // All bits start set, meaning "use the default"; bit 1 stands for guests.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> users = usersAdapter.fromJson(reader) ?: throw unexpectedNull("users", "users",
            reader)

        1 -> {
          // A present guests key counts as supplied even when its value is JSON null, and unlike
          // users it is not rejected.
          guests = guestsAdapter.fromJson(reader)
          // Clear the mask bit so the default value of guests is not applied.
          mask0 = mask0 and (1 shl 1).inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -1 with bit 1 (value 2) cleared, so this matches only when guests appeared in
    // the input.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      return Participants(
          users = users ?: throw missingProperty("users", "users", reader),
          guests = guests
      )
    }
    // Reflectively invoke the synthetic defaults constructor.
    @Suppress("UNCHECKED_CAST")
    var constructorRef = constructorRef
    if (constructorRef == null) {
      // The parameter types mirror the newInstance arguments below: both lists, then the int mask
      // and the marker.
      constructorRef = Participants::class.java.getDeclaredConstructor(List::class.java,
          List::class.java, Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
    }
    // With mask -1 the passed guests value is replaced by its default; a missing users key still
    // throws before construction.
    val `instance` = constructorRef.newInstance(
        users ?: throw missingProperty("users", "users", reader),
        guests,
        mask0,
        null
    )
    return `instance`
  }

  public override fun toJson(writer: JsonWriter, value_: Participants?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("users")
    usersAdapter.toJson(writer, value_.users)
    // The guests key is written even when its value is null.
    writer.name("guests")
    guestsAdapter.toJson(writer, value_.guests)
    writer.endObject()
  }

  /**
   * Capacity 34 is the result length: 21 for the prefix, 12 for Participants and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Participants").append(')') }
}
