/*
 * Converts between JSON objects and EventJson for Moshi. Reading walks the object's keys once,
 * matching each against a fixed name table and decoding its value with a per-type adapter built
 * once in the constructor. A bit mask records which of the three defaulted properties were seen.
 * The object is then built either through the normal constructor or through a default-argument
 * constructor found by reflection. Writing emits every property in declaration order.
 */
package com.mitanix.component_event.data.json.entity

import com.mitanix.baseapp.data.json.entity.AddressJson
import com.mitanix.baseapp.data.json.entity.GpsJson
import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class EventJsonJsonAdapter(moshi: Moshi) : JsonAdapter<EventJson>() {
  /**
   * Each name's index here is its case number in fromJson's when, so reordering this list without
   * the branches would send values to the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid", "name", "description",
      "date_from", "date_to", "date_humanized", "phone", "email", "url", "place_name", "address", "gps",
      "images", "author", "source")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "id")

  /**
   * One nullable String adapter serves all eleven string properties, since they share the same
   * type.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "uuid")

  private val addressAdapter: JsonAdapter<AddressJson?> = moshi.adapter(AddressJson::class.java,
      emptySet(), "address")

  private val gpsAdapter: JsonAdapter<GpsJson?> = moshi.adapter(GpsJson::class.java, emptySet(), "gps")

  /**
   * Built for the parameterized type List<ImageJson>, so each element is decoded with the
   * ImageJson adapter.
   */
  private val imagesAdapter: JsonAdapter<List<ImageJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageJson::class.java), emptySet(),
      "images")

  private val authorAdapter: JsonAdapter<AuthorJson?> = moshi.adapter(AuthorJson::class.java,
      emptySet(), "author")

  /**
   * Looked up on the first read that needs defaults and reused afterwards; Volatile makes the
   * stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<EventJson>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("EventJson").append(')') }

  override fun fromJson(reader: JsonReader): EventJson? {
    var id: Long? = null
    var uuid: String? = null
    var name: String? = null
    var description: String? = null
    var date_from: String? = null
    var date_to: String? = null
    var date_humanized: String? = null
    var phone: String? = null
    var email: String? = null
    var url: String? = null
    var place_name: String? = null
    var address: AddressJson? = null
    var gps: GpsJson? = null
    var images: List<ImageJson>? = null
    var author: AuthorJson? = null
    var source: String? = null
    // All bits start set. Bits 13, 14 and 15 match the images, author and source parameters and
    // are cleared when those keys are read; a bit still set tells the default constructor to use
    // that property's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = longAdapter.fromJson(reader)
            // A JSON null for the required id fails here, while an absent id is caught later by
            // missingProperty.
            if (id == null) {
                throw unexpectedNull("id", "id", reader)
            }
        }
        // A repeated key simply overwrites the earlier value, so the last occurrence wins.
        1 -> uuid = stringAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader)
        3 -> description = stringAdapter.fromJson(reader)
        4 -> date_from = stringAdapter.fromJson(reader)
        5 -> date_to = stringAdapter.fromJson(reader)
        6 -> date_humanized = stringAdapter.fromJson(reader)
        7 -> phone = stringAdapter.fromJson(reader)
        8 -> email = stringAdapter.fromJson(reader)
        9 -> url = stringAdapter.fromJson(reader)
        10 -> place_name = stringAdapter.fromJson(reader)
        11 -> address = addressAdapter.fromJson(reader)
        12 -> gps = gpsAdapter.fromJson(reader)
        13 -> {
            images = imagesAdapter.fromJson(reader)
            // The bit is cleared whenever the key is present, even with a null value, so an
            // explicit null is passed through rather than defaulted.
            mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
            author = authorAdapter.fromJson(reader)
            mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
            source = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x8000.inv()
        }
        -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        // Skipping both name and value leaves the reader positioned at the next key.
        reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff1fff has every bit set except 13 to 15, meaning images, author and source were all
    // present. For example, if only images appeared, mask0 is 0xffffdfff, this test fails and the
    // default constructor fills author and source.
    if (mask0 == 0xffff1fff.toInt()) {
      return EventJson(
          id = id ?: throw missingProperty("id", "id", reader),
          uuid = uuid,
          name = name,
          description = description,
          date_from = date_from,
          date_to = date_to,
          date_humanized = date_humanized,
          phone = phone,
          email = email,
          url = url,
          place_name = place_name,
          address = address,
          gps = gps,
          images = images,
          author = author,
          source = source
      )
    }
    // The parameter types mirror EventJson's sixteen properties, followed by the Int mask and the
    // marker type.
    val localConstructor: Constructor<EventJson> = this.constructorRef ?:
        EventJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java, AddressJson::class.java,
        GpsJson::class.java, List::class.java, AuthorJson::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // mask0 selects which parameters take their defaults, and the trailing null fills the marker
    // slot.
    return localConstructor.newInstance(
        id ?: throw missingProperty("id", "id", reader),
        uuid,
        name,
        description,
        date_from,
        date_to,
        date_humanized,
        phone,
        email,
        url,
        place_name,
        address,
        gps,
        images,
        author,
        source,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: EventJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All sixteen keys are written in declaration order. Null properties go through the nullable
    // adapters, so whether they appear as JSON null depends on the writer's serializeNulls
    // setting.
    writer.name("id")
    this.longAdapter.toJson(writer, value.id)
    writer.name("uuid")
    this.stringAdapter.toJson(writer, value.uuid)
    writer.name("name")
    this.stringAdapter.toJson(writer, value.name)
    writer.name("description")
    this.stringAdapter.toJson(writer, value.description)
    writer.name("date_from")
    this.stringAdapter.toJson(writer, value.date_from)
    writer.name("date_to")
    this.stringAdapter.toJson(writer, value.date_to)
    writer.name("date_humanized")
    this.stringAdapter.toJson(writer, value.date_humanized)
    writer.name("phone")
    this.stringAdapter.toJson(writer, value.phone)
    writer.name("email")
    this.stringAdapter.toJson(writer, value.email)
    writer.name("url")
    this.stringAdapter.toJson(writer, value.url)
    writer.name("place_name")
    this.stringAdapter.toJson(writer, value.place_name)
    writer.name("address")
    this.addressAdapter.toJson(writer, value.address)
    writer.name("gps")
    this.gpsAdapter.toJson(writer, value.gps)
    writer.name("images")
    this.imagesAdapter.toJson(writer, value.images)
    writer.name("author")
    this.authorAdapter.toJson(writer, value.author)
    writer.name("source")
    this.stringAdapter.toJson(writer, value.source)
    writer.endObject()
  }
}
