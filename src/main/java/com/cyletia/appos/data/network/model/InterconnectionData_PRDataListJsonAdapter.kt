/*
 * Serializes InterconnectionData.PRDataList as a one-key JSON object, "PR", holding the prices
 * list, and parses it back. fromJson opens the object with beginObject and closes it with
 * endObject around the name loop, leaving the reader just past the object for the caller. The
 * Moshi List<PRData> adapter parses each PRData entry.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InterconnectionData_PRDataListJsonAdapter(moshi: Moshi) : JsonAdapter<InterconnectionData.PRDataList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("PR")
    private val listOfPRDataAdapter: JsonAdapter<List<PRData>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PRData::class.java), emptySet(), "prices")

    override fun toString(): String = "GeneratedJsonAdapter(InterconnectionData.PRDataList)"

    override fun fromJson(reader: JsonReader): InterconnectionData.PRDataList {
        reader.beginObject()
        var prices: List<PRData>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> prices = listOfPRDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("prices", "PR", reader)
                -1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
            }
        }
        // endObject runs before the presence check, so the error for a missing "PR" key is raised
        // only after the whole object has been consumed.
        reader.endObject()
        return InterconnectionData.PRDataList(
            prices = prices ?: throw Util.missingProperty("prices", "PR", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InterconnectionData.PRDataList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PR")
        listOfPRDataAdapter.toJson(writer, value_.prices)
        writer.endObject()
    }
}
