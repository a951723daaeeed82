/*
 * Converts ValuesData to and from a JSON object with seven keys. fromJson collects each key's
 * value into a local variable and builds the object after endObject. The datetime, datetime_utc
 * and tz_time fields are strict: an explicit null or a missing key throws. The other four fields
 * accept both and become null. toJson writes all seven keys in a fixed order.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ValuesDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValuesData>() {
  /**
   * Index order here drives the when branches in fromJson: 0 is "value" and 6 is "geo_ids", and an
   * unknown key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "datetime",
      "datetime_utc", "tz_time", "geo_id", "geo_name", "geo_ids")

  /**
   * javaObjectType requests the boxed Double, whose adapter can hold a JSON null as Kotlin null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "value")

  /**
   * One String adapter serves all three required time fields, and each call site does its own null
   * check.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "datetime")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "geoId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "geoName")

  /**
   * The element type is the boxed Int, built with Types so that Moshi resolves a List<Int> adapter
   * rather than a raw List.
   */
  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "geoIds")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ValuesData").append(')')
  }

  override fun fromJson(reader: JsonReader): ValuesData {
    var value: Double? = null
    var datetime: String? = null
    var datetimeUtc: String? = null
    var tzTime: String? = null
    var geoId: Int? = null
    var geoName: String? = null
    var geoIds: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null simply leaves value as null, with no error.
        0 -> value = nullableDoubleAdapter.fromJson(reader)
        1 -> datetime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("datetime",
            "datetime", reader)
        // Errors report both names, for example the Kotlin name "datetimeUtc" together with the
        // JSON key "datetime_utc".
        2 -> datetimeUtc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "datetimeUtc", "datetime_utc", reader)
        3 -> tzTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tzTime",
            "tz_time", reader)
        4 -> geoId = nullableIntAdapter.fromJson(reader)
        5 -> geoName = nullableStringAdapter.fromJson(reader)
        6 -> geoIds = nullableListOfIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ValuesData(
        value = value,
        datetime = datetime ?: throw Util.missingProperty("datetime", "datetime", reader),
        datetimeUtc = datetimeUtc ?: throw Util.missingProperty("datetimeUtc", "datetime_utc",
            reader),
        tzTime = tzTime ?: throw Util.missingProperty("tzTime", "tz_time", reader),
        geoId = geoId,
        geoName = geoName,
        geoIds = geoIds
    )
  }

  override fun toJson(writer: JsonWriter, value_: ValuesData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Nullable fields are written even when null; whether a null pair appears in the output
    // depends on the writer's serializeNulls setting.
    writer.name("value")
    nullableDoubleAdapter.toJson(writer, value_.value)
    writer.name("datetime")
    stringAdapter.toJson(writer, value_.datetime)
    writer.name("datetime_utc")
    stringAdapter.toJson(writer, value_.datetimeUtc)
    writer.name("tz_time")
    stringAdapter.toJson(writer, value_.tzTime)
    writer.name("geo_id")
    nullableIntAdapter.toJson(writer, value_.geoId)
    writer.name("geo_name")
    nullableStringAdapter.toJson(writer, value_.geoName)
    writer.name("geo_ids")
    nullableListOfIntAdapter.toJson(writer, value_.geoIds)
    writer.endObject()
  }
}
