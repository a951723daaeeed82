/*
 * Maps DateSelfEnergyTest to and from a JSON object whose only recognised key is
 * test_historicalSelfEnergyDate. Parsing fills one local variable and ignores unknown keys. It
 * throws if the key is absent or null, and writing emits just that key.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DateSelfEnergyTestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DateSelfEnergyTest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("test_historicalSelfEnergyDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "selfEnergyChangeDate"
    )

    override fun toString(): String {
        // 40 = 21 for "GeneratedJsonAdapter(" + 18 for "DateSelfEnergyTest" + 1 for ')'.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("DateSelfEnergyTest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): DateSelfEnergyTest {
        var selfEnergyChangeDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // 0 means the name matched test_historicalSelfEnergyDate and was consumed; -1 means it
            // did not match and is still unread.
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    selfEnergyChangeDate = stringAdapter.fromJson(reader)
                    if (selfEnergyChangeDate == null) {
                        throw Util.unexpectedNull(
                            "selfEnergyChangeDate",
                            "test_historicalSelfEnergyDate",
                            reader
                        )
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
        // Util.missingProperty builds the exception naming both the Kotlin property and its JSON
        // key, which tells apart a missing key from the explicit null caught inside the loop.
        return DateSelfEnergyTest(
            selfEnergyChangeDate = selfEnergyChangeDate
                ?: throw Util.missingProperty(
                    "selfEnergyChangeDate",
                    "test_historicalSelfEnergyDate",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: DateSelfEnergyTest?) {
        // This adapter cannot write null itself; a nullSafe() wrapper handles null before this
        // method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("test_historicalSelfEnergyDate")
        stringAdapter.toJson(writer, value.selfEnergyChangeDate)
        writer.endObject()
    }
}
