/*
 * Converts between a JSON object holding one string under the key wholesaleQHChangeDate and a
 * DateQHDataWholesaler instance. The options table and the string adapter are built once in the
 * constructor and reused by both directions. fromJson walks every key, keeps the value of the last
 * matching key and skips unknown keys. It then builds the model and throws if the value was null
 * or never appeared. toJson writes the one field back under the same key.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DateQHDataWholesalerJsonAdapter(moshi: Moshi) : JsonAdapter<DateQHDataWholesaler>() {

    /**
     * selectName returns 0 for this key and -1 for any name not in the table, which drives the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "wholesaleQHChangeDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "wholesaleQHChangeDate")

    override fun toString(): String {
        // The capacity 42 is the exact length of the built text: 20 for GeneratedJsonAdapter, 1
        // for each parenthesis and 20 for DateQHDataWholesaler.
        val result = StringBuilder(42)
        result.append("GeneratedJsonAdapter").append('(').append("DateQHDataWholesaler").append(')')
        return result.toString()
    }

    override fun fromJson(reader: JsonReader): DateQHDataWholesaler {
        reader.beginObject()
        var wholesaleQHChangeDate: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here instead of leaving the field unset, and a repeated key
                // overwrites any earlier value.
                0 -> wholesaleQHChangeDate = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("wholesaleQHChangeDate", "wholesaleQHChangeDate", reader)
                -1 -> {
                    // Both calls are needed: skipping only the name would leave the reader on the
                    // value and misalign the next selectName.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, the local is still null and missingProperty throws.
        return DateQHDataWholesaler(
                wholesaleQHChangeDate = wholesaleQHChangeDate ?: throw
                Util.missingProperty("wholesaleQHChangeDate", "wholesaleQHChangeDate", reader))
    }

    override fun toJson(writer: JsonWriter, value_: DateQHDataWholesaler?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("wholesaleQHChangeDate")
        stringAdapter.toJson(writer, value_.wholesaleQHChangeDate)
        writer.endObject()
    }
}
