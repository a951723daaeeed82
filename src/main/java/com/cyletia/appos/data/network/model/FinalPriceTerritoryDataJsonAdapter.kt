/*
 * Converts FinalPriceTerritoryData to and from a JSON object with nine keys: seven required
 * non-null strings ("Dia", "Sistema", "Hora", "TOT", "BOE", "PMH", "SAH") and two optional strings
 * ("MAJ", "TAH"). fromJson maps each key to its position in options and keeps each value in a
 * local. It skips keys it does not know. Only after the object closes does it build the result,
 * throwing if a required key never appeared. toJson writes all nine keys in one fixed order.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FinalPriceTerritoryDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FinalPriceTerritoryData>() {
  /**
   * The position of each name here is the case number selectName returns in fromJson, so
   * reordering or inserting a name shifts every case below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Dia", "Sistema",
      "Hora", "TOT", "BOE", "PMH", "SAH", "MAJ", "TAH")

  /**
   * Serves the seven required keys; a JSON null read through it makes fromJson throw
   * unexpectedNull naming both the property and the JSON key.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "day")

  /**
   * Shared by "MAJ" and "TAH", whose nulls are kept as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "mAJ")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("FinalPriceTerritoryData").append(')')
    }

  override fun fromJson(reader: JsonReader): FinalPriceTerritoryData {
    // After the loop, null in a required local means the key was absent, because an explicit JSON
    // null is rejected earlier with a different error.
    var day: String? = null
    var territory: String? = null
    var hour: String? = null
    var tOT: String? = null
    var bOE: String? = null
    var pMH: String? = null
    var sAH: String? = null
    var mAJ: String? = null
    var tAH: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that repeats overwrites its earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> {
          day = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "Dia", reader)
        }
        1 -> {
          territory = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("territory",
              "Sistema", reader)
        }
        2 -> {
          hour = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hour", "Hora",
              reader)
        }
        3 -> {
          tOT = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tOT",
              "TOT", reader)
        }
        4 -> {
          bOE = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bOE",
              "BOE", reader)
        }
        5 -> {
          pMH = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pMH",
              "PMH", reader)
        }
        6 -> {
          sAH = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sAH",
              "SAH", reader)
        }
        // An explicit null and a missing key both leave mAJ null, so the result cannot tell them
        // apart.
        7 -> mAJ = nullableStringAdapter.fromJson(reader)
        8 -> tAH = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run top to bottom, so if both "TOT" and "SAH" are missing, only tOT is reported.
    return FinalPriceTerritoryData(
        day = day ?: throw Util.missingProperty("day", "Dia", reader),
        territory = territory ?: throw Util.missingProperty("territory", "Sistema", reader),
        hour = hour ?: throw Util.missingProperty("hour", "Hora", reader),
        tOT = tOT ?: throw Util.missingProperty("tOT", "TOT", reader),
        bOE = bOE ?: throw Util.missingProperty("bOE", "BOE", reader),
        pMH = pMH ?: throw Util.missingProperty("pMH", "PMH", reader),
        sAH = sAH ?: throw Util.missingProperty("sAH", "SAH", reader),
        mAJ = mAJ,
        tAH = tAH
    )
  }

  override fun toJson(writer: JsonWriter, value_: FinalPriceTerritoryData?) {
    // As the message says, callers that need to write null wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Dia")
    stringAdapter.toJson(writer, value_.day)
    writer.name("Sistema")
    stringAdapter.toJson(writer, value_.territory)
    writer.name("Hora")
    stringAdapter.toJson(writer, value_.hour)
    writer.name("TOT")
    stringAdapter.toJson(writer, value_.tOT)
    writer.name("BOE")
    stringAdapter.toJson(writer, value_.bOE)
    writer.name("PMH")
    stringAdapter.toJson(writer, value_.pMH)
    writer.name("SAH")
    stringAdapter.toJson(writer, value_.sAH)
    writer.name("MAJ")
    nullableStringAdapter.toJson(writer, value_.mAJ)
    writer.name("TAH")
    nullableStringAdapter.toJson(writer, value_.tAH)
    writer.endObject()
  }
}
