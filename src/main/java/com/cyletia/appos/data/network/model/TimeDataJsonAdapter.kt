/*
 * Converts TimeData to and from a JSON object with the keys "name" and "id", using Moshi. fromJson
 * reads the keys in whatever order they arrive, keeps each decoded value in a local variable and
 * builds TimeData only after the object is closed. toJson always writes the two keys in a fixed
 * order. A JSON null or a missing key for either field makes Moshi's Util helpers throw an error.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimeDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TimeData>() {
  /**
   * selectName returns the index of the key in this list (0 for "name", 1 for "id") or -1 for any
   * other key, so this order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("TimeData").append(')')
  }

  override fun fromJson(reader: JsonReader): TimeData {
    var name: String? = null
    var id: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here, before the absent-key check further down.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked only after endObject, so an object without "id" fails only once the
    // whole object has been read.
    return TimeData(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TimeData?) {
    // Null input is refused because this adapter never writes a JSON null; callers use nullSafe()
    // for nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
