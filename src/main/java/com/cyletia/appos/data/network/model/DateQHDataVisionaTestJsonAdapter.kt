/*
 * Converts DateQHDataVisionaTest to and from a one-key JSON object whose key is
 * "test_visionaChangeDate" rather than the property name. Reading keeps that string, skips other
 * names with their values, and builds the object only after endObject. Writing emits just that
 * key.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DateQHDataVisionaTestJsonAdapter(moshi: Moshi) : JsonAdapter<DateQHDataVisionaTest>() {
  /**
   * Only "test_visionaChangeDate" matches, at index 0, so a plain "visionaChangeDate" gets -1 and
   * is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("test_visionaChangeDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "visionaChangeDate")

  override fun fromJson(reader: JsonReader): DateQHDataVisionaTest {
    var visionaChangeDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors report both the property name and the JSON key, and a null value fails at once.
        0 -> visionaChangeDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visionaChangeDate",
            "test_visionaChangeDate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Thrown when the key never appeared, for example with {"visionaChangeDate":"x"}.
    return DateQHDataVisionaTest(
        visionaChangeDate = visionaChangeDate ?: throw Util.missingProperty("visionaChangeDate",
            "test_visionaChangeDate", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DateQHDataVisionaTest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("test_visionaChangeDate")
    stringAdapter.toJson(writer, value_.visionaChangeDate)
    writer.endObject()
  }

  /**
   * The capacity is the exact length: 43 = 21 prefix characters + 21 for the name + 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("DateQHDataVisionaTest").append(')') }
}
