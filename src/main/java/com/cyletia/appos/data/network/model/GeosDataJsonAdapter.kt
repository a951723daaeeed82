/*
 * Converts GeosData to and from a JSON object with the keys "geo_id" and "geo_name", both required
 * and non-null. fromJson fills locals by the index that selectName returns and skips any other
 * key. After the object closes, it throws missingProperty for a key it never saw. toJson writes
 * both keys in a fixed order.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GeosDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GeosData>() {
  /**
   * Case 0 in fromJson is "geo_id" and case 1 is "geo_name"; these positions must match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("geo_id", "geo_name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "geoId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "geoName")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("GeosData").append(')')
    }

  override fun fromJson(reader: JsonReader): GeosData {
    // A null left here after the loop means the key was absent; when a key repeats, the last value
    // wins.
    var geoId: Int? = null
    var geoName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          geoId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("geoId", "geo_id",
              reader)
        }
        1 -> {
          geoName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("geoName",
              "geo_name", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"geo_name":"x"}, geoId is still null, so this throws missingProperty for geoId.
    return GeosData(
        geoId = geoId ?: throw Util.missingProperty("geoId", "geo_id", reader),
        geoName = geoName ?: throw Util.missingProperty("geoName", "geo_name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GeosData?) {
    // Null input is rejected, so only non-null GeosData can be written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("geo_id")
    intAdapter.toJson(writer, value_.geoId)
    writer.name("geo_name")
    stringAdapter.toJson(writer, value_.geoName)
    writer.endObject()
  }
}
