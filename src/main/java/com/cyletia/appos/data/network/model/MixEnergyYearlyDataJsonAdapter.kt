/*
 * Reads and writes MixEnergyYearlyData as a JSON object with four string fields, using one shared
 * String adapter for all of them. fromJson collects each field into a nullable local as its name
 * appears, in any order, then builds the data class once the object ends. Every field must appear
 * with a non-null value; unknown names are skipped, and a repeated name keeps its last value.
 * toJson always writes the four names in the fixed order Año, CCAA, COM, GWh.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MixEnergyYearlyDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MixEnergyYearlyData>() {
  /**
   * The positions here match the when branches in fromJson: Año is 0, CCAA 1, COM 2 and GWh 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Año", "CCAA", "COM", "GWh")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "year")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MixEnergyYearlyData").append(')') }

  override fun fromJson(reader: JsonReader): MixEnergyYearlyData {
    var year: String? = null
    var ccaa: String? = null
    var com: String? = null
    var gWh: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> year = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("year", "Año", reader)
        1 -> ccaa = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ccaa", "CCAA",
            reader)
        2 -> com = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("com", "COM", reader)
        3 -> gWh = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gWh", "GWh", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object holding only Año, CCAA and COM reaches this point with gWh still null
    // and throws missingProperty for GWh.
    return MixEnergyYearlyData(
        year = year ?: throw Util.missingProperty("year", "Año", reader),
        ccaa = ccaa ?: throw Util.missingProperty("ccaa", "CCAA", reader),
        com = com ?: throw Util.missingProperty("com", "COM", reader),
        gWh = gWh ?: throw Util.missingProperty("gWh", "GWh", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MixEnergyYearlyData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Año")
    stringAdapter.toJson(writer, value_.year)
    writer.name("CCAA")
    stringAdapter.toJson(writer, value_.ccaa)
    writer.name("COM")
    stringAdapter.toJson(writer, value_.com)
    writer.name("GWh")
    stringAdapter.toJson(writer, value_.gWh)
    writer.endObject()
  }
}
