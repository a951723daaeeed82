/*
 * Maps FaqsDomain to and from a JSON object whose only key, idiomas, goes through a
 * List<LanguageInfoDomain> adapter built from a parameterized type. The property has no default,
 * so no bit mask or reflective constructor is needed. fromJson either gets the list or throws.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FaqsDomainJsonAdapter(moshi: Moshi) : JsonAdapter<FaqsDomain>() {
    private val options: JsonReader.Options = JsonReader.Options.of("idiomas")

    private val listOfLanguageInfoDomainAdapter: JsonAdapter<List<LanguageInfoDomain>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, LanguageInfoDomain::class.java),
            emptySet(),
            "idiomas"
        )

    override fun toString(): String =
        buildString(32) { append("GeneratedJsonAdapter(FaqsDomain)") }

    override fun fromJson(reader: JsonReader): FaqsDomain {
        var idiomas: List<LanguageInfoDomain>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here; if the key repeats, the last list wins.
                0 -> idiomas = listOfLanguageInfoDomainAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("idiomas", "idiomas", reader)
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing key throws a JsonDataException naming idiomas rather than building a model
        // without a list.
        return FaqsDomain(
            idiomas = idiomas
                ?: throw Util.missingProperty("idiomas", "idiomas", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FaqsDomain?) {
        // Nullable values need this adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idiomas")
        listOfLanguageInfoDomainAdapter.toJson(writer, value_.idiomas)
        writer.endObject()
    }
}
