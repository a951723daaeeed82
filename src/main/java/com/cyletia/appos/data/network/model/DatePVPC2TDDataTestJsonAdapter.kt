/*
 * Converts DatePVPC2TDDataTest to and from a one-key JSON object whose key is "test_datePVPC2TD"
 * rather than the property name. Reading keeps that string, skips other names with their values,
 * and builds the object only after endObject. Writing emits just that key.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DatePVPC2TDDataTestJsonAdapter(moshi: Moshi) : JsonAdapter<DatePVPC2TDDataTest>() {
  /**
   * Only "test_datePVPC2TD" matches, at index 0, so a plain "datePVPC2TD" gets -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("test_datePVPC2TD")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "datePVPC2TD")

  override fun fromJson(reader: JsonReader): DatePVPC2TDDataTest {
    var datePVPC2TD: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors report both the property name and the JSON key, and a null value fails at once.
        0 -> datePVPC2TD = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("datePVPC2TD",
            "test_datePVPC2TD", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Thrown when the key never appeared, for example with {"datePVPC2TD":"x"}.
    return DatePVPC2TDDataTest(
        datePVPC2TD = datePVPC2TD ?: throw Util.missingProperty("datePVPC2TD",
            "test_datePVPC2TD", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DatePVPC2TDDataTest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("test_datePVPC2TD")
    stringAdapter.toJson(writer, value_.datePVPC2TD)
    writer.endObject()
  }

  /**
   * The capacity is the exact length: 41 = 21 prefix characters + 19 for the name + 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DatePVPC2TDDataTest").append(')') }
}
