/*
 * Converts between JSON objects and BookingAsset values with Moshi, using member adapters obtained
 * from the Moshi instance once, at construction. fromJson reads members in any order and requires
 * id and name. It also keeps a bitmask of which optional members appeared, and that mask chooses
 * between the plain constructor and a defaults constructor that is found by reflection and cached
 * after first use. toJson writes all twelve members in a fixed order under their snake_case names.
 * Adapters of the same type are shared, so name, site_id and used_instance_tags reuse the id,
 * description and tags adapters.
 */
package com.mitanix.component_booking.data.json.entity

import com.mitanix.component_about.data.json.entity.GalleryJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Automatically generated file. Do not modify!
 */
internal class BookingAssetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookingAsset>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this order; inserting or reordering names without renumbering the branches
   * would route values into the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description",
      "images", "rank", "tags", "instance_counts", "location", "site_id", "translations",
      "settings", "used_instance_tags")

  private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "description")

  private val imagesAdapter: JsonAdapter<List<GalleryJson>?> =
      moshi.adapter<List<GalleryJson>?>(Types.newParameterizedType(List::class.java,
      GalleryJson::class.java), emptySet(), "images")

  /**
   * Built on the boxed Integer type so that an absent or null rank can be held as null.
   */
  private val rankAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "rank")

  private val tagsAdapter: JsonAdapter<List<Tag>?> = moshi.adapter<List<Tag>?>(Types.newParameterizedType(List::class.java,
      Tag::class.java), emptySet(), "tags")

  private val instanceCountsAdapter: JsonAdapter<InstanceCounts?> =
      moshi.adapter<InstanceCounts?>(InstanceCounts::class.java, emptySet(), "instanceCounts")

  private val locationAdapter: JsonAdapter<Location?> = moshi.adapter<Location?>(Location::class.java,
      emptySet(), "location")

  private val translationsAdapter: JsonAdapter<Translations?> =
      moshi.adapter<Translations?>(Translations::class.java, emptySet(), "translations")

  private val settingsAdapter: JsonAdapter<Settings?> =
      moshi.adapter<Settings?>(Settings::class.java, emptySet(), "settings")

  @Volatile
  private var cachedConstructor: Constructor<BookingAsset>? = null

  override fun fromJson(reader: JsonReader): BookingAsset {
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var images: List<GalleryJson>? = null
    var rank: Int? = null
    var tags: List<Tag>? = null
    var instanceCounts: InstanceCounts? = null
    var location: Location? = null
    var siteId: String? = null
    var translations: Translations? = null
    var settings: Settings? = null
    var usedInstanceTags: List<Tag>? = null
    // Starts with every bit set, and each optional member that appears clears its own bit, from
    // bit 2 for description up to bit 11 for used_instance_tags. Bits 0 and 1 stand for id and
    // name and are never cleared. A member present with a JSON null still clears its bit, so it
    // stays null instead of taking the class default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id or name fails at once, while a missing key is only detected after the
        // object ends.
        0 -> {
          // id
          id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }
        1 -> {
          // name
          name = idAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        }
        2 -> {
          // description
          description = descriptionAdapter.fromJson(reader)
          // 0xFFFFFFFB clears bit 2; a repeated key overwrites the earlier value and clears the
          // same bit again.
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          // images
          images = imagesAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        4 -> {
          // rank
          rank = rankAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
        5 -> {
          // tags
          tags = tagsAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFDF.toInt()
        }
        6 -> {
          // instance_counts
          instanceCounts = instanceCountsAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFBF.toInt()
        }
        7 -> {
          // location
          location = locationAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFF7F.toInt()
        }
        8 -> {
          // site_id
          siteId = descriptionAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFEFF.toInt()
        }
        9 -> {
          // translations
          translations = translationsAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFDFF.toInt()
        }
        10 -> {
          // settings
          settings = settingsAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFBFF.toInt()
        }
        11 -> {
          // used_instance_tags
          usedInstanceTags = tagsAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFF7FF.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects and arrays included, so reading
          // resumes at the next member.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFF003 is the mask with all ten optional bits (2 to 11) cleared, meaning every optional
    // member was present. Example: JSON holding only id, name and rank leaves 0xFFFFFFEF, fails
    // this test and takes the reflective path.
    if (mask0 == 0xFFFFF003.toInt()) {
      return BookingAsset(
        id = id ?: throw missingProperty("id", "id", reader),
        name = name ?: throw missingProperty("name", "name", reader),
        description = description,
        images = images,
        rank = rank,
        tags = tags,
        instanceCounts = instanceCounts,
        location = location,
        siteId = siteId,
        translations = translations,
        settings = settings,
        usedInstanceTags = usedInstanceTags
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = cachedConstructor
      if (localConstructor == null) {
        // Kotlin generates this form for constructors with default arguments: the twelve
        // properties, then an Int mask and a marker parameter, where each set bit asks for that
        // parameter's default.
        localConstructor = BookingAsset::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, List::class.java, Int::class.javaObjectType,
            List::class.java, InstanceCounts::class.java, Location::class.java, String::class.java,
            Translations::class.java, Settings::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.cachedConstructor = localConstructor
      }
      // Passing the mask built while reading gives defaults only to members absent from the JSON;
      // the trailing null fills the marker slot.
      return localConstructor.newInstance(
          id ?: throw missingProperty("id", "id", reader),
          name ?: throw missingProperty("name", "name", reader),
          description,
          images,
          rank,
          tags,
          instanceCounts,
          location,
          siteId,
          translations,
          settings,
          usedInstanceTags,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BookingAsset?) {
    // A null value is refused; callers that need nullable output must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null members are written too, and the writer's serializeNulls setting decides whether they
    // appear in the output.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    idAdapter.toJson(writer, value_.name)
    writer.name("description")
    descriptionAdapter.toJson(writer, value_.description)
    writer.name("images")
    imagesAdapter.toJson(writer, value_.images)
    writer.name("rank")
    rankAdapter.toJson(writer, value_.rank)
    writer.name("tags")
    tagsAdapter.toJson(writer, value_.tags)
    writer.name("instance_counts")
    instanceCountsAdapter.toJson(writer, value_.instanceCounts)
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.name("site_id")
    descriptionAdapter.toJson(writer, value_.siteId)
    writer.name("translations")
    translationsAdapter.toJson(writer, value_.translations)
    writer.name("settings")
    settingsAdapter.toJson(writer, value_.settings)
    writer.name("used_instance_tags")
    tagsAdapter.toJson(writer, value_.usedInstanceTags)
    writer.endObject()
  }

  /**
   * The capacity 34 is the exact length of the built string.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter").append('(').append("BookingAsset").append(')')
  }
}
