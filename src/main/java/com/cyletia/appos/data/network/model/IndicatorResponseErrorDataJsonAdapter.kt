/*
 * Reads and writes IndicatorResponseErrorData as a JSON object with one optional "error" string.
 * Unknown names are skipped with their values. The object is built only after the reader has
 * consumed the whole object.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IndicatorResponseErrorDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IndicatorResponseErrorData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "error")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("IndicatorResponseErrorData").append(')')
    }

    override fun fromJson(reader: JsonReader): IndicatorResponseErrorData {
        var result: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is accepted here. A missing key also leaves error null, so an
                    // empty object yields error = null.
                    result = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IndicatorResponseErrorData(
            error = result,
        )
    }

    override fun toJson(writer: JsonWriter, value_: IndicatorResponseErrorData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        // error is passed on even when null, and the nullable string adapter handles writing the
        // null value.
        nullableStringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
