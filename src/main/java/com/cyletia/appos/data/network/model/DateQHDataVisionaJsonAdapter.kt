/*
 * Converts DateQHDataVisiona to and from a one-key JSON object. Reading keeps the
 * "visionaChangeDate" string, skips other names together with their values, and builds the object
 * only after endObject. Writing emits just that key, and both directions share the option table
 * and String adapter set up at construction.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DateQHDataVisionaJsonAdapter(moshi: Moshi) : JsonAdapter<DateQHDataVisiona>() {
  /**
   * selectName returns 0 for "visionaChangeDate" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("visionaChangeDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "visionaChangeDate")

  override fun fromJson(reader: JsonReader): DateQHDataVisiona {
    var visionaChangeDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once, and when the key repeats, the last value is kept.
        0 -> visionaChangeDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visionaChangeDate",
            "visionaChangeDate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key, as in {"other":1}, throws missingProperty here.
    return DateQHDataVisiona(
        visionaChangeDate = visionaChangeDate ?: throw Util.missingProperty("visionaChangeDate",
            "visionaChangeDate", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DateQHDataVisiona?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("visionaChangeDate")
    stringAdapter.toJson(writer, value_.visionaChangeDate)
    writer.endObject()
  }

  /**
   * The capacity is the exact length: 39 = 21 prefix characters + 17 for the name + 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DateQHDataVisiona").append(')') }
}
