/*
 * Converts LanguageInfoDomain to and from a JSON object with the keys contenido and idioma. The
 * read loop matches each key against a prebuilt options table. It passes the nested object to the
 * content adapter and the language to the string adapter, both fetched once from Moshi at
 * construction. Both fields are required, so an explicit null or an absent key throws.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LanguageInfoDomainJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LanguageInfoDomain>() {

    /**
     * The order here fixes what selectName returns: 0 for contenido, 1 for idioma and -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contenido", "idioma")
    private val contentInfoDomainAdapter: JsonAdapter<ContentInfoDomain> =
        moshi.adapter<ContentInfoDomain>(
            ContentInfoDomain::class.java,
            emptySet(), "contenido"
        )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "idioma"
    )

    override fun fromJson(reader: JsonReader): LanguageInfoDomain {
        var contenido: ContentInfoDomain? = null
        var idioma: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> contenido = contentInfoDomainAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contenido", "contenido", reader)
                1 -> idioma = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idioma", "idioma", reader)
                -1 -> {
                    // Unknown keys are consumed whole, name and value, so the reader stays on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only after endObject, once the whole object is read; a repeated
        // key keeps its last value.
        return LanguageInfoDomain(
            contenido = contenido ?: throw Util.missingProperty("contenido", "contenido", reader),
            idioma = idioma ?: throw Util.missingProperty("idioma", "idioma", reader)
        )
    }

    /**
     * Writes both keys in a fixed order; a null value throws rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: LanguageInfoDomain?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contenido")
        contentInfoDomainAdapter.toJson(writer, value_.contenido)
        writer.name("idioma")
        stringAdapter.toJson(writer, value_.idioma)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("LanguageInfoDomain")
        append(')')
    }
}
