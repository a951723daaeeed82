/*
 * Converts CAPData to and from a JSON object through Moshi's streaming reader and writer. fromJson
 * gathers each known key into a nullable local and skips unknown keys. It builds the object only
 * after the closing brace and throws if any key was absent or null. toJson writes all six keys
 * back in a fixed order, with one shared String adapter handling every value.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CAPDataJsonAdapter(moshi: Moshi) : JsonAdapter<CAPData>() {

    /**
     * Key order here sets the indices that selectName returns: "Dia" is 0 and "UTI" is 5. The when
     * branches below must stay in step with this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Dia", "Hora", "INT", "SEN",
            "COM", "UTI")

    /**
     * A single String adapter, taken from the Moshi instance once at construction, is reused for
     * every field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "day")

    override fun toString(): String = "GeneratedJsonAdapter(CAPData)"

    override fun fromJson(reader: JsonReader): CAPData {
        reader.beginObject()
        var day: String? = null
        var hour: String? = null
        var iNT: String? = null
        var sen: String? = null
        var com: String? = null
        var uti: String? = null
        while (reader.hasNext()) {
            // selectName gives -1 for any key that is not in options. A repeated key simply
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull. That is a separate error
                // from a missing key, which is only caught after the loop.
                0 -> day = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "Dia",
                        reader)
                1 -> hour = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hour",
                        "Hora", reader)
                2 -> iNT = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iNT", "INT",
                        reader)
                3 -> sen = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sen", "SEN",
                        reader)
                4 -> com = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("com", "COM",
                        reader)
                5 -> uti = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uti", "UTI",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Since the check runs after the loop, input key order does not matter. For example, an
        // object holding only "Hora" and "Dia" fails with missingProperty for iNT, the first of
        // the missing keys checked.
        return CAPData(
                day = day ?: throw Util.missingProperty("day", "Dia", reader),
                hour = hour ?: throw Util.missingProperty("hour", "Hora", reader),
                iNT = iNT ?: throw Util.missingProperty("iNT", "INT", reader),
                sen = sen ?: throw Util.missingProperty("sen", "SEN", reader),
                com = com ?: throw Util.missingProperty("com", "COM", reader),
                uti = uti ?: throw Util.missingProperty("uti", "UTI", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CAPData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always contains all six keys, in the same order as options.
        writer.beginObject()
        writer.name("Dia")
        stringAdapter.toJson(writer, value_.day)
        writer.name("Hora")
        stringAdapter.toJson(writer, value_.hour)
        writer.name("INT")
        stringAdapter.toJson(writer, value_.iNT)
        writer.name("SEN")
        stringAdapter.toJson(writer, value_.sen)
        writer.name("COM")
        stringAdapter.toJson(writer, value_.com)
        writer.name("UTI")
        stringAdapter.toJson(writer, value_.uti)
        writer.endObject()
    }
}
