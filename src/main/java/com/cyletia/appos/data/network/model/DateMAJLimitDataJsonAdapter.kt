/*
 * Converts DateMAJLimitData to and from a JSON object keyed "MAJLimitDate", whose Kotlin property
 * is dateMAJLimitData. fromJson skips every other key and throws when the value is null or
 * missing. toJson writes that one key with the stored string.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DateMAJLimitDataJsonAdapter(moshi: Moshi) : JsonAdapter<DateMAJLimitData>() {
    /**
     * Only "MAJLimitDate" with that exact case matches; "majLimitDate" or "dateMAJLimitData" would
     * be skipped as unknown.
     */
    private val options = JsonReader.Options.of("MAJLimitDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "dateMAJLimitData")

    override fun fromJson(reader: JsonReader): DateMAJLimitData {
        var _dateMAJLimitData: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // For a null value, unexpectedNull reports the property dateMAJLimitData and
                    // the JSON key MAJLimitDate.
                    _dateMAJLimitData = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "dateMAJLimitData", "MAJLimitDate", reader
                        )
                }
            }
        }
        reader.endObject()
        // If the loop ended without a match, the value is still null and missingProperty is
        // thrown.
        return DateMAJLimitData(
            dateMAJLimitData = _dateMAJLimitData ?: throw Util.missingProperty(
                "dateMAJLimitData",
                "MAJLimitDate",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: DateMAJLimitData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("MAJLimitDate")
        stringAdapter.toJson(writer, value_.dateMAJLimitData)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(DateMAJLimitData)")
    }
}
