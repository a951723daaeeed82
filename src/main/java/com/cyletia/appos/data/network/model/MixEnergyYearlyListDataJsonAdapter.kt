/*
 * Converts MixEnergyYearlyListData to and from a JSON object whose only known key is
 * EnergiaAnualNacional. Each array element is read and written by the list adapter built from the
 * Moshi instance, which relies on whatever adapter that Moshi resolves for MixEnergyYearlyData.
 * Other keys are skipped, and the key must be present with a non-null value.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MixEnergyYearlyListDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MixEnergyYearlyListData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("EnergiaAnualNacional")

  /**
   * Resolved once when this adapter is constructed and reused for every read and write.
   */
  private val listOfMixEnergyYearlyDataAdapter: JsonAdapter<List<MixEnergyYearlyData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MixEnergyYearlyData::class.java),
      emptySet(), "energiaAnualNacional")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("MixEnergyYearlyListData").append(')') }

  override fun fromJson(reader: JsonReader): MixEnergyYearlyListData {
    var energiaAnualNacional: List<MixEnergyYearlyData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          energiaAnualNacional =
              listOfMixEnergyYearlyDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("energiaAnualNacional", "EnergiaAnualNacional", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching here without the key, for example from an empty object {}, throws missingProperty
    // instead of returning an empty list.
    return MixEnergyYearlyListData(
        energiaAnualNacional = energiaAnualNacional ?: throw Util.missingProperty("energiaAnualNacional", "EnergiaAnualNacional", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MixEnergyYearlyListData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("EnergiaAnualNacional")
    listOfMixEnergyYearlyDataAdapter.toJson(writer, value_.energiaAnualNacional)
    writer.endObject()
  }
}
