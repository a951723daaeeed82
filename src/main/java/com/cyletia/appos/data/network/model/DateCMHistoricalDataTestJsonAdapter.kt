/*
 * Maps DateCMHistoricalDataTest to and from a JSON object whose only recognised key is
 * "test_dateCMHistoricalData", while the Kotlin property is named dateCMHistoricalData. Unknown
 * keys are skipped, and a null or absent value makes fromJson throw. Error messages name the
 * property first and the JSON key second, so both spellings appear when parsing fails.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DateCMHistoricalDataTestJsonAdapter(moshi: Moshi) : JsonAdapter<DateCMHistoricalDataTest>() {

    /**
     * The JSON key carries the test_ prefix; the property name used below does not.
     */
    private val options = JsonReader.Options.of("test_dateCMHistoricalData")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "dateCMHistoricalData")

    override fun fromJson(reader: JsonReader): DateCMHistoricalDataTest {
        var _dateCMHistoricalData: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // For {"test_dateCMHistoricalData": null} this throws. An input of
                    // {"dateCMHistoricalData": "x"} instead takes the -1 branch and ends in
                    // missingProperty.
                    _dateCMHistoricalData = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "dateCMHistoricalData", "test_dateCMHistoricalData", reader
                        )
                }
            }
        }
        reader.endObject()
        return DateCMHistoricalDataTest(
            dateCMHistoricalData = _dateCMHistoricalData ?: throw Util.missingProperty(
                "dateCMHistoricalData",
                "test_dateCMHistoricalData",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: DateCMHistoricalDataTest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writes the prefixed key, so this adapter's fromJson can read the output back.
        writer.name("test_dateCMHistoricalData")
        stringAdapter.toJson(writer, value_.dateCMHistoricalData)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(DateCMHistoricalDataTest)")
    }
}
