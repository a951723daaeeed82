/*
 * Reads and writes DateCMHistoricalData as a JSON object with one key, and that key matches the
 * property name. The value must be a non-null string: fromJson throws if the key holds null or
 * never appears, and it ignores every other key. toJson writes the key and the string back.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DateCMHistoricalDataJsonAdapter(moshi: Moshi): JsonAdapter<DateCMHistoricalData>() {
    /**
     * selectName returns 0 for the single known key and -1 for any other.
     */
    private val options = JsonReader.Options.of("dateCMHistoricalData")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "dateCMHistoricalData")

    override fun fromJson(reader: JsonReader): DateCMHistoricalData {
        // Stays null until the key is read; a repeated key overwrites it.
        var _dateCMHistoricalData: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws here at once, before the rest of the object is
                    // read.
                    _dateCMHistoricalData = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "dateCMHistoricalData", "dateCMHistoricalData", reader
                        )
                }
            }
        }
        reader.endObject()
        // Runs after endObject; a value that is still null means the key never appeared.
        return DateCMHistoricalData(dateCMHistoricalData = _dateCMHistoricalData ?: throw Util.missingProperty(
            "dateCMHistoricalData",
            "dateCMHistoricalData",
            reader
        ))
    }

    override fun toJson(writer: JsonWriter, value_: DateCMHistoricalData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dateCMHistoricalData")
        stringAdapter.toJson(writer, value_.dateCMHistoricalData)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(DateCMHistoricalData)")
    }
}
