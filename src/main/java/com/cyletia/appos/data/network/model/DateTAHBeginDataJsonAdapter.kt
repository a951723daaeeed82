/*
 * Converts a DateTAHBeginData to and from a JSON object holding one string under the key
 * TAHBeginDate, through a single string adapter taken from the Moshi instance at construction.
 * fromJson matches keys against the prepared options, skips unknown ones and requires the key to
 * be present and non-null; toJson writes the same single key back.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DateTAHBeginDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DateTAHBeginData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("TAHBeginDate")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "dateTAHBeginData")

  /**
   * The capacity 38 is the exact length of the result: 21 for the prefix, 16 for the type name and
   * 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DateTAHBeginData").append(')') }

  public override fun fromJson(reader: JsonReader): DateTAHBeginData {
    var dateTAHBeginData: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dateTAHBeginData = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("dateTAHBeginData", "TAHBeginDate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DateTAHBeginData(
        dateTAHBeginData = dateTAHBeginData ?: throw Util.missingProperty("dateTAHBeginData",
            "TAHBeginDate", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DateTAHBeginData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("TAHBeginDate")
    stringAdapter.toJson(writer, value_.dateTAHBeginData)
    writer.endObject()
  }
}
