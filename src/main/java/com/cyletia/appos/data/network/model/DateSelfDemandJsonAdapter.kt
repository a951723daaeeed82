/*
 * Reads and writes DateSelfDemand as a JSON object with the single key selfDemandDate, stored in
 * the property selfDemandChangeDate. A constructor-built options table matches the key, and a
 * shared string adapter converts its value. fromJson loops over all names, skipping unmatched
 * ones, and rejects a JSON null or a missing key with Moshi errors. These errors name both the
 * property and the key. toJson refuses a null model and emits exactly one name–value pair.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DateSelfDemandJsonAdapter(moshi: Moshi) : JsonAdapter<DateSelfDemand>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "selfDemandDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "selfDemandChangeDate")

    override fun toString(): String {
        // The capacity 36 is 20 for GeneratedJsonAdapter, plus 2 parentheses, plus 14 for
        // DateSelfDemand.
        val result = StringBuilder(36)
        result.append("GeneratedJsonAdapter").append('(').append("DateSelfDemand").append(')')
        return result.toString()
    }

    override fun fromJson(reader: JsonReader): DateSelfDemand {
        reader.beginObject()
        var selfDemandChangeDate: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // With a repeated key, the last non-null value wins; a null at any occurrence
                // throws.
                0 -> selfDemandChangeDate = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("selfDemandChangeDate", "selfDemandDate", reader)
                -1 -> {
                    // Skipping both the name and its value keeps the reader positioned at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The model is only built after endObject, so a truncated object fails in the reader
        // before construction.
        return DateSelfDemand(
                selfDemandChangeDate = selfDemandChangeDate ?: throw
                Util.missingProperty("selfDemandChangeDate", "selfDemandDate", reader))
    }

    override fun toJson(writer: JsonWriter, value_: DateSelfDemand?) {
        // Writing null is not allowed here, so the object written below always contains the key.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selfDemandDate")
        stringAdapter.toJson(writer, value_.selfDemandChangeDate)
        writer.endObject()
    }
}
