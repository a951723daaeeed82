/*
 * Maps a JSON object keyed "Dia", "INT", "SAL" and "NDIA" to and from NDData. fromJson gathers
 * each key into a nullable local and builds NDData only after endObject, so a null value or an
 * absent key throws. toJson writes the four keys in one fixed order.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Generated JSON adapter for the daily [NDData] payload. */
class NDDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NDData>() {
  /**
   * selectName returns a key's index in this list, so this order must match the branch numbers in
   * fromJson, from 0 for "Dia" to 3 for "NDIA".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Dia", "INT", "SAL", "NDIA")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "day")

  /**
   * Only "NDIA" goes through this Int adapter; the other three fields share the String adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "nDAY")

  /**
   * The capacity 28 is the exact length of "GeneratedJsonAdapter(NDData)": 21 characters of
   * prefix, 6 of type name and the closing parenthesis.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("NDData").append(')')
  }

  override fun fromJson(reader: JsonReader): NDData {
    reader.beginObject()
    var day: String? = null
    var iNT: String? = null
    var balance: String? = null
    var nDAY: Int? = null
    while (reader.hasNext()) {
      // Each branch reassigns its local, so a key repeated in the object keeps its last value.
      when (reader.selectName(options)) {
        0 -> day = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "Dia",
            reader)
        1 -> iNT = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iNT", "INT",
            reader)
        2 -> balance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance",
            "SAL", reader)
        3 -> nDAY = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nDAY", "NDIA",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key never seen leaves its local null and missingProperty throws; an object holding only
    // "Dia" fails on "INT".
    return NDData(
        day = day ?: throw Util.missingProperty("day", "Dia", reader),
        iNT = iNT ?: throw Util.missingProperty("iNT", "INT", reader),
        balance = balance ?: throw Util.missingProperty("balance", "SAL", reader),
        nDAY = nDAY ?: throw Util.missingProperty("nDAY", "NDIA", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NDData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Dia")
    stringAdapter.toJson(writer, value_.day)
    writer.name("INT")
    stringAdapter.toJson(writer, value_.iNT)
    writer.name("SAL")
    stringAdapter.toJson(writer, value_.balance)
    writer.name("NDIA")
    intAdapter.toJson(writer, value_.nDAY)
    writer.endObject()
  }
}
