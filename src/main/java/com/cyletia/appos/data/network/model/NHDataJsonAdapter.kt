/*
 * Maps a JSON object keyed "Dia", "Hora", "INT", "SAL" and "NHORA" to and from NHData, with all
 * five values as strings. fromJson reads the keys in any order into nullable locals, skips unknown
 * ones and builds NHData only once the object closes. toJson emits the keys in the fixed order
 * listed here.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Generated JSON adapter for the hourly [NHData] payload. */
class NHDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NHData>() {
  /**
   * Index order drives the branches in fromJson, with 0 for "Dia" and 4 for "NHORA"; inserting a
   * key means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Dia", "Hora", "INT", "SAL",
      "NHORA")

  /**
   * One String adapter serves all five fields, "NHORA" included.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "day")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("NHData").append(')')
  }

  override fun fromJson(reader: JsonReader): NHData {
    reader.beginObject()
    var day: String? = null
    var hour: String? = null
    var iNT: String? = null
    var balance: String? = null
    var nHOUR: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> day = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "Dia",
            reader)
        1 -> hour = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hour", "Hora",
            reader)
        2 -> iNT = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iNT", "INT",
            reader)
        3 -> balance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance",
            "SAL", reader)
        // A JSON null for any key throws unexpectedNull at once, naming both the property and the
        // JSON key.
        4 -> nHOUR = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nHOUR", "NHORA",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed: skipName consumes only the key, and skipValue then consumes its
          // whole value, nested objects included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in argument order, so an object lacking both "Hora" and "SAL" fails
    // on "hour".
    return NHData(
        day = day ?: throw Util.missingProperty("day", "Dia", reader),
        hour = hour ?: throw Util.missingProperty("hour", "Hora", reader),
        iNT = iNT ?: throw Util.missingProperty("iNT", "INT", reader),
        balance = balance ?: throw Util.missingProperty("balance", "SAL", reader),
        nHOUR = nHOUR ?: throw Util.missingProperty("nHOUR", "NHORA", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NHData?) {
    // Null input throws here; wrapping the adapter with nullSafe() writes a JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Dia")
    stringAdapter.toJson(writer, value_.day)
    writer.name("Hora")
    stringAdapter.toJson(writer, value_.hour)
    writer.name("INT")
    stringAdapter.toJson(writer, value_.iNT)
    writer.name("SAL")
    stringAdapter.toJson(writer, value_.balance)
    writer.name("NHORA")
    stringAdapter.toJson(writer, value_.nHOUR)
    writer.endObject()
  }
}
