/*
 * Reads and writes a MixEnergyMonthlyListData as a JSON object whose only recognised key is
 * EnergiaMensualNacional, which holds an array. The array is passed to a list adapter obtained
 * from moshi, and that adapter converts each element with whatever adapter moshi supplies for
 * MixEnergyMonthlyData. Every other key is skipped on reading and is never written.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MixEnergyMonthlyListDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MixEnergyMonthlyListData>() {
    override fun toString(): String = "GeneratedJsonAdapter(MixEnergyMonthlyListData)"
    private val options: JsonReader.Options = JsonReader.Options.of(
        "EnergiaMensualNacional"
    )

    /**
     * The parameterized type makes moshi build an adapter for List<MixEnergyMonthlyData> rather
     * than a raw List, so elements come back typed.
     */
    private val listOfMixEnergyMonthlyDataAdapter: JsonAdapter<List<MixEnergyMonthlyData>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MixEnergyMonthlyData::class.java),
            emptySet(), "energiaMensualNacional")

    override fun fromJson(reader: JsonReader): MixEnergyMonthlyListData? {
        var energiaMensualNacional: List<MixEnergyMonthlyData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array counts as a present value; only a JSON null or a missing key
                // fails.
                0 -> energiaMensualNacional =
                    listOfMixEnergyMonthlyDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("energiaMensualNacional", "EnergiaMensualNacional", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MixEnergyMonthlyListData(
            energiaMensualNacional = energiaMensualNacional ?: throw
                Util.missingProperty("energiaMensualNacional", "EnergiaMensualNacional", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MixEnergyMonthlyListData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("EnergiaMensualNacional")
        // Only this list is written, so nothing the base response class may hold appears in the
        // output.
        listOfMixEnergyMonthlyDataAdapter.toJson(writer, value_.energiaMensualNacional)
        writer.endObject()
    }
}
