/*
 * Converts ParkingSpotCompanyJson to and from JSON with Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed name table and passes the value to a typed delegate
 * adapter, which is resolved once from the Moshi instance. It also records in a bit mask which
 * optional keys appeared. If every optional key was present, it calls the primary constructor.
 * Otherwise it calls Kotlin's synthetic defaults constructor by reflection, passing the mask so
 * that absent parameters take their declared defaults, and caches that constructor. toJson writes
 * every property back under the same names.
 */
package com.mitanix.component_access.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ParkingSpotCompanyJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ParkingSpotCompanyJson>() {
  /**
   * A name's index in this table is the number matched in fromJson's when branches. For indices
   * above zero it is also the mask bit cleared for that key, so adding or reordering names means
   * changing both places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "cms_created", "cms_updated",
      "email", "facebook", "guaranteed_spots", "linkedin", "logo", "name", "office_manager_email",
      "password_policy", "phone", "position", "show_in_neighbours", "spots_count", "url")

  /**
   * The third argument is the property name Moshi puts in its error messages. This adapter is
   * non-nullable but still returns null for a JSON null, and fromJson turns that null into an
   * error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  /**
   * Shared by every String? property, not only cms_created.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cms_created")

  private val nullableIntegerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "guaranteed_spots")

  private val imageJsonAdapter: JsonAdapter<ImageJson?> = moshi.adapter(ImageJson::class.java,
      emptySet(), "logo")

  /**
   * Because the type is Any, Moshi's built-in object adapter returns whatever shape arrives, such
   * as a Map, List, String, Double, Boolean or null. password_policy uses the same delegate.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "office_manager_email")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "show_in_neighbours")

  private val parkingSpotsJsonAdapter: JsonAdapter<ParkingSpotsJson?> =
      moshi.adapter(ParkingSpotsJson::class.java, emptySet(), "spots_count")

  @Volatile
  private var constructorRef: Constructor<ParkingSpotCompanyJson>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "ParkingSpotCompanyJson" + ")"

  /**
   * When a key appears twice, its last value wins. A uuid that is null or missing raises an error,
   * while the other fifteen keys may be absent or null.
   */
  override fun fromJson(reader: JsonReader): ParkingSpotCompanyJson {
    var uuid: String? = null
    var cms_created: String? = null
    var cms_updated: String? = null
    var email: String? = null
    var facebook: String? = null
    var guaranteed_spots: Int? = null
    var linkedin: String? = null
    var logo: ImageJson? = null
    var name: String? = null
    var office_manager_email: Any? = null
    var password_policy: Any? = null
    var phone: String? = null
    var position: Int? = null
    var show_in_neighbours: Boolean? = null
    var spots_count: ParkingSpotsJson? = null
    var url: String? = null

    // All 32 bits start set, and a set bit tells the defaults constructor to use that parameter's
    // default. Bit i is cleared when key i (1 to 15) is read. Bit 0 belongs to uuid, which has no
    // default, so it is never cleared.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
        1 -> {
          cms_created = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null counts as
          // supplied.
          mask = mask and (1 shl 1).inv()

        }

        2 -> {
          cms_updated = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()

        }

        3 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()

        }

        4 -> {
          facebook = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()

        }

        5 -> {
          guaranteed_spots = nullableIntegerAdapter.fromJson(reader)
          mask = mask and (1 shl 5).inv()

        }

        6 -> {
          linkedin = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 6).inv()

        }

        7 -> {
          logo = imageJsonAdapter.fromJson(reader)
          mask = mask and (1 shl 7).inv()

        }

        8 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 8).inv()

        }

        9 -> {
          office_manager_email = nullableAnyAdapter.fromJson(reader)
          mask = mask and (1 shl 9).inv()

        }

        10 -> {
          password_policy = nullableAnyAdapter.fromJson(reader)
          mask = mask and (1 shl 10).inv()

        }

        11 -> {
          phone = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 11).inv()

        }

        12 -> {
          position = nullableIntegerAdapter.fromJson(reader)
          mask = mask and (1 shl 12).inv()

        }

        13 -> {
          show_in_neighbours = nullableBooleanAdapter.fromJson(reader)
          mask = mask and (1 shl 13).inv()

        }

        14 -> {
          spots_count = parkingSpotsJsonAdapter.fromJson(reader)
          mask = mask and (1 shl 14).inv()

        }

        15 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 15).inv()

        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With bits 1 to 15 cleared, the mask is 0xFFFF0001, which is -65535 as an Int. For example, a
    // payload missing only url leaves bit 15 set, gives -32767 and takes the reflective branch.
    // Every default in the data class is null, so both branches yield the same values.
    if (mask == -65535) {
      // All parameters with defaults are set, invoke the constructor directly
      return ParkingSpotCompanyJson(
          uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
          cms_created = cms_created,
          cms_updated = cms_updated,
          email = email,
          facebook = facebook,
          guaranteed_spots = guaranteed_spots,
          linkedin = linkedin,
          logo = logo,
          name = name,
          office_manager_email = office_manager_email,
          password_policy = password_policy,
          phone = phone,
          position = position,
          show_in_neighbours = show_in_neighbours,
          spots_count = spots_count,
          url = url)
    } else {
      // Reflectively invoke the synthetic defaults constructor, caching it
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ParkingSpotCompanyJson> =    this.constructorRef ?:
          ParkingSpotCompanyJson::class.java.getDeclaredConstructor(String::class.java,String::class.java,String::class.java,String::class.java,String::class.java,java.lang.Integer::class.java,String::class.java,ImageJson::class.java,String::class.java,Any::class.java,Any::class.java,String::class.java,java.lang.Integer::class.java,java.lang.Boolean::class.java,ParkingSpotsJson::class.java,String::class.java,Int::class.javaPrimitiveType,Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it
        }
      // The array holds sixteen property slots, then the mask and the marker slot required by the
      // constructor signature looked up above.
      val arguments = arrayOfNulls<Any>(18)
      arguments[0] = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
      arguments[1] = cms_created
      arguments[2] = cms_updated
      arguments[3] = email
      arguments[4] = facebook
      arguments[5] = guaranteed_spots
      arguments[6] = linkedin
      arguments[7] = logo
      arguments[8] = name
      arguments[9] = office_manager_email
      arguments[10] = password_policy
      arguments[11] = phone
      arguments[12] = position
      arguments[13] = show_in_neighbours
      arguments[14] = spots_count
      arguments[15] = url
      // The mask's set bits choose which parameters the constructor replaces with defaults. The
      // marker argument that follows is always null and only tells this signature apart from
      // others.
      arguments[16] = mask
      arguments[17] = null
      return localConstructor.newInstance(*arguments)
    }
  }

  /**
   * Writes properties in the same order as the name table. A null value is rejected. Null
   * properties go through the writer's nullValue, so whether their keys appear depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: ParkingSpotCompanyJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value.uuid)
    writer.name("cms_created")
    nullableStringAdapter.toJson(writer, value.cms_created)
    writer.name("cms_updated")
    nullableStringAdapter.toJson(writer, value.cms_updated)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("facebook")
    nullableStringAdapter.toJson(writer, value.facebook)
    writer.name("guaranteed_spots")
    nullableIntegerAdapter.toJson(writer, value.guaranteed_spots)
    writer.name("linkedin")
    nullableStringAdapter.toJson(writer, value.linkedin)
    writer.name("logo")
    imageJsonAdapter.toJson(writer, value.logo)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("office_manager_email")
    nullableAnyAdapter.toJson(writer, value.office_manager_email)
    writer.name("password_policy")
    nullableAnyAdapter.toJson(writer, value.password_policy)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value.phone)
    writer.name("position")
    nullableIntegerAdapter.toJson(writer, value.position)
    writer.name("show_in_neighbours")
    nullableBooleanAdapter.toJson(writer, value.show_in_neighbours)
    writer.name("spots_count")
    parkingSpotsJsonAdapter.toJson(writer, value.spots_count)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
