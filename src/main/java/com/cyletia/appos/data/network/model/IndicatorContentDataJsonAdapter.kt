/*
 * Reads and writes IndicatorContentData as a JSON object, matching eleven keys by their position
 * in an Options table and passing each value to a type-specific adapter that Moshi supplies at
 * construction. fromJson first collects every field into a nullable local. It rejects an explicit
 * null for each field except values_updated_at and skips unknown keys. Once the object closes, it
 * throws for any required key that never appeared. toJson writes all eleven keys in the same fixed
 * order.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IndicatorContentDataJsonAdapter(moshi: Moshi) : JsonAdapter<IndicatorContentData>() {
  /**
   * The order of keys here fixes the indices in the when of fromJson: 0 is "name" and 10 is
   * "values". Inserting or reordering a key means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "short_name", "id",
      "composited", "step_type", "disaggregated", "magnitud", "tiempo", "geos", "values_updated_at",
      "values")

  /**
   * Shared by the three required string fields name, short_name and step_type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  /**
   * Shared by composited and disaggregated, both bound to the primitive boolean type, like
   * intAdapter.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "composited")

  private val listOfMagnitudeDataAdapter: JsonAdapter<List<MagnitudeData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MagnitudeData::class.java),
      emptySet(), "magnitude")

  private val listOfTimeDataAdapter: JsonAdapter<List<TimeData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TimeData::class.java), emptySet(),
      "time")

  private val listOfGeosDataAdapter: JsonAdapter<List<GeosData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GeosData::class.java), emptySet(),
      "geos")

  /**
   * Kept apart from stringAdapter because valuesUpdatedAt is the only property allowed to be null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "valuesUpdatedAt")

  private val listOfValuesDataAdapter: JsonAdapter<List<ValuesData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ValuesData::class.java),
      emptySet(), "values")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("IndicatorContentData").append(')') }

  /**
   * Each local starts null, so after the loop a null means the key never appeared. A repeated key
   * overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): IndicatorContentData {
    var name: String? = null
    var shortName: String? = null
    var id: Int? = null
    var composited: Boolean? = null
    var stepType: String? = null
    var disaggregated: Boolean? = null
    var magnitudes: List<MagnitudeData>? = null
    var time: List<TimeData>? = null
    var geos: List<GeosData>? = null
    var valuesUpdatedAt: String? = null
    var values: List<ValuesData>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for a key not in the table.
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
          // An explicit JSON null fails here, while still inside the object, reporting both the
          // Kotlin and the JSON name.
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        1 -> {
          shortName = stringAdapter.fromJson(reader)
          if (shortName == null) {
            throw Util.unexpectedNull("shortName", "short_name", reader)
          }
        }
        2 -> {
          id = intAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        3 -> {
          composited = booleanAdapter.fromJson(reader)
          if (composited == null) {
            throw Util.unexpectedNull("composited", "composited", reader)
          }
        }
        4 -> {
          stepType = stringAdapter.fromJson(reader)
          if (stepType == null) {
            throw Util.unexpectedNull("stepType", "step_type", reader)
          }
        }
        5 -> {
          disaggregated = booleanAdapter.fromJson(reader)
          if (disaggregated == null) {
            throw Util.unexpectedNull("disaggregated", "disaggregated", reader)
          }
        }
        6 -> {
          magnitudes = listOfMagnitudeDataAdapter.fromJson(reader)
          if (magnitudes == null) {
            throw Util.unexpectedNull("magnitude", "magnitud", reader)
          }
        }
        7 -> {
          time = listOfTimeDataAdapter.fromJson(reader)
          if (time == null) {
            throw Util.unexpectedNull("time", "tiempo", reader)
          }
        }
        8 -> {
          geos = listOfGeosDataAdapter.fromJson(reader)
          if (geos == null) {
            throw Util.unexpectedNull("geos", "geos", reader)
          }
        }
        // No null check: values_updated_at may be null or absent, and either way valuesUpdatedAt
        // ends up null.
        9 -> valuesUpdatedAt = nullableStringAdapter.fromJson(reader)
        10 -> {
          values = listOfValuesDataAdapter.fromJson(reader)
          if (values == null) {
            throw Util.unexpectedNull("values", "values", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing-property errors below are raised only after the whole object has been consumed.
    reader.endObject()

    // Checks run in argument order. For example, {"name":"A","id":1} passes name and then throws
    // missingProperty for shortName, before id is examined.
    @Suppress("UNCHECKED_CAST")
    return IndicatorContentData(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        shortName = shortName ?: throw Util.missingProperty("shortName", "short_name", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        composited = composited ?: throw Util.missingProperty("composited", "composited", reader),
        stepType = stepType ?: throw Util.missingProperty("stepType", "step_type", reader),
        disaggregated = disaggregated ?: throw Util.missingProperty("disaggregated", "disaggregated", reader),
        magnitude = magnitudes ?: throw Util.missingProperty("magnitude", "magnitud", reader),
        time = time ?: throw Util.missingProperty("time", "tiempo", reader),
        geos = geos ?: throw Util.missingProperty("geos", "geos", reader),
        valuesUpdatedAt = valuesUpdatedAt,
        values = values ?: throw Util.missingProperty("values", "values", reader)
    )
  }

  /**
   * Writes keys in the order of the Options table, turning property names back into the JSON keys
   * such as "magnitud" and "tiempo".
   */
  override fun toJson(writer: JsonWriter, value_: IndicatorContentData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("short_name")
    stringAdapter.toJson(writer, value_.shortName)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("composited")
    booleanAdapter.toJson(writer, value_.composited)
    writer.name("step_type")
    stringAdapter.toJson(writer, value_.stepType)
    writer.name("disaggregated")
    booleanAdapter.toJson(writer, value_.disaggregated)
    writer.name("magnitud")
    listOfMagnitudeDataAdapter.toJson(writer, value_.magnitude)
    writer.name("tiempo")
    listOfTimeDataAdapter.toJson(writer, value_.time)
    writer.name("geos")
    listOfGeosDataAdapter.toJson(writer, value_.geos)
    // Written even when valuesUpdatedAt is null, so every output object carries all eleven keys.
    writer.name("values_updated_at")
    nullableStringAdapter.toJson(writer, value_.valuesUpdatedAt)
    writer.name("values")
    listOfValuesDataAdapter.toJson(writer, value_.values)
    writer.endObject()
  }
}
