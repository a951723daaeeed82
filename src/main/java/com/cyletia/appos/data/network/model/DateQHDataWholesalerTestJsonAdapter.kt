/*
 * Maps a DateQHDataWholesalerTest to and from a JSON object whose only recognised key is
 * test_wholesaleQHChangeDate. The Kotlin property keeps the unprefixed name wholesaleQHChangeDate.
 * Error messages therefore pass the property name first and the JSON key second. Reading keeps the
 * last value seen for the key, ignores other keys and fails on a null or absent value. Writing
 * emits only that key. The options table and string adapter are created once per adapter and
 * shared by every call.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DateQHDataWholesalerTestJsonAdapter(moshi: Moshi) : JsonAdapter<DateQHDataWholesalerTest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "test_wholesaleQHChangeDate")

    /**
     * The third argument is the Kotlin property name, not the prefixed JSON key used in options.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "wholesaleQHChangeDate")

    override fun toString(): String {
        // The capacity 46 equals 20 for GeneratedJsonAdapter, plus 2 parentheses, plus 24 for
        // DateQHDataWholesalerTest.
        val result = StringBuilder(46)
        result.append("GeneratedJsonAdapter").append('(').append("DateQHDataWholesalerTest").append(')')
        return result.toString()
    }

    override fun fromJson(reader: JsonReader): DateQHDataWholesalerTest {
        reader.beginObject()
        var wholesaleQHChangeDate: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the JSON holds null for the key, this throws at once, so a later non-null
                // duplicate is never reached.
                0 -> wholesaleQHChangeDate = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("wholesaleQHChangeDate", "test_wholesaleQHChangeDate", reader)
                -1 -> {
                    // Unknown keys, including the unprefixed wholesaleQHChangeDate, are discarded
                    // along with their whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null local here can only mean the key was absent, because an explicit null already
        // threw inside the loop.
        return DateQHDataWholesalerTest(
                wholesaleQHChangeDate = wholesaleQHChangeDate ?: throw
                Util.missingProperty("wholesaleQHChangeDate", "test_wholesaleQHChangeDate", reader))
    }

    override fun toJson(writer: JsonWriter, value_: DateQHDataWholesalerTest?) {
        // A null value is rejected outright; callers that need null output must use the nullSafe
        // wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("test_wholesaleQHChangeDate")
        stringAdapter.toJson(writer, value_.wholesaleQHChangeDate)
        writer.endObject()
    }
}
