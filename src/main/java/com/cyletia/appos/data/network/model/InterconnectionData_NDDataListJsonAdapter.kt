/*
 * Reads and writes InterconnectionData.NDDataList as a JSON object whose only recognised key is
 * "ND", which maps to the balanceByDay property. The adapter that Moshi resolves for List<NDData>
 * at construction handles the list and its NDData elements. This class only walks the enclosing
 * object and checks that the key was present and non-null.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InterconnectionData_NDDataListJsonAdapter(moshi: Moshi) : JsonAdapter<InterconnectionData.NDDataList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ND")
    private val listOfNDDataAdapter: JsonAdapter<List<NDData>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NDData::class.java), emptySet(), "balanceByDay")

    override fun toString(): String = "GeneratedJsonAdapter(InterconnectionData.NDDataList)"

    override fun fromJson(reader: JsonReader): InterconnectionData.NDDataList {
        reader.beginObject()
        var balanceByDay: List<NDData>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "ND": null throws here, so a null never reaches the constructor. A
                // missing key is caught only later, after endObject.
                0 -> balanceByDay = listOfNDDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("balanceByDay", "ND", reader)
                -1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
            }
        }
        reader.endObject()
        return InterconnectionData.NDDataList(
            balanceByDay = balanceByDay ?: throw Util.missingProperty("balanceByDay", "ND", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InterconnectionData.NDDataList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ND")
        listOfNDDataAdapter.toJson(writer, value_.balanceByDay)
        writer.endObject()
    }
}
