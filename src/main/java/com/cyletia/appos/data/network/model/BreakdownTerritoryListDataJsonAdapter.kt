/*
 * Converts BreakdownTerritoryListData to and from a JSON object whose only recognised key is
 * "PrecioMinorista", holding an array read through a FinalPriceTerritoryData list adapter. The
 * Kotlin property is named finalPrice, so errors from fromJson cite both names; a JSON null fails
 * at once, an absent key fails after the object closes.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BreakdownTerritoryListDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BreakdownTerritoryListData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("PrecioMinorista")

  private val listOfFinalPriceTerritoryDataAdapter: JsonAdapter<List<FinalPriceTerritoryData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FinalPriceTerritoryData::class.java)
      , emptySet(), "finalPrice")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("BreakdownTerritoryListData").append(')')
  }

  override fun fromJson(reader: JsonReader): BreakdownTerritoryListData {
    var finalPrice: List<FinalPriceTerritoryData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and gives an empty list; only JSON null is rejected here.
        0 -> finalPrice = listOfFinalPriceTerritoryDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("finalPrice",
            "PrecioMinorista", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BreakdownTerritoryListData(
        finalPrice = finalPrice ?: throw	Util.missingProperty("finalPrice", "PrecioMinorista", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BreakdownTerritoryListData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Output uses the JSON key, so the Kotlin name finalPrice never appears in the written text.
    writer.name("PrecioMinorista")
    listOfFinalPriceTerritoryDataAdapter.toJson(writer, value.finalPrice)
    writer.endObject()
  }
}
