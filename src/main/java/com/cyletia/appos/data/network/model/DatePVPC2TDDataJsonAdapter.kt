/*
 * Converts DatePVPC2TDData to and from a one-key JSON object. Reading keeps the "datePVPC2TD"
 * string, skips other names together with their values, and builds the object only after
 * endObject. Writing emits just that key, and both directions share the option table and String
 * adapter set up at construction.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DatePVPC2TDDataJsonAdapter(moshi: Moshi) : JsonAdapter<DatePVPC2TDData>() {
  /**
   * selectName returns 0 for "datePVPC2TD" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("datePVPC2TD")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "datePVPC2TD")

  override fun fromJson(reader: JsonReader): DatePVPC2TDData {
    var datePVPC2TD: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once, and if the key repeats, its last value is kept.
        0 -> datePVPC2TD = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("datePVPC2TD",
            "datePVPC2TD", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key, as in {} or {"other":1}, throws missingProperty here.
    return DatePVPC2TDData(
        datePVPC2TD = datePVPC2TD ?: throw Util.missingProperty("datePVPC2TD", "datePVPC2TD",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DatePVPC2TDData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("datePVPC2TD")
    stringAdapter.toJson(writer, value_.datePVPC2TD)
    writer.endObject()
  }

  /**
   * The capacity is the exact length: 37 = 21 prefix characters + 15 for the name + 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DatePVPC2TDData").append(')') }
}
