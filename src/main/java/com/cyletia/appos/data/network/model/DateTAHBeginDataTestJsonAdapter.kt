/*
 * Reads and writes DateTAHBeginDataTest as a JSON object with a single string under
 * test_TAHBeginDate, using one string adapter obtained from Moshi when this adapter is built.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DateTAHBeginDataTestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DateTAHBeginDataTest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("test_TAHBeginDate")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "dateTAHBeginData")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DateTAHBeginDataTest").append(')') }

  public override fun fromJson(reader: JsonReader): DateTAHBeginDataTest {
    var dateTAHBeginData: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for test_TAHBeginDate and -1 for any other key; a repeated key
      // overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> dateTAHBeginData = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("dateTAHBeginData", "test_TAHBeginDate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object lacking the key, including an empty object, leaves the variable null and fails
    // here with a missing-property error instead of building the model.
    return DateTAHBeginDataTest(
        dateTAHBeginData = dateTAHBeginData ?: throw Util.missingProperty("dateTAHBeginData",
            "test_TAHBeginDate", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DateTAHBeginDataTest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("test_TAHBeginDate")
    stringAdapter.toJson(writer, value_.dateTAHBeginData)
    writer.endObject()
  }
}
