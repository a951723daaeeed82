/*
 * Converts FaqsData to and from a JSON object whose only read or written key is "idiomas", handing
 * the list itself to Moshi's adapter for List<LanguageInfoData>. fromJson keeps that key and skips
 * the rest, while toJson always writes it.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FaqsDataJsonAdapter(moshi: Moshi) : JsonAdapter<FaqsData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("idiomas")

    /**
     * Built once from the Moshi instance; the trailing "idiomas" only labels this field in error
     * messages.
     */
    private val nullableListOfLanguageInfoDataAdapter: JsonAdapter<List<LanguageInfoData>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, LanguageInfoData::class.java), emptySet(),"idiomas")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter").append('(').append("FaqsData").append(')')
    }

    override fun fromJson(reader: JsonReader): FaqsData {
        var idiomas: List<LanguageInfoData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "idiomas" and -1 for any other key, whose name and value
            // are then skipped.
            when (reader.selectName(options)) {
                0 -> idiomas = nullableListOfLanguageInfoDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves idiomas null; a repeated key keeps the last value.
        return FaqsData(idiomas)
    }

    override fun toJson(writer: JsonWriter, value_: FaqsData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("idiomas")
        nullableListOfLanguageInfoDataAdapter.toJson(writer, value_.idiomas)
        writer.endObject()
    }
}
