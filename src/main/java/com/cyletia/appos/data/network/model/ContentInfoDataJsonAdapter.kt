/*
 * Reads and writes ContentInfoData as a JSON object with the keys "titulo" and "html", passing
 * both values through one String adapter that accepts null. fromJson takes names in any order and
 * ignores unknown ones. It leaves a field null when its key is absent, so an empty object gives
 * both fields null. toJson writes both names on every call.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentInfoDataJsonAdapter(moshi: Moshi): JsonAdapter<ContentInfoData>() {

    /**
     * Index order matters: selectName yields 0 for "titulo", 1 for "html" and -1 for any other
     * name.
     */
    private val options = JsonReader.Options.of("titulo", "html")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "titulo")

    override fun toString(): String = "GeneratedJsonAdapter(ContentInfoData)"

    override fun fromJson(reader: JsonReader): ContentInfoData {
        var titulo: String? = null
        var html: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping the name and then the value steps past the whole unmatched pair,
                    // including any nested content.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    titulo = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    html = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return ContentInfoData(titulo = titulo, html = html)
    }

    override fun toJson(writer: JsonWriter, value_: ContentInfoData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("titulo")
        nullableStringAdapter.toJson(writer, value_.titulo)

        writer.name("html")
        nullableStringAdapter.toJson(writer, value_.html)
        writer.endObject()
    }
}
