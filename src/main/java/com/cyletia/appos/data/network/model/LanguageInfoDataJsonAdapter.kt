/*
 * Converts LanguageInfoData to and from a JSON object with the keys "contenido" and "idioma", both
 * optional. A nullable Moshi adapter parses each key: ContentInfoData's for the first and String's
 * for the second. Unlike the list adapters, this one accepts keys that are absent or null and
 * leaves the matching property null.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LanguageInfoDataJsonAdapter(moshi: Moshi) : JsonAdapter<LanguageInfoData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("contenido", "idioma")
    private val nullableContentInfoDataAdapter: JsonAdapter<ContentInfoData?> =
        moshi.adapter(ContentInfoData::class.java, emptySet(), "contenido")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "idioma")

    override fun toString(): String = "GeneratedJsonAdapter(LanguageInfoData)"

    override fun fromJson(reader: JsonReader): LanguageInfoData {
        reader.beginObject()
        var contenido: ContentInfoData? = null
        var idioma: String? = null
        while (reader.hasNext()) {
            // Index 0 is "contenido" and index 1 is "idioma", following the order given to
            // Options.of. For example, {"idioma":"es"} gives contenido null and idioma "es".
            when (reader.selectName(options)) {
                0 -> contenido = nullableContentInfoDataAdapter.fromJson(reader)
                1 -> idioma = nullableStringAdapter.fromJson(reader)
                -1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
            }
        }
        reader.endObject()
        return LanguageInfoData(
            contenido = contenido,
            idioma = idioma
        )
    }

    override fun toJson(writer: JsonWriter, value_: LanguageInfoData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is written before its nullable adapter handles the property, even when that
        // property is null.
        writer.beginObject()
        writer.name("contenido")
        nullableContentInfoDataAdapter.toJson(writer, value_.contenido)
        writer.name("idioma")
        nullableStringAdapter.toJson(writer, value_.idioma)
        writer.endObject()
    }
}
