/*
 * Converts between JSON and MixEnergyMonthlySelfconsumptionListData by reading or writing one
 * object whose single known key is EnergiaMensualAutoconsumoNacional. The array under that key
 * goes to a list adapter obtained from the Moshi instance at construction, so element parsing is
 * left to whatever adapter Moshi resolves for MixEnergyMonthlySelfData. fromJson needs the key
 * present with a non-null value and skips any other names.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MixEnergyMonthlySelfconsumptionListDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MixEnergyMonthlySelfconsumptionListData>() {
  /**
   * selectName returns the position in this table, so 0 means EnergiaMensualAutoconsumoNacional
   * and -1 means any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("EnergiaMensualAutoconsumoNacional")

  private val listOfMixEnergyMonthlySelfDataAdapter: JsonAdapter<List<MixEnergyMonthlySelfData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MixEnergyMonthlySelfData::class.java),
      emptySet(), "energiaMensualAutoconsumoNacional")

  /**
   * The capacity 61 is the exact length of the result: 21 characters of prefix, 39 of class name
   * and the closing parenthesis.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("MixEnergyMonthlySelfconsumptionListData").append(')')
  }

  override fun fromJson(reader: JsonReader): MixEnergyMonthlySelfconsumptionListData {
    var energiaMensualAutoconsumoNacional: List<MixEnergyMonthlySelfData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here at once, while an absent key only fails after the
          // object closes; if the key appears twice, the later value overwrites the earlier.
          energiaMensualAutoconsumoNacional =
              listOfMixEnergyMonthlySelfDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("energiaMensualAutoconsumoNacional", "EnergiaMensualAutoconsumoNacional", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MixEnergyMonthlySelfconsumptionListData(
        energiaMensualAutoconsumoNacional = energiaMensualAutoconsumoNacional ?:
            throw Util.missingProperty("energiaMensualAutoconsumoNacional", "EnergiaMensualAutoconsumoNacional",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MixEnergyMonthlySelfconsumptionListData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("EnergiaMensualAutoconsumoNacional")
    listOfMixEnergyMonthlySelfDataAdapter.toJson(writer, value_.energiaMensualAutoconsumoNacional)
    writer.endObject()
  }
}
