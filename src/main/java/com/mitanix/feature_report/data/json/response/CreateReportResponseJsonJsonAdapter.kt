/*
 * Reads and writes the create-report response, an object whose only required key is report.
 * fromJson hands the report value to the adapter Moshi provides for Report and skips unknown keys.
 * It throws if report is null or never appears. toJson writes the single key back.
 */
package com.mitanix.feature_report.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.mitanix.feature_report.domain.entity.Report

@Suppress("unused")
class CreateReportResponseJsonJsonAdapter(moshi: Moshi) :
        JsonAdapter<CreateReportResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "report")

    private val reportAdapter: JsonAdapter<Report> = moshi.adapter(Report::class.java, emptySet(),
            "report")

    override fun fromJson(reader: JsonReader): CreateReportResponseJson {
        var report: Report? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    report = reportAdapter.fromJson(reader)
                    // A null value fails immediately; the check after endObject only catches a
                    // missing key.
                    if (report == null) {
                        throw Util.unexpectedNull("report", "report", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (report == null) {
            throw Util.missingProperty("report", "report", reader)
        }
        return CreateReportResponseJson(
                report = report
        )
    }

    override fun toJson(writer: JsonWriter, `value_`: CreateReportResponseJson?) {
        // Only non-null values are accepted; wrapping the adapter with nullSafe() writes JSON null
        // instead.
        `value_` ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("report")
        reportAdapter.toJson(writer, `value_`.report)
        writer.endObject()
    }

    /**
     * Capacity 46 is the exact length of the resulting text: 21 for the prefix, 24 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CreateReportResponseJson").append(')')
    }
}
