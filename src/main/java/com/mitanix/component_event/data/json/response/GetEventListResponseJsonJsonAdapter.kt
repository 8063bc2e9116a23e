/*
 * Converts a paged event list response between JSON and GetEventListResponseJson. Sub-adapters for
 * the paging object and for a List of EventJson come from the Moshi instance once, at
 * construction, and are reused on every call. fromJson accepts the two keys in any order, skips
 * unknown ones, and fails if either is null or absent. toJson always writes paging first, then
 * events.
 */
package com.mitanix.component_event.data.json.response

import com.mitanix.baseapp.data.json.entity.PagingJson
import com.mitanix.component_event.data.json.entity.EventJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetEventListResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GetEventListResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("paging", "events")
    private val pagingAdapter: JsonAdapter<PagingJson> = moshi.adapter<PagingJson>(
        PagingJson::class.java,
        emptySet(),
        "paging"
    )
    /**
     * The List type is built with Types.newParameterizedType so that Moshi can supply a collection
     * adapter that reads each element through its EventJson adapter.
     */
    private val eventsAdapter: JsonAdapter<List<EventJson>> =
        moshi.adapter<List<EventJson>>(
            Types.newParameterizedType(
                List::class.java,
                EventJson::class.java
            ), emptySet(), "events"
        )

    override fun fromJson(reader: JsonReader): GetEventListResponseJson {
        var paging: PagingJson? = null
        var events: List<EventJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> paging = pagingAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "paging",
                        "paging",
                        reader
                    )
                // An empty array passes as an empty list; only a JSON null for the whole value
                // throws. A repeated key keeps the last value read.
                1 -> events = eventsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "events",
                        "events",
                        reader
                    )
            }
        }
        reader.endObject()
        return GetEventListResponseJson(
            paging = paging ?: throw Util.missingProperty("paging", "paging", reader),
            events = events ?: throw Util.missingProperty("events", "events", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetEventListResponseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paging")
        pagingAdapter.toJson(writer, value_.paging)
        writer.name("events")
        eventsAdapter.toJson(writer, value_.events)
        writer.endObject()
    }

    override fun toString(): String {
        // 46 is 21 for the prefix, 24 for the class name and 1 for the closing parenthesis.
        val sb = StringBuilder(46)
        sb.append("GeneratedJsonAdapter(").append("GetEventListResponseJson").append(')')
        return sb.toString()
    }
}
