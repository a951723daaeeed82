/*
 * Serialises DateMAJLimitDataTest through the JSON key "test_MAJLimitDate" in both directions, the
 * prefixed counterpart of the MAJLimitDate mapping. The value must be a non-null string: fromJson
 * throws when it is null or the key is absent, and passes over other keys. toJson rejects a null
 * object outright.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DateMAJLimitDataTestJsonAdapter(moshi: Moshi) : JsonAdapter<DateMAJLimitDataTest>() {
    /**
     * An unprefixed "MAJLimitDate" key does not match here and is skipped.
     */
    private val options = JsonReader.Options.of("test_MAJLimitDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "dateMAJLimitData")

    override fun fromJson(reader: JsonReader): DateMAJLimitDataTest {
        var _dateMAJLimitData: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Throws for an explicit null right away instead of waiting for endObject.
                    _dateMAJLimitData = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "dateMAJLimitData", "test_MAJLimitDate", reader
                        )
                }
            }
        }
        reader.endObject()
        // missingProperty covers inputs such as {} or {"MAJLimitDate": "x"}.
        return DateMAJLimitDataTest(
            dateMAJLimitData = _dateMAJLimitData ?: throw Util.missingProperty(
                "dateMAJLimitData",
                "test_MAJLimitDate",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: DateMAJLimitDataTest?) {
        // Callers holding a value that may be null need the nullSafe() wrapper named in the
        // message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("test_MAJLimitDate")
        stringAdapter.toJson(writer, value_.dateMAJLimitData)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(DateMAJLimitDataTest)")
    }
}
