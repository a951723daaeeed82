/*
 * Converts HelpDomain to and from JSON by hand, delegating the language list and the id to
 * adapters obtained from the supplied Moshi. Reading walks the object once and matches each key by
 * its position in options. The object is built only after endObject, so both fields can be checked
 * for presence first. Writing always emits idiomas first and then id.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HelpDomainJsonAdapter(moshi: Moshi) : JsonAdapter<HelpDomain>() {
    private val options: JsonReader.Options = JsonReader.Options.of("idiomas", "id")

    private val listOfLanguageInfoDomainAdapter: JsonAdapter<List<LanguageInfoDomain>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LanguageInfoDomain::class.java),
            emptySet(), "idiomas")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("HelpDomain").append(')')
    }

    override fun fromJson(reader: JsonReader): HelpDomain {
        var idiomas: List<LanguageInfoDomain>? = null
        var id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key, whose name
            // and value are then skipped; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, which is reported separately from an absent
                // key.
                0 -> idiomas = listOfLanguageInfoDomainAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("idiomas", "idiomas", reader)
                1 -> id = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either key is missing this throws, so an input of {"id": 3} alone is rejected.
        return HelpDomain(
            idiomas = idiomas ?: throw Util.missingProperty("idiomas", "idiomas", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HelpDomain?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idiomas")
        listOfLanguageInfoDomainAdapter.toJson(writer, value_.idiomas)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
