/*
 * Converts DateSelfPotency to and from a one-key JSON object keyed historicalSelfPotencyDate. Both
 * directions share the name table and a string adapter taken from the Moshi instance at
 * construction. fromJson needs a non-null string for the key and drops unknown keys.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DateSelfPotencyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DateSelfPotency>() {
    private val options: JsonReader.Options = JsonReader.Options.of("historicalSelfPotencyDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "selfPotencyChangeDate"
    )

    override fun toString(): String {
        // 37 = 21 + 15 characters of the two literals + 1 for ')'.
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("DateSelfPotency").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): DateSelfPotency {
        var selfPotencyChangeDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    selfPotencyChangeDate = stringAdapter.fromJson(reader)
                    // Reached when the key's value is JSON null; the error names both
                    // selfPotencyChangeDate and historicalSelfPotencyDate.
                    if (selfPotencyChangeDate == null) {
                        throw Util.unexpectedNull(
                            "selfPotencyChangeDate",
                            "historicalSelfPotencyDate",
                            reader
                        )
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards a nested object or array in full, so an unknown
                    // structured field does not throw the loop off track.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"historicalSelfPotencyDate":"x","other":1} the result holds "x"; for {} this line
        // throws.
        return DateSelfPotency(
            selfPotencyChangeDate = selfPotencyChangeDate
                ?: throw Util.missingProperty(
                    "selfPotencyChangeDate",
                    "historicalSelfPotencyDate",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: DateSelfPotency?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("historicalSelfPotencyDate")
        // The written value is never null, because the property is a non-null String.
        stringAdapter.toJson(writer, value.selfPotencyChangeDate)
        writer.endObject()
    }
}
