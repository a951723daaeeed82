/*
 * Reads and writes one FinalPriceData as a JSON object whose fifteen keys all hold strings. Dia
 * and Hora map to day and hour, and the other keys map to properties of the same letters. fromJson
 * walks the object once and stores each matched value in a local. It builds the result only after
 * the closing brace, so any key never seen fails there. toJson writes all fifteen keys back in the
 * table's order.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FinalPriceDataJsonAdapter(moshi: Moshi) : JsonAdapter<FinalPriceData>() {

    /**
     * The position of each key here is the index that the when branches in fromJson match on, so
     * adding, removing or reordering a key means renumbering those branches. For example, Hora is
     * index 1 and fills hour.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Dia", "Hora", "GEN", "NOC", "VHC", "COF", "BOEGEN", "BOENOC", "BOEVHC",
        "PMHGEN", "PMHNOC", "PMHVHC", "SAHGEN", "SAHNOC", "SAHVHC"
    )

    /**
     * One String adapter serves all fifteen fields for both reading and writing, and it is fetched
     * once at construction rather than on each call.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "day"
    )

    override fun fromJson(reader: JsonReader): FinalPriceData {
        // Every slot starts null and stays null until its key is read, which is how a missing key
        // is told apart after the loop. A key seen twice simply overwrites the earlier value.
        var day: String? = null
        var hour: String? = null
        var gEN: String? = null
        var nOC: String? = null
        var vHC: String? = null
        var cOF: String? = null
        var bOEGEN: String? = null
        var bOENOC: String? = null
        var bOEVHC: String? = null
        var pMHGEN: String? = null
        var pMHNOC: String? = null
        var pMHVHC: String? = null
        var sAHGEN: String? = null
        var sAHNOC: String? = null
        var sAHVHC: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not in the
            // table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown key: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null under a known key throws at once, naming both the property and the
                // JSON key, instead of waiting for the missing-property check.
                0 -> day = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("day", "Dia", reader)
                1 -> hour = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hour", "Hora", reader)
                2 -> gEN = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("gEN", "GEN", reader)
                3 -> nOC = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("nOC", "NOC", reader)
                4 -> vHC = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("vHC", "VHC", reader)
                5 -> cOF = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cOF", "COF", reader)
                6 -> bOEGEN = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bOEGEN", "BOEGEN", reader)
                7 -> bOENOC = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bOENOC", "BOENOC", reader)
                8 -> bOEVHC = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bOEVHC", "BOEVHC", reader)
                9 -> pMHGEN = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pMHGEN", "PMHGEN", reader)
                10 -> pMHNOC = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pMHNOC", "PMHNOC", reader)
                11 -> pMHVHC = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pMHVHC", "PMHVHC", reader)
                12 -> sAHGEN = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sAHGEN", "SAHGEN", reader)
                13 -> sAHNOC = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sAHNOC", "SAHNOC", reader)
                14 -> sAHVHC = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sAHVHC", "SAHVHC", reader)
            }
        }
        // The loop has consumed every name and value by now, so this closes the object before the
        // result is built.
        reader.endObject()

        // Any key never seen throws missingProperty here. For example, an object with every key
        // except SAHVHC passes the loop and then fails on its last argument.
        return FinalPriceData(
            day = day ?: throw Util.missingProperty("day", "Dia", reader),
            hour = hour ?: throw Util.missingProperty("hour", "Hora", reader),
            gEN = gEN ?: throw Util.missingProperty("gEN", "GEN", reader),
            nOC = nOC ?: throw Util.missingProperty("nOC", "NOC", reader),
            vHC = vHC ?: throw Util.missingProperty("vHC", "VHC", reader),
            cOF = cOF ?: throw Util.missingProperty("cOF", "COF", reader),
            bOEGEN = bOEGEN ?: throw Util.missingProperty("bOEGEN", "BOEGEN", reader),
            bOENOC = bOENOC ?: throw Util.missingProperty("bOENOC", "BOENOC", reader),
            bOEVHC = bOEVHC ?: throw Util.missingProperty("bOEVHC", "BOEVHC", reader),
            pMHGEN = pMHGEN ?: throw Util.missingProperty("pMHGEN", "PMHGEN", reader),
            pMHNOC = pMHNOC ?: throw Util.missingProperty("pMHNOC", "PMHNOC", reader),
            pMHVHC = pMHVHC ?: throw Util.missingProperty("pMHVHC", "PMHVHC", reader),
            sAHGEN = sAHGEN ?: throw Util.missingProperty("sAHGEN", "SAHGEN", reader),
            sAHNOC = sAHNOC ?: throw Util.missingProperty("sAHNOC", "SAHNOC", reader),
            sAHVHC = sAHVHC ?: throw Util.missingProperty("sAHVHC", "SAHVHC", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FinalPriceData?) {
        // value is nullable only to match the JsonAdapter signature, and a null value throws
        // rather than being written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Values go out as JSON strings under the same keys that options lists, so fromJson reads
        // this output back into the same property values.
        writer.beginObject()
        writer.name("Dia")
        stringAdapter.toJson(writer, value.day)
        writer.name("Hora")
        stringAdapter.toJson(writer, value.hour)
        writer.name("GEN")
        stringAdapter.toJson(writer, value.gEN)
        writer.name("NOC")
        stringAdapter.toJson(writer, value.nOC)
        writer.name("VHC")
        stringAdapter.toJson(writer, value.vHC)
        writer.name("COF")
        stringAdapter.toJson(writer, value.cOF)
        writer.name("BOEGEN")
        stringAdapter.toJson(writer, value.bOEGEN)
        writer.name("BOENOC")
        stringAdapter.toJson(writer, value.bOENOC)
        writer.name("BOEVHC")
        stringAdapter.toJson(writer, value.bOEVHC)
        writer.name("PMHGEN")
        stringAdapter.toJson(writer, value.pMHGEN)
        writer.name("PMHNOC")
        stringAdapter.toJson(writer, value.pMHNOC)
        writer.name("PMHVHC")
        stringAdapter.toJson(writer, value.pMHVHC)
        writer.name("SAHGEN")
        stringAdapter.toJson(writer, value.sAHGEN)
        writer.name("SAHNOC")
        stringAdapter.toJson(writer, value.sAHNOC)
        writer.name("SAHVHC")
        stringAdapter.toJson(writer, value.sAHVHC)
        writer.endObject()
    }

    /**
     * The returned label names the target type and plays no part in reading or writing.
     */
    override fun toString(): String = "GeneratedJsonAdapter(FinalPriceData)"
}
