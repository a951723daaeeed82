/*
 * Serialises DateSelfDemandTest to and from a one-key JSON object using the prefixed key
 * test_selfDemandDate. The stored property name stays selfDemandChangeDate. fromJson matches names
 * against the options table, reads the value through the shared string adapter and skips any other
 * key. It throws if the value was null or the key was absent. toJson rejects a null model and
 * writes the single pair back under the prefixed key, so reading and writing stay symmetric.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DateSelfDemandTestJsonAdapter(moshi: Moshi) : JsonAdapter<DateSelfDemandTest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "test_selfDemandDate")

    /**
     * The last argument is the property name, which differs from the JSON key matched in options.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "selfDemandChangeDate")

    override fun toString(): String {
        // The capacity 40 is 20 for GeneratedJsonAdapter, plus 2 parentheses, plus 18 for
        // DateSelfDemandTest.
        val result = StringBuilder(40)
        result.append("GeneratedJsonAdapter").append('(').append("DateSelfDemandTest").append(')')
        return result.toString()
    }

    override fun fromJson(reader: JsonReader): DateSelfDemandTest {
        reader.beginObject()
        var selfDemandChangeDate: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each occurrence of the key replaces the previous value; a JSON null throws
                // unexpectedNull instead.
                0 -> selfDemandChangeDate = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("selfDemandChangeDate",
                        "test_selfDemandDate", reader)
                -1 -> {
                    // The unprefixed selfDemandDate key is not in options, so it lands here and is
                    // dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching this line with a null local means the key was never present, so missingProperty
        // throws.
        return DateSelfDemandTest(
                selfDemandChangeDate = selfDemandChangeDate ?: throw
                Util.missingProperty("selfDemandChangeDate", "test_selfDemandDate",
                reader))
    }

    override fun toJson(writer: JsonWriter, value_: DateSelfDemandTest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The prefixed key is written, matching what fromJson expects when the output is read
        // back.
        writer.name("test_selfDemandDate")
        stringAdapter.toJson(writer, value_.selfDemandChangeDate)
        writer.endObject()
    }
}
