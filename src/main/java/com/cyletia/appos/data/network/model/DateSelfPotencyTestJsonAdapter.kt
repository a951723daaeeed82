/*
 * Parses and writes DateSelfPotencyTest, reading its string only from
 * test_historicalSelfPotencyDate. The fromJson loop consumes each name-value pair and keeps the
 * latest value for the key. The model is built after endObject, so a missing or null key raises an
 * exception instead of returning a partial object.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DateSelfPotencyTestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DateSelfPotencyTest>() {
    /**
     * This table matches only the test_-prefixed key, so a payload that carries just
     * historicalSelfPotencyDate skips it as unknown and then fails as missing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("test_historicalSelfPotencyDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "selfPotencyChangeDate"
    )

    override fun toString(): String {
        // 41 = 21 for "GeneratedJsonAdapter(" + 19 for "DateSelfPotencyTest" + 1 for ')'.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("DateSelfPotencyTest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): DateSelfPotencyTest {
        var selfPotencyChangeDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    selfPotencyChangeDate = stringAdapter.fromJson(reader)
                    if (selfPotencyChangeDate == null) {
                        throw Util.unexpectedNull(
                            "selfPotencyChangeDate",
                            "test_historicalSelfPotencyDate",
                            reader
                        )
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Goes with skipName above: dropping either call would leave the reader on a
                    // value when hasNext and selectName expect a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DateSelfPotencyTest(
            selfPotencyChangeDate = selfPotencyChangeDate
                ?: throw Util.missingProperty(
                    "selfPotencyChangeDate",
                    "test_historicalSelfPotencyDate",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: DateSelfPotencyTest?) {
        // Call through nullSafe() when the value may be null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("test_historicalSelfPotencyDate")
        stringAdapter.toJson(writer, value.selfPotencyChangeDate)
        writer.endObject()
    }
}
