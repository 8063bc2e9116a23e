/*
 * Reads and writes BadgeDataJson as a JSON object for Moshi. fromJson walks the object once and
 * matches each key by its index in options. It keeps each value in a local nullable variable, then
 * builds the data class from them. toJson writes every field under the same keys in a fixed order.
 * Only id and format are required. Unknown keys are skipped, and loadedFromCache keeps its default
 * of false because it is neither read nor written.
 */
package com.mitanix.library_access.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class BadgeDataJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BadgeDataJson>() {
  /**
   * The position of each name here is the index selectName returns in fromJson. For example,
   * "format" is index 16. Inserting or reordering a name means renumbering every branch of that
   * when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("allowed_states",
      "card_provider_user_id", "cards", "company_id", "created_at", "deleted_at", "external_id",
      "id", "invitation_code", "project_id", "provider", "state", "type", "subtype", "updated_at",
      "user_id", "format", "meta")

  private val allowedStatesAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "allowedStates")

  /**
   * One String adapter serves every optional string field. The last argument only labels the field
   * for Moshi.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cardProviderUserId")

  private val cardsAdapter: JsonAdapter<List<CardDataJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CardDataJson::class.java),
      emptySet(), "cards")

  /**
   * deleted_at is typed Any, so any JSON value is accepted and kept in Moshi's standard form: a
   * string, a Double for numbers, a Map, a List or null.
   */
  private val deletedAtAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(),
      "deletedAt")

  /**
   * Separate adapter for id, which fromJson pairs with a null check because the constructor
   * parameter is non-null.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val formatAdapter: JsonAdapter<CardFormatJson> = moshi.adapter(CardFormatJson::class.java,
      emptySet(), "format")

  private val metaAdapter: JsonAdapter<CardMetaJson> = moshi.adapter(CardMetaJson::class.java,
      emptySet(), "meta")

  override fun toString(): String = StringBuilder(35)
      .append("GeneratedJsonAdapter(").append("BadgeDataJson").append(')')
      .toString()

  /**
   * If a key repeats, its later value overwrites the earlier one in the local variable, so the
   * last occurrence wins.
   */
  override fun fromJson(reader: JsonReader): BadgeDataJson {
    var allowedStates: List<String>? = null
    var cardProviderUserId: String? = null
    var cards: List<CardDataJson>? = null
    var companyId: String? = null
    var createdAt: String? = null
    var deletedAt: Any? = null
    var externalId: String? = null
    var id: String? = null
    var invitationCode: String? = null
    var projectId: String? = null
    var provider: String? = null
    var _state: String? = null
    var _type: String? = null
    var _subtype: String? = null
    var updatedAt: String? = null
    var userId: String? = null
    var format: CardFormatJson? = null
    var meta: CardMetaJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index in options, or -1 for a name not listed.
      when (reader.selectName(options)) {
        0 -> allowedStates = allowedStatesAdapter.fromJson(reader)
        1 -> cardProviderUserId = stringAdapter.fromJson(reader)
        2 -> cards = cardsAdapter.fromJson(reader)
        3 -> companyId = stringAdapter.fromJson(reader)
        4 -> createdAt = stringAdapter.fromJson(reader)
        5 -> deletedAt = deletedAtAdapter.fromJson(reader)
        6 -> externalId = stringAdapter.fromJson(reader)
        // An explicit JSON null for id throws here at once. A key that never appears is caught
        // only after the loop, by missingProperty.
        7 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        8 -> invitationCode = stringAdapter.fromJson(reader)
        9 -> projectId = stringAdapter.fromJson(reader)
        10 -> provider = stringAdapter.fromJson(reader)
        11 -> _state = stringAdapter.fromJson(reader)
        12 -> _type = stringAdapter.fromJson(reader)
        13 -> _subtype = stringAdapter.fromJson(reader)
        14 -> updatedAt = stringAdapter.fromJson(reader)
        15 -> userId = stringAdapter.fromJson(reader)
        // format follows the same two-stage rule as id: a null value fails here, and an absent key
        // fails at construction.
        16 -> format = formatAdapter.fromJson(reader)
            ?: throw unexpectedNull("format", "format", reader)
        // meta is optional, so a JSON null or a missing key just leaves it null.
        17 -> meta = metaAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the key and skipValue drops its whole value,
          // nested objects included. Without them the reader would stay on the unread name.
          reader.skipValue()
        }
      }
    }
    // endObject fails if the reader is not at the object's close, so it confirms every key was
    // consumed.
    reader.endObject()
    // Enum-backed values pass through as raw strings. Conversion happens later in BadgeDataJson's
    // property initializers.
    return BadgeDataJson(
        allowedStates = allowedStates,
        cardProviderUserId = cardProviderUserId,
        cards = cards,
        companyId = companyId,
        createdAt = createdAt,
        deletedAt = deletedAt,
        externalId = externalId,
        id = id ?: throw missingProperty("id", "id", reader),
        invitationCode = invitationCode,
        projectId = projectId,
        provider = provider,
        _state = _state,
        _type = _type,
        _subtype = _subtype,
        updatedAt = updatedAt,
        userId = userId,
        format = format ?: throw missingProperty("format", "format", reader),
        meta = meta
    )
  }

  override fun toJson(writer: JsonWriter, value_: BadgeDataJson?) {
    if (value_ == null) {
      // A null badge is rejected rather than written. To write a null badge, callers wrap this
      // adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, so output field order is fixed no matter how
    // the input was ordered.
    writer.beginObject()
    writer.name("allowed_states")
    allowedStatesAdapter.toJson(writer, value_.allowedStates)
    writer.name("card_provider_user_id")
    stringAdapter.toJson(writer, value_.cardProviderUserId)
    writer.name("cards")
    cardsAdapter.toJson(writer, value_.cards)
    writer.name("company_id")
    stringAdapter.toJson(writer, value_.companyId)
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("deleted_at")
    deletedAtAdapter.toJson(writer, value_.deletedAt)
    writer.name("external_id")
    stringAdapter.toJson(writer, value_.externalId)
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("invitation_code")
    stringAdapter.toJson(writer, value_.invitationCode)
    writer.name("project_id")
    stringAdapter.toJson(writer, value_.projectId)
    writer.name("provider")
    stringAdapter.toJson(writer, value_.provider)
    writer.name("state")
    stringAdapter.toJson(writer, value_._state)
    writer.name("type")
    stringAdapter.toJson(writer, value_._type)
    writer.name("subtype")
    stringAdapter.toJson(writer, value_._subtype)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("format")
    // format is non-null in BadgeDataJson, so it always holds an object when passed to its
    // adapter.
    formatAdapter.toJson(writer, value_.format)
    writer.name("meta")
    metaAdapter.toJson(writer, value_.meta)
    writer.endObject()
  }
}
