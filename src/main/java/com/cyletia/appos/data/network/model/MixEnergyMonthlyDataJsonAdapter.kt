/*
 * Converts one JSON object with the keys Mes, CCAA, COM and GWh into a MixEnergyMonthlyData and
 * back, treating every value as a string. Reading walks the object key by key into nullable locals
 * and builds the result only after the whole object is consumed. Writing emits the same four keys
 * in a fixed order.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MixEnergyMonthlyDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MixEnergyMonthlyData>() {
    override fun toString(): String = "GeneratedJsonAdapter(MixEnergyMonthlyData)"
    /**
     * The position of each key here is the index selectName returns, so the numbered branches in
     * fromJson must keep this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Mes", "CCAA", "COM", "GWh"
    )

    /**
     * This one string adapter serves all four fields; the "month" argument is only its label.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "month")

    override fun fromJson(reader: JsonReader): MixEnergyMonthlyData? {
        var month: String? = null
        var ccaa: String? = null
        var com: String? = null
        var gWh: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"GWh":"5","Mes":"3","CCAA":"a","COM":"b","x":1} fills index 3, then 0, 1
            // and 2, and skips x. A repeated key keeps its last value.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once instead of counting as a missing key.
                0 -> month = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("month", "Mes",
                    reader)
                1 -> ccaa = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ccaa", "CCAA",
                    reader)
                2 -> com = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("com", "COM",
                    reader)
                3 -> gWh = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gWh", "GWh",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object throws here, after endObject, and the error names both the
        // property and its JSON key.
        return MixEnergyMonthlyData(
            month = month ?: throw Util.missingProperty("month", "Mes", reader),
            ccaa = ccaa ?: throw Util.missingProperty("ccaa", "CCAA", reader),
            com = com ?: throw Util.missingProperty("com", "COM", reader),
            gWh = gWh ?: throw Util.missingProperty("gWh", "GWh", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MixEnergyMonthlyData?) {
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
        writer.name("GWh")
        stringAdapter.toJson(writer, value_.gWh)
        writer.endObject()
    }
}
