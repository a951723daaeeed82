/*
 * Converts PeninsulaData to and from JSON using Moshi's streaming reader and writer. fromJson
 * walks the object once, matching each key against a fixed options table and storing its string in
 * a local slot. Once the object closes, it builds the data class and fails on any key that never
 * appeared. toJson writes all fourteen keys in table order. One String adapter from the supplied
 * Moshi handles every value in both directions.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PeninsulaDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PeninsulaData>() {
  /**
   * selectName returns a position in this list, so the order here must match the when branches in
   * fromJson: "546" gives 0 and "1297" gives 13.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("546", "547", "548", "549", "550",
      "551", "552", "553", "554", "555", "1294", "1295", "1296", "1297")

  /**
   * Shared by every property, since all of them are strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "hydraulics")

  override fun toString(): String = "GeneratedJsonAdapter(PeninsulaData)"

  /**
   * Reads one JSON object. A key given twice keeps the later value, and unknown keys are skipped
   * rather than rejected.
   */
  override fun fromJson(reader: JsonReader): PeninsulaData {
    // Each slot starts null, so after the loop a null slot means the key never appeared; an
    // explicit JSON null is rejected earlier, inside the loop.
    var hydraulics: String? = null
    var coal: String? = null
    var x: String? = null
    var nuclear: String? = null
    var combinedCycle: String? = null
    var wind: String? = null
    var xx: String? = null
    var exchanges: String? = null
    var balearicLink: String? = null
    var xxx: String? = null
    var solarThermal: String? = null
    var solarPhotovoltaic: String? = null
    var renewableThermal: String? = null
    var cogenerationWaste: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, the key "1295" selects index 11 and fills solarPhotovoltaic, while a key not
      // in options gives -1.
      when (reader.selectName(options)) {
        // An explicit null value throws right away, naming both the property and its JSON key.
        0 -> hydraulics = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("hydraulics", "546", reader)
        1 -> coal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coal", "547",
            reader)
        2 -> x = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "548", reader)
        3 -> nuclear = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nuclear", "549",
            reader)
        4 -> combinedCycle = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("combinedCycle", "550", reader)
        5 -> wind = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wind", "551",
            reader)
        6 -> xx = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("xx", "552", reader)
        7 -> exchanges = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exchanges",
            "553", reader)
        8 -> balearicLink = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("balearicLink", "554", reader)
        9 -> xxx = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("xxx", "555", reader)
        10 -> solarThermal = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("solarThermal", "1294", reader)
        11 -> solarPhotovoltaic = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("solarPhotovoltaic", "1295", reader)
        12 -> renewableThermal = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("renewableThermal", "1296", reader)
        13 -> cogenerationWaste = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cogenerationWaste", "1297", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so the reader
          // is left on the next key.
          reader.skipValue()
        }
      }
    }
    // endObject must follow the loop so the reader ends up past this object for any enclosing
    // parse.
    reader.endObject()
    // Any slot still null here means its key was absent, which throws a missing-property error
    // instead of building a partial object.
    return PeninsulaData(
        hydraulics = hydraulics ?: throw Util.missingProperty("hydraulics", "546", reader),
        coal = coal ?: throw Util.missingProperty("coal", "547", reader),
        x = x ?: throw Util.missingProperty("x", "548", reader),
        nuclear = nuclear ?: throw Util.missingProperty("nuclear", "549", reader),
        combinedCycle = combinedCycle ?: throw Util.missingProperty("combinedCycle", "550", reader),
        wind = wind ?: throw Util.missingProperty("wind", "551", reader),
        xx = xx ?: throw Util.missingProperty("xx", "552", reader),
        exchanges = exchanges ?: throw Util.missingProperty("exchanges", "553", reader),
        balearicLink = balearicLink ?: throw Util.missingProperty("balearicLink", "554", reader),
        xxx = xxx ?: throw Util.missingProperty("xxx", "555", reader),
        solarThermal = solarThermal ?: throw Util.missingProperty("solarThermal", "1294", reader),
        solarPhotovoltaic = solarPhotovoltaic ?: throw
            Util.missingProperty("solarPhotovoltaic", "1295", reader),
        renewableThermal = renewableThermal ?: throw
            Util.missingProperty("renewableThermal", "1296", reader),
        cogenerationWaste = cogenerationWaste ?: throw
            Util.missingProperty("cogenerationWaste", "1297", reader)
    )
  }

  /**
   * Writes all fourteen keys in the same order as the options list, each value as a JSON string. A
   * null object throws unless the adapter is wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: PeninsulaData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("546")
    stringAdapter.toJson(writer, value_.hydraulics)
    writer.name("547")
    stringAdapter.toJson(writer, value_.coal)
    writer.name("548")
    stringAdapter.toJson(writer, value_.x)
    writer.name("549")
    stringAdapter.toJson(writer, value_.nuclear)
    writer.name("550")
    stringAdapter.toJson(writer, value_.combinedCycle)
    writer.name("551")
    stringAdapter.toJson(writer, value_.wind)
    writer.name("552")
    stringAdapter.toJson(writer, value_.xx)
    writer.name("553")
    stringAdapter.toJson(writer, value_.exchanges)
    writer.name("554")
    stringAdapter.toJson(writer, value_.balearicLink)
    writer.name("555")
    stringAdapter.toJson(writer, value_.xxx)
    writer.name("1294")
    stringAdapter.toJson(writer, value_.solarThermal)
    writer.name("1295")
    stringAdapter.toJson(writer, value_.solarPhotovoltaic)
    writer.name("1296")
    stringAdapter.toJson(writer, value_.renewableThermal)
    writer.name("1297")
    stringAdapter.toJson(writer, value_.cogenerationWaste)
    writer.endObject()
  }
}
