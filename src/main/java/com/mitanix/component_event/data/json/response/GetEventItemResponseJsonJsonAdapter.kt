/*
 * Converts the single-event response between JSON and GetEventItemResponseJson using Moshi's
 * streaming reader and writer. fromJson walks the object's keys and hands the value under "event"
 * to an EventJson adapter, which is taken from the supplied Moshi instance at construction. It
 * skips every other key, and toJson writes that one name back.
 */
package com.mitanix.component_event.data.json.response

import com.mitanix.component_event.data.json.entity.EventJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetEventItemResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GetEventItemResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("event")
    private val eventAdapter: JsonAdapter<EventJson> = moshi.adapter<EventJson>(
        EventJson::class.java,
        emptySet(),
        "event"
    )

    override fun fromJson(reader: JsonReader): GetEventItemResponseJson {
        var event: EventJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unknown key, whose name
            // and value are both skipped so reading stays aligned.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> event = eventAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "event",
                        "event",
                        reader
                    )
            }
        }
        reader.endObject()
        // event is null here only when the key never appeared, because a JSON null already threw
        // above.
        return GetEventItemResponseJson(
            event = event ?: throw Util.missingProperty("event", "event", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetEventItemResponseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        eventAdapter.toJson(writer, value_.event)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 46 is 21 characters of prefix, plus 24 of class name, plus the closing
        // parenthesis.
        val sb = StringBuilder(46)
        sb.append("GeneratedJsonAdapter(").append("GetEventItemResponseJson").append(')')
        return sb.toString()
    }
}
