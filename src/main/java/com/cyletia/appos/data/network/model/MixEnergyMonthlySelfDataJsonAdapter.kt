/*
 * Converts a JSON object with the keys Mes, CCAA, COM, EN_GENERADA, EN_VERTIDA and
 * EN_AUTOCONSUMIDA into a MixEnergyMonthlySelfData and back. fromJson collects each string value
 * into a nullable local while it walks the object and skips unknown keys. It builds the result
 * only after endObject, so every key must be present and non-null. toJson writes the same six keys
 * in the same order.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MixEnergyMonthlySelfDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MixEnergyMonthlySelfData>() {
    override fun toString(): String = "GeneratedJsonAdapter(MixEnergyMonthlySelfData)"
    /**
     * Position in this list is the index selectName returns: 3 is EN_GENERADA, 4 is EN_VERTIDA and
     * 5 is EN_AUTOCONSUMIDA, matching the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Mes", "CCAA", "COM", "EN_GENERADA", "EN_VERTIDA", "EN_AUTOCONSUMIDA",
    )

    /**
     * All six fields share this one string adapter; "month" is only its label.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "month")

    override fun fromJson(reader: JsonReader): MixEnergyMonthlySelfData? {
        var month: String? = null
        var ccaa: String? = null
        var com: String? = null
        var gWh: String? = null
        var gWhevr: String? = null
        var gWhecr: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order, and a repeated key overwrites the earlier value.
            // selectName returns -1 for names outside the options.
            when (reader.selectName(options)) {
                0 -> month = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("month", "Mes",
                    reader)
                1 -> ccaa = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ccaa", "CCAA",
                    reader)
                2 -> com = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("com", "COM",
                    reader)
                // From index 3 on, the property names differ from the JSON keys, so errors report
                // both, for example gWh with EN_GENERADA.
                3 -> gWh = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gWh", "EN_GENERADA",
                    reader)
                4 -> gWhevr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gWhevr", "EN_VERTIDA",
                    reader)
                5 -> gWhecr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gWhecr", "EN_AUTOCONSUMIDA",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object lacking EN_VERTIDA passes the loop but throws missingProperty for
        // gWhevr here. Extra keys never reach this point.
        return MixEnergyMonthlySelfData(
            month = month ?: throw Util.missingProperty("month", "Mes", reader),
            ccaa = ccaa ?: throw Util.missingProperty("ccaa", "CCAA", reader),
            com = com ?: throw Util.missingProperty("com", "COM", reader),
            gWh = gWh ?: throw Util.missingProperty("gWh", "EN_GENERADA", reader),
            gWhevr = gWhevr ?: throw Util.missingProperty("gWhevr", "EN_VERTIDA", reader),
            gWhecr = gWhecr ?: throw Util.missingProperty("gWhecr", "EN_AUTOCONSUMIDA", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MixEnergyMonthlySelfData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Mes")
        stringAdapter.toJson(writer, value_.month)
        writer.name("CCAA")
        stringAdapter.toJson(writer, value_.ccaa)
        writer.name("COM")
        stringAdapter.toJson(writer, value_.com)
        // gWh is written back under EN_GENERADA, not GWh, so the output can be read again by
        // fromJson.
        writer.name("EN_GENERADA")
        stringAdapter.toJson(writer, value_.gWh)
        writer.name("EN_VERTIDA")
        stringAdapter.toJson(writer, value_.gWhevr)
        writer.name("EN_AUTOCONSUMIDA")
        stringAdapter.toJson(writer, value_.gWhecr)
        writer.endObject()
    }
}
