/*
 * Reads and writes FaqsListData as a JSON object whose only recognised key is "faqs", delegating
 * each element to Moshi's adapter for FaqsData. Parsing tolerates extra keys and a missing "faqs",
 * and writing always emits the key.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FaqsListDataJsonAdapter(moshi: Moshi) : JsonAdapter<FaqsListData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("faqs")

    private val nullableListOfFaqsDataAdapter: JsonAdapter<List<FaqsData>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        FaqsData::class.java
    ), emptySet(),"faqs")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter").append('(').append("FaqsListData").append(')')
    }

    override fun fromJson(reader: JsonReader): FaqsListData {
        var faqs: List<FaqsData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "faqs"; -1 means an unrecognised key, dropped with its value.
            when (reader.selectName(options)) {
                0 -> faqs = nullableListOfFaqsDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No "faqs" key gives a null list, not an empty one.
        return FaqsListData(faqs)
    }

    override fun toJson(writer: JsonWriter, value_: FaqsListData?) {
        // The adapter is not null-safe, so callers with nullable values need nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("faqs")
        nullableListOfFaqsDataAdapter.toJson(writer, value_.faqs)
        writer.endObject()
    }
}
