/*
 * Converts MixEnergyYearlySelfData to and from a JSON object whose six keys all hold strings, with
 * one shared String adapter serving every field. fromJson reads the keys in any order into
 * nullable locals and skips keys it does not know. It builds the object only after the closing
 * brace, so a missing key fails there rather than during the read. toJson writes the six keys back
 * in a fixed order.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MixEnergyYearlySelfDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MixEnergyYearlySelfData>() {
  /**
   * The index order here must match the when branches in fromJson: "Año" is 0 through
   * "EN_AUTOCONSUMIDA" at 5, and any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Año", "CCAA", "COM",
      "EN_GENERADA", "EN_VERTIDA", "EN_AUTOCONSUMIDA")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "year")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(MixEnergyYearlySelfData)") }

  override fun fromJson(reader: JsonReader): MixEnergyYearlySelfData {
    var year: String? = null
    var ccaa: String? = null
    var com: String? = null
    var gWh: String? = null
    var gWhevr: String? = null
    var gWhecr: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for a known key throws at once, naming both the Kotlin property and
      // the JSON key.
      when (reader.selectName(options)) {
        0 -> year = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("year", "Año",
            reader)
        1 -> ccaa = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ccaa", "CCAA",
            reader)
        2 -> com = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("com", "COM",
            reader)
        3 -> gWh = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gWh", "EN_GENERADA",
            reader)
        4 -> gWhevr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gWhevr",
            "EN_VERTIDA", reader)
        5 -> gWhecr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gWhecr",
            "EN_AUTOCONSUMIDA", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null; for example, an object without "COM" gets
    // through the loop but throws missingProperty for com here.
    return MixEnergyYearlySelfData(
        year = year ?: throw Util.missingProperty("year", "Año", reader),
        ccaa = ccaa ?: throw Util.missingProperty("ccaa", "CCAA", reader),
        com = com ?: throw Util.missingProperty("com", "COM", reader),
        gWh = gWh ?: throw Util.missingProperty("gWh", "EN_GENERADA", reader),
        gWhevr = gWhevr ?: throw Util.missingProperty("gWhevr", "EN_VERTIDA", reader),
        gWhecr = gWhecr ?: throw Util.missingProperty("gWhecr", "EN_AUTOCONSUMIDA", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MixEnergyYearlySelfData?) {
    // A null value throws here instead of being written as a JSON null.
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
    writer.name("EN_GENERADA")
    stringAdapter.toJson(writer, value_.gWh)
    writer.name("EN_VERTIDA")
    stringAdapter.toJson(writer, value_.gWhevr)
    writer.name("EN_AUTOCONSUMIDA")
    stringAdapter.toJson(writer, value_.gWhecr)
    writer.endObject()
  }
}
