/*
 * Converts CAPTData to and from a JSON object with Moshi. fromJson reads five keys into nullable
 * locals and skips any others, so a CAPData payload that has "INT" still parses. It builds the
 * object once the object closes and throws if a key is absent or null. toJson writes the five keys
 * in a fixed order through one shared String adapter.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CAPTDataJsonAdapter(moshi: Moshi) : JsonAdapter<CAPTData>() {

    /**
     * selectName indices follow this order, from "Dia" at 0 to "UTI" at 4. Reordering these keys
     * requires changing the when branches below to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Dia", "Hora", "SEN", "COM",
            "UTI")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "day")

    override fun toString(): String = "GeneratedJsonAdapter(CAPTData)"

    override fun fromJson(reader: JsonReader): CAPTData {
        reader.beginObject()
        var day: String? = null
        var hour: String? = null
        var sen: String? = null
        var com: String? = null
        var uti: String? = null
        while (reader.hasNext()) {
            // Any key outside options, "INT" for example, returns -1 and its value is skipped. A
            // duplicate key keeps its last value.
            when (reader.selectName(options)) {
                // A key whose value is JSON null is rejected immediately, not treated as absent.
                0 -> day = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "Dia",
                        reader)
                1 -> hour = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hour",
                        "Hora", reader)
                2 -> sen = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sen", "SEN",
                        reader)
                3 -> com = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("com", "COM",
                        reader)
                4 -> uti = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uti", "UTI",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is checked only after the whole object is read, so key order in the input is
        // irrelevant. The first missing key, in the order checked, is named in the error.
        return CAPTData(
                day = day ?: throw Util.missingProperty("day", "Dia", reader),
                hour = hour ?: throw Util.missingProperty("hour", "Hora", reader),
                sen = sen ?: throw Util.missingProperty("sen", "SEN", reader),
                com = com ?: throw Util.missingProperty("com", "COM", reader),
                uti = uti ?: throw Util.missingProperty("uti", "UTI", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CAPTData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always has all five keys, in the same order as options, and never "INT".
        writer.beginObject()
        writer.name("Dia")
        stringAdapter.toJson(writer, value_.day)
        writer.name("Hora")
        stringAdapter.toJson(writer, value_.hour)
        writer.name("SEN")
        stringAdapter.toJson(writer, value_.sen)
        writer.name("COM")
        stringAdapter.toJson(writer, value_.com)
        writer.name("UTI")
        stringAdapter.toJson(writer, value_.uti)
        writer.endObject()
    }
}
