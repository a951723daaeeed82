/*
 * Reads and writes DateSelfEnergy as a JSON object holding one string under
 * historicalSelfEnergyDate. fromJson checks each name against a table built once, keeps the last
 * value seen for that key and skips every other name. toJson writes that one key back.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DateSelfEnergyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DateSelfEnergy>() {
    /**
     * selectName returns 0 for historicalSelfEnergyDate and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("historicalSelfEnergyDate")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "selfEnergyChangeDate"
    )

    override fun toString(): String {
        // 36 = 21 characters of "GeneratedJsonAdapter(" + 14 of "DateSelfEnergy" + 1 for ')'.
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("DateSelfEnergy").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): DateSelfEnergy {
        var selfEnergyChangeDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    selfEnergyChangeDate = stringAdapter.fromJson(reader)
                    if (selfEnergyChangeDate == null) {
                        // An explicit JSON null is rejected here rather than stored, so the model
                        // is never built with a null date.
                        throw Util.unexpectedNull(
                            "selfEnergyChangeDate",
                            "historicalSelfEnergyDate",
                            reader
                        )
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone leaves the unknown name's value unread, so the value is
                    // skipped as well, including a whole nested object or array, so the next loop
                    // pass starts at a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, the variable is still null and this throws, after the whole
        // object has been consumed.
        return DateSelfEnergy(
            selfEnergyChangeDate = selfEnergyChangeDate
                ?: throw Util.missingProperty(
                    "selfEnergyChangeDate",
                    "historicalSelfEnergyDate",
                    reader
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value: DateSelfEnergy?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("historicalSelfEnergyDate")
        stringAdapter.toJson(writer, value.selfEnergyChangeDate)
        writer.endObject()
    }
}
