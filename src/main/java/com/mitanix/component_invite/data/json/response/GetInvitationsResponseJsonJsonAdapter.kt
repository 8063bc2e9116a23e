/*
 * Converts the invitations page between JSON and the model with Moshi's streaming API. fromJson
 * matches each name by index against the two options and hands each value to an adapter built once
 * at construction. It skips unknown names, then builds the model and fails if paging never
 * arrived. toJson writes data first, then paging.
 */
package com.mitanix.component_invite.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.mitanix.baseapp.data.json.entity.PagingJson
import com.mitanix.component_invite.data.json.entity.InvitationJson
import com.squareup.moshi.internal.Util

class GetInvitationsResponseJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetInvitationsResponseJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "paging")

  /**
   * The parameterized List<InvitationJson> type lets Moshi supply a list adapter that decodes each
   * element as an InvitationJson.
   */
  private val dataAdapter: JsonAdapter<List<InvitationJson>?> = moshi.adapter<List<InvitationJson>?>(Types.newParameterizedType(List::class.java, InvitationJson::class.java), emptySet(), "data")

  private val pagingAdapter: JsonAdapter<PagingJson> = moshi.adapter<PagingJson>(PagingJson::class.java, emptySet(), "paging")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("GetInvitationsResponseJson").append(')')
    }

  public override fun fromJson(reader: JsonReader): GetInvitationsResponseJson {
    var data: List<InvitationJson>? = null
    var paging: PagingJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = dataAdapter.fromJson(reader)
        1 -> {
          // An explicit JSON null for paging fails at once, because the model's field is non-null.
          paging = pagingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paging", "paging",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetInvitationsResponseJson(
        data = data,
        paging = paging ?: throw Util.missingProperty("paging", "paging", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetInvitationsResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("paging")
    pagingAdapter.toJson(writer, value_.paging)
    writer.endObject()
  }
}
