/*
 * Reads and writes MetricsDetailItemJson as a JSON object without reflection. fromJson walks the
 * object once, stores each recognised value in a local and builds the item after the object
 * closes. toJson writes all nine keys in declaration order through the writer extension. The three
 * child adapters are created once per instance and reused on every call. Only id is required;
 * every other field, the image list included, may be absent or null.
 */
package com.mitanix.component_metrics.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.mitanix.baseapp.data.json.entity.ImageJson

import com.squareup.moshi.internal.Util

internal class MetricsDetailItemJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MetricsDetailItemJson>() {
    /**
     * The keys are the property names as they stand, so app_store and google_play must appear in
     * the JSON in exactly that form; a key's position in this list is its case number in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "overline",
        "underline",
        "text",
        "gallery",
        "url",
        "app_store",
        "google_play",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "id",
    )

    /**
     * This single nullable String adapter serves all seven optional text fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    /**
     * Builds the parameterized List<ImageJson> type so Moshi returns a list adapter that handles
     * each element with the adapter Moshi holds for ImageJson.
     */
    private val galleryAdapter: JsonAdapter<List<ImageJson>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ImageJson::class.java,
        ),
        emptySet(),
        "gallery",
    )

    override fun fromJson(reader: JsonReader): MetricsDetailItemJson? {
        var id: Long? = null
        var name: String? = null
        var overline: String? = null
        var underline: String? = null
        var text: String? = null
        var gallery: List<ImageJson>? = null
        var url: String? = null
        var app_store: String? = null
        var google_play: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id fails here; an id that never appears fails at construction
                // instead.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )
                1 -> name = stringAdapter.fromJson(reader)
                2 -> overline = stringAdapter.fromJson(reader)
                3 -> underline = stringAdapter.fromJson(reader)
                4 -> text = stringAdapter.fromJson(reader)
                // An absent gallery and a JSON null both leave null, while an empty array gives an
                // empty list, so callers may need to handle both cases.
                5 -> gallery = galleryAdapter.fromJson(reader)
                6 -> url = stringAdapter.fromJson(reader)
                7 -> app_store = stringAdapter.fromJson(reader)
                8 -> google_play = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped along with their entire value, nested arrays and
                    // objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When a key repeats, the last value wins, because each case simply reassigns its local.
        return MetricsDetailItemJson(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name,
            overline = overline,
            underline = underline,
            text = text,
            gallery = gallery,
            url = url,
            app_store = app_store,
            google_play = google_play,
        )
    }

    override fun toJson(writer: JsonWriter, value: MetricsDetailItemJson?) {
        writer.writeMetricsDetailItemJson(value)
    }

    fun JsonWriter.writeMetricsDetailItemJson(value: MetricsDetailItemJson?) {
        // A null item is rejected outright; wrapping with nullSafe is the way to write nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("id")
        longAdapter.toJson(this, value.id)
        name("name")
        stringAdapter.toJson(this, value.name)
        name("overline")
        stringAdapter.toJson(this, value.overline)
        name("underline")
        stringAdapter.toJson(this, value.underline)
        name("text")
        stringAdapter.toJson(this, value.text)
        name("gallery")
        // The list adapter writes the images in list order, each through the ImageJson adapter, or
        // a null when the gallery is null.
        galleryAdapter.toJson(this, value.gallery)
        name("url")
        stringAdapter.toJson(this, value.url)
        name("app_store")
        stringAdapter.toJson(this, value.app_store)
        name("google_play")
        stringAdapter.toJson(this, value.google_play)
        endObject()
    }

    /**
     * 43 is the exact length of the result: a 21-character prefix, 21 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("MetricsDetailItemJson")
            .append(')')
    }
}
