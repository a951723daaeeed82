/*
 * Reads and writes IndicatorData as a JSON object with the single key "indicator". The nested
 * value is handed to an IndicatorContentData adapter, which is obtained from Moshi once at
 * construction and reused on every call. fromJson walks the object's names against a one-entry
 * options table and skips unknown ones. It builds the result only after endObject. toJson writes
 * the same key back.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IndicatorDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IndicatorData>() {
    /**
     * selectName returns 0 for "indicator" and -1 for any other name, which the when branches
     * below rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("indicator")
    private val indicatorContentDataAdapter: JsonAdapter<IndicatorContentData> =
        moshi.adapter<IndicatorContentData>(IndicatorContentData::class.java, emptySet(), "indicator")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("IndicatorData").append(')')
    }

    override fun fromJson(reader: JsonReader): IndicatorData {
        var result: IndicatorContentData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result = indicatorContentDataAdapter.fromJson(reader)

                    // An explicit JSON null for the key is rejected at once instead of being
                    // treated as if the key were absent.
                    if (result == null) {
                        throw Util.unexpectedNull(
                            "indicator",
                            "indicator",
                            reader,
                        )
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, result is still null and a missing-property error is thrown.
        // If the key repeats, the last value read wins.
        return IndicatorData(
            indicator = result ?: throw Util.missingProperty("indicator", "indicator", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: IndicatorData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("indicator")
        indicatorContentDataAdapter.toJson(writer, value_.indicator)
        writer.endObject()
    }
}
