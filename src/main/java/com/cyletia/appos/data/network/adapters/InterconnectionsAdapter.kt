/*
 * Reads a JSON object whose single value is an array of interconnection entries into an
 * InterconnectionsData, and offers no writing. Each array element is first read as a generic map.
 * The map's first key picks which of five list adapters, taken from MoshiJsonParser.moshi, turns
 * that map into an InterconnectionData. The results are gathered in array order. The reader must
 * be positioned at the root object.
 */
package com.cyletia.appos.data.network.adapters

import com.cyletia.appos.data.network.model.InterconnectionData
import com.cyletia.appos.data.network.model.InterconnectionsData
import com.cyletia.appos.data.parser.MoshiJsonParser
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.io.IOException

class InterconnectionsAdapter : JsonAdapter<InterconnectionsData>() {
    @ToJson
    override fun toJson(writer: JsonWriter, value: InterconnectionsData?) {
        // Any call throws, so this adapter can only be used for reading.
        throw UnsupportedOperationException("This is not necessary")
    }

    @FromJson
    @Throws(IOException::class)
    override fun fromJson(jsonReader: JsonReader): InterconnectionsData? {
        // This stays null when the reader reports no next token, so the method returns null rather
        // than an empty list.
        var interconnectionsData: InterconnectionsData? = null

        jsonReader.run {

            if (hasNext()) {
                //Adapters with all possible object classes on list
                val captJsonAdapter =
                    MoshiJsonParser.moshi.adapter(InterconnectionData.CAPTDataList::class.java)
                // All five adapters are looked up before the loop and reused for every element.
                val capJsonAdapter =
                    MoshiJsonParser.moshi.adapter(InterconnectionData.CAPDataList::class.java)
                val ndJsonAdapter =
                    MoshiJsonParser.moshi.adapter(InterconnectionData.NDDataList::class.java)
                val nhJsonAdapter =
                    MoshiJsonParser.moshi.adapter(InterconnectionData.NHDataList::class.java)
                val prJsonAdapter =
                    MoshiJsonParser.moshi.adapter(InterconnectionData.PRDataList::class.java)

                val interconnectionsDataList = mutableListOf<InterconnectionData>()
                //Begin root object
                beginObject()
                //Skip the root key name without doing anything with it
                nextName()

                //Begin array of interconnection objects
                beginArray()

                //Iterate Json Array of objects
                while (hasNext()) {
                    //If has another object
                    //Transform the JsonReader object to dynamic type Any
                    val anyValue = readJsonValue()

                    //Get key from object
                    val firstKey = (anyValue as Map<*, *>).keys.first()

                    // For example, {"ND": ...} goes through the ND adapter. An element whose first
                    // key matches none of the five branches is consumed by readJsonValue but is
                    // not added.
                    if (firstKey == "CAPT") {
                        interconnectionsDataList.add(captJsonAdapter.fromJsonValue(anyValue) as InterconnectionData)
                    }
                    else if (firstKey == "CAP") {
                        interconnectionsDataList.add(capJsonAdapter.fromJsonValue(anyValue) as InterconnectionData)
                    }
                    else if (firstKey == "ND") {
                        interconnectionsDataList.add(ndJsonAdapter.fromJsonValue(anyValue) as InterconnectionData)
                    }
                    else if (firstKey == "NH") {
                        interconnectionsDataList.add(nhJsonAdapter.fromJsonValue(anyValue) as InterconnectionData)
                    }
                    else if (firstKey == "PR") {
                        interconnectionsDataList.add(prJsonAdapter.fromJsonValue(anyValue) as InterconnectionData)
                    }
                }
                //End array
                endArray()
                //End root object
                endObject()

                // Closing the array and the root object first leaves the reader positioned after
                // the whole value.
                interconnectionsData = InterconnectionsData(interconnections = interconnectionsDataList)
            }
        }

        return interconnectionsData
    }
}
