/*
 * Converts BreakdownListData to and from a JSON object with the single key "PrecioFinal", whose
 * value is an array read and written by a list adapter for FinalPriceData. fromJson skips any
 * other key and requires the list to be present and non-null; toJson writes only that key.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BreakdownListDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BreakdownListData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("PrecioFinal")

  /**
   * The parameterized List<FinalPriceData> type makes Moshi choose an adapter that knows the
   * element type instead of a raw List one.
   */
  private val listOfFinalPriceDataAdapter: JsonAdapter<List<FinalPriceData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FinalPriceData::class.java),
      emptySet(), "finalPrice")

  /**
   * Capacity 39 is the exact length: 21 + 17 for "BreakdownListData" + 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BreakdownListData").append(')')
  }

  override fun fromJson(reader: JsonReader): BreakdownListData {
    var finalPrice: List<FinalPriceData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> finalPrice = listOfFinalPriceDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("finalPrice", "PrecioFinal", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BreakdownListData(
        finalPrice = finalPrice ?: throw Util.missingProperty("finalPrice", "PrecioFinal", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BreakdownListData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("PrecioFinal")
    listOfFinalPriceDataAdapter.toJson(writer, value.finalPrice)
    writer.endObject()
  }
}
