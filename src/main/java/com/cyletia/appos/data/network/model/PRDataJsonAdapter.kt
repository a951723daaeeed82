/*
 * Maps a JSON object keyed "Dia", "Hora", "Pais" and "Precio" to and from PRData, all as strings.
 * fromJson collects the values in whatever order they arrive and builds PRData once the object
 * ends. A null or missing key throws, and extra keys are skipped.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Generated JSON adapter for the [PRData] payload. */
class PRDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PRData>() {
  /**
   * Positions here are the numbers selectName returns, matched by the when in fromJson: 2 is
   * "Pais" and 3 is "Precio".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Dia", "Hora", "Pais", "Precio")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "day")

  /**
   * 28 is the exact length of "GeneratedJsonAdapter(PRData)".
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("PRData").append(')')
  }

  override fun fromJson(reader: JsonReader): PRData {
    reader.beginObject()
    var day: String? = null
    var hour: String? = null
    var country: String? = null
    var price: String? = null
    while (reader.hasNext()) {
      // Any key not in options yields -1, including one that differs only in letter case, such as
      // "dia".
      when (reader.selectName(options)) {
        0 -> day = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "Dia",
            reader)
        1 -> hour = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hour", "Hora",
            reader)
        2 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
            "Pais", reader)
        3 -> price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "Precio",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction waits until after endObject so that every key has been seen; if "Precio" is
    // absent, missingProperty throws for "price".
    return PRData(
        day = day ?: throw Util.missingProperty("day", "Dia", reader),
        hour = hour ?: throw Util.missingProperty("hour", "Hora", reader),
        country = country ?: throw Util.missingProperty("country", "Pais", reader),
        price = price ?: throw Util.missingProperty("price", "Precio", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PRData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output key names and order mirror options, so a value written here reads back through
    // fromJson unchanged.
    writer.beginObject()
    writer.name("Dia")
    stringAdapter.toJson(writer, value_.day)
    writer.name("Hora")
    stringAdapter.toJson(writer, value_.hour)
    writer.name("Pais")
    stringAdapter.toJson(writer, value_.country)
    writer.name("Precio")
    stringAdapter.toJson(writer, value_.price)
    writer.endObject()
  }
}
