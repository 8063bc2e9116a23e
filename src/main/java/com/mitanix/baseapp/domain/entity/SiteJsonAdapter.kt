/*
 * Converts Site to and from a JSON object with the keys id, name, isDefault, timezone and partner.
 * Reading collects values into locals and records in a bit mask which optional keys appeared. It
 * then calls either the primary constructor or a defaults constructor found by reflection and
 * cached in a volatile field. id and isDefault are required, while name, timezone and partner may
 * be absent or null. Writing always emits all five names in a fixed order.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SiteJsonAdapter(moshi: Moshi) : JsonAdapter<Site>() {
      private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "isDefault",
                "timezone", "partner")

      private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

      /**
       * Shared by name and timezone, so both accept JSON null.
       */
      private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
                "name")

      private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
                emptySet(), "isDefault")

      private val partnerAdapter: JsonAdapter<SitePartner?> = moshi.adapter(SitePartner::class.java,
                emptySet(), "partner")

      /**
       * Resolved on the first read that lacks an optional key; a race between threads only repeats
       * the lookup.
       */
      @Volatile
      private var constructorRef: Constructor<Site>? = null

      public override fun fromJson(reader: JsonReader): Site {
        var id: String? = null
        var name: String? = null
        var isDefault: Boolean? = null
        var timezone: String? = null
        var partner: SitePartner? = null
        // A cleared bit marks an optional parameter that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            1 -> {
              name = stringAdapter.fromJson(reader)
              // Bit positions follow the constructor's parameter order: name is bit 1, timezone
              // bit 3 and partner bit 4. The required id and isDefault never clear bits.
              mask0 = mask0 and (1 shl 1).inv()
            }
            2 -> isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
                        "isDefault", reader)
            3 -> {
              timezone = stringAdapter.fromJson(reader)
              mask0 = mask0 and (1 shl 3).inv()
            }
            4 -> {
              partner = partnerAdapter.fromJson(reader)
              mask0 = mask0 and (1 shl 4).inv()
            }
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // Clearing bits 1, 3 and 4 from -1 gives -1 - 2 - 8 - 16 = -27. If only name was present
        // the mask is -3, so this branch is skipped. Timezone and partner, whose bits are still
        // set, then take the defaults Site declares.
        if (mask0 == -27) {
          // All optional parameters were read, so the primary constructor is enough.
          return Site(
              id = id ?: throw Util.missingProperty("id", "id", reader),
              name = name,
              isDefault = isDefault ?: throw Util.missingProperty("isDefault", "isDefault", reader),
              timezone = timezone,
              partner = partner
          )
        } else {
          // Missing optional parameters take their defaults through the synthetic constructor.
          val localConstructor: Constructor<Site> = this.constructorRef
              ?: Site::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                  Boolean::class.javaPrimitiveType, String::class.java, SitePartner::class.java,
                  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
          // The constructor takes the five values, the mask and a trailing null for the marker
          // parameter. Required values are still checked here, so a missing id throws before any
          // object is built.
          return localConstructor.newInstance(
              id ?: throw Util.missingProperty("id", "id", reader),
              name,
              isDefault ?: throw Util.missingProperty("isDefault", "isDefault", reader),
              timezone,
              partner,
              mask0,
              null
          )
        }
      }

      public override fun toJson(writer: JsonWriter, value_: Site?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("isDefault")
        booleanAdapter.toJson(writer, value_.isDefault)
        writer.name("timezone")
        stringAdapter.toJson(writer, value_.timezone)
        writer.name("partner")
        partnerAdapter.toJson(writer, value_.partner)
        writer.endObject()
      }

      public override fun toString(): String = buildString(26) {
          append("GeneratedJsonAdapter(").append("Site").append(')') }
    }
