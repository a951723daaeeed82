/*
 * Converts between InterconnectionData.CAPTDataList and a JSON object whose one recognised key,
 * "CAPT", holds the totalCap list. The Moshi adapter for List<CAPTData> handles the list and its
 * CAPTData elements. fromJson walks the object's names, keeps the "CAPT" array, skips every other
 * key and builds the result once the object is closed. toJson writes the same single key back.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InterconnectionData_CAPTDataListJsonAdapter(moshi: Moshi) : JsonAdapter<InterconnectionData.CAPTDataList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("CAPT")
    private val listOfCAPTDataAdapter: JsonAdapter<List<CAPTData>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CAPTData::class.java), emptySet(), "totalCap")

    override fun toString(): String = "GeneratedJsonAdapter(InterconnectionData.CAPTDataList)"

    override fun fromJson(reader: JsonReader): InterconnectionData.CAPTDataList {
        reader.beginObject()
        var totalCap: List<CAPTData>? = null
        while (reader.hasNext()) {
            // selectName gives 0 for "CAPT" and -1 for any other name. If "CAPT" appears twice,
            // the later list overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> totalCap = listOfCAPTDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalCap", "CAPT", reader)
                -1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
            }
        }
        reader.endObject()
        // A body such as {} reaches this point with totalCap still null, so it throws a
        // missing-property error instead of building an object.
        return InterconnectionData.CAPTDataList(
            totalCap = totalCap ?: throw Util.missingProperty("totalCap", "CAPT", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InterconnectionData.CAPTDataList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("CAPT")
        listOfCAPTDataAdapter.toJson(writer, value_.totalCap)
        writer.endObject()
    }
}
