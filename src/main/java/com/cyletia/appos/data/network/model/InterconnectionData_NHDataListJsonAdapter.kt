/*
 * Maps InterconnectionData.NHDataList to and from a JSON object keyed "NH", whose array becomes
 * balanceByHour. Parsing loops over every name in the object, so key order does not matter and
 * extra keys are discarded. The List<NHData> adapter, obtained from Moshi once when this adapter
 * is built, converts the NHData elements.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InterconnectionData_NHDataListJsonAdapter(moshi: Moshi) : JsonAdapter<InterconnectionData.NHDataList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("NH")
    private val listOfNHDataAdapter: JsonAdapter<List<NHData>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NHData::class.java), emptySet(), "balanceByHour")

    override fun toString(): String = "GeneratedJsonAdapter(InterconnectionData.NHDataList)"

    override fun fromJson(reader: JsonReader): InterconnectionData.NHDataList {
        reader.beginObject()
        var balanceByHour: List<NHData>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> balanceByHour = listOfNHDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("balanceByHour", "NH", reader)
                -1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// Once skipName has consumed the unmatched name, skipValue drops its whole
					// value, however deeply nested. For example, {"NH":[],"x":{"y":1}} yields an
					// empty balanceByHour.
					reader.skipValue()
				}
            }
        }
        reader.endObject()
        return InterconnectionData.NHDataList(
            balanceByHour = balanceByHour ?: throw Util.missingProperty("balanceByHour", "NH", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InterconnectionData.NHDataList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("NH")
        // balanceByHour is passed unchanged to the list adapter, which writes it as a JSON array.
        listOfNHDataAdapter.toJson(writer, value_.balanceByHour)
        writer.endObject()
    }
}
