/*
 * Converts MixEnergyYearlySelfconsumptionListData to and from a JSON object with the single key
 * "EnergiaAnualAutoconsumoNacional". The list value goes to a Moshi adapter for
 * List<MixEnergyYearlySelfData>, which uses the element adapter for each entry, so errors in an
 * element come up from inside that call. Other keys are skipped.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MixEnergyYearlySelfconsumptionListDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MixEnergyYearlySelfconsumptionListData>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("EnergiaAnualAutoconsumoNacional")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi can resolve an adapter for
   * List<MixEnergyYearlySelfData> rather than a raw List.
   */
  private val listOfMixEnergyYearlySelfDataAdapter:
      JsonAdapter<List<MixEnergyYearlySelfData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MixEnergyYearlySelfData::class.java), emptySet(), "energiaAnualAutoconsumoNacional")

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(MixEnergyYearlySelfconsumptionListData)") }

  override fun fromJson(reader: JsonReader): MixEnergyYearlySelfconsumptionListData {
    var energiaAnualAutoconsumoNacional: List<MixEnergyYearlySelfData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null list throws at once, while an empty array is accepted and yields an empty
        // list.
        0 -> energiaAnualAutoconsumoNacional =
            listOfMixEnergyYearlySelfDataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("energiaAnualAutoconsumoNacional",
                "EnergiaAnualAutoconsumoNacional", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appears, the local stays null and missingProperty throws after the object
    // is closed.
    return MixEnergyYearlySelfconsumptionListData(
        energiaAnualAutoconsumoNacional = energiaAnualAutoconsumoNacional ?:
            throw Util.missingProperty("energiaAnualAutoconsumoNacional",
            "EnergiaAnualAutoconsumoNacional", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MixEnergyYearlySelfconsumptionListData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("EnergiaAnualAutoconsumoNacional")
    listOfMixEnergyYearlySelfDataAdapter.toJson(writer, value_.energiaAnualAutoconsumoNacional)
    writer.endObject()
  }
}
