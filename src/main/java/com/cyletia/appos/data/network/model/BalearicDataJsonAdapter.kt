/*
 * Converts a BalearicData object to and from a JSON object whose thirteen keys are the numeric
 * strings "1743" through "1755", each holding a string. The options table, the branches in
 * fromJson and the name calls in toJson all follow the same key order, so index 0 is "1743" and
 * index 12 is "1755". fromJson gathers each value into a nullable local and builds BalearicData
 * only after the object closes, while toJson writes every key. One String adapter, taken from the
 * Moshi instance passed in, handles all values.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BalearicDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BalearicData>() {
  /**
   * Position in this list is the branch number in fromJson, so inserting or reordering a key
   * shifts every later branch; selectName returns -1 for any name not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("1743", "1744", "1745", "1746",
      "1747", "1748", "1749", "1750", "1751", "1752", "1753", "1754", "1755")

  /**
   * This single String adapter serves all thirteen properties, even though the third argument
   * names only the first.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dieselEngines")

  /**
   * Capacity 34 is the exact result length: 21 characters of "GeneratedJsonAdapter(", 12 of
   * "BalearicData" and the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BalearicData").append(')')
  }

  /**
   * Keys may arrive in any order; a key given twice keeps its last value, since each branch simply
   * overwrites its local.
   */
  override fun fromJson(reader: JsonReader): BalearicData {
    // Every local starts null, so a local still null after the loop means its key never appeared.
    var dieselEngines: String? = null
    var gasTurbines: String? = null
    var wind: String? = null
    var combinedCycle: String? = null
    var steamTurbine: String? = null
    var solarPhotovoltaic: String? = null
    var hydraulics: String? = null
    var coal: String? = null
    var balearicLink: String? = null
    var otherRenewables: String? = null
    var waste: String? = null
    var auxiliaryGeneration: String? = null
    var cogeneration: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a known key fails here at once, reporting both the property
        // name and the JSON key; an absent key is caught later instead.
        0 -> dieselEngines = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dieselEngines", "1743", reader)
        1 -> gasTurbines = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gasTurbines", "1744", reader)
        2 -> wind = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wind", "1745", reader)
        3 -> combinedCycle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("combinedCycle", "1746", reader)
        4 -> steamTurbine = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("steamTurbine", "1747", reader)
        5 -> solarPhotovoltaic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("solarPhotovoltaic", "1748", reader)
        6 -> hydraulics = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hydraulics", "1749", reader)
        7 -> coal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coal", "1750", reader)
        8 -> balearicLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balearicLink", "1751", reader)
        9 -> otherRenewables = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otherRenewables", "1752", reader)
        10 -> waste = stringAdapter.fromJson(reader) ?: throw	Util.unexpectedNull("waste", "1753", reader)
        11 -> auxiliaryGeneration = stringAdapter.fromJson(reader) ?: throw	Util.unexpectedNull("auxiliaryGeneration", "1754", reader)
        12 -> cogeneration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cogeneration", "1755", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and then its whole value, nested content included, lets extra keys
          // pass without breaking the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Properties are checked in declaration order, so if several keys are missing the error names
    // the first, e.g. an object lacking "1744" and "1750" reports gasTurbines.
    return BalearicData(
        dieselEngines = dieselEngines ?: throw Util.missingProperty("dieselEngines", "1743", reader),
        gasTurbines = gasTurbines ?: throw Util.missingProperty("gasTurbines", "1744", reader),
        wind = wind ?: throw Util.missingProperty("wind", "1745", reader),
        combinedCycle = combinedCycle ?: throw Util.missingProperty("combinedCycle", "1746", reader),
        steamTurbine = steamTurbine ?: throw Util.missingProperty("steamTurbine", "1747", reader),
        solarPhotovoltaic = solarPhotovoltaic ?: throw Util.missingProperty("solarPhotovoltaic", "1748", reader),
        hydraulics = hydraulics ?: throw Util.missingProperty("hydraulics", "1749", reader),
        coal = coal ?: throw Util.missingProperty("coal", "1750", reader),
        balearicLink = balearicLink ?: throw Util.missingProperty("balearicLink", "1751", reader),
        otherRenewables = otherRenewables ?: throw Util.missingProperty("otherRenewables", "1752", reader),
        waste = waste ?: throw Util.missingProperty("waste", "1753", reader),
        auxiliaryGeneration = auxiliaryGeneration ?: throw Util.missingProperty("auxiliaryGeneration", "1754", reader),
        cogeneration = cogeneration ?: throw Util.missingProperty("cogeneration", "1755", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BalearicData?) {
    // A null top-level value is refused instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("1743")
    stringAdapter.toJson(writer, value.dieselEngines)
    writer.name("1744")
    stringAdapter.toJson(writer, value.gasTurbines)
    writer.name("1745")
    stringAdapter.toJson(writer, value.wind)
    writer.name("1746")
    stringAdapter.toJson(writer, value.combinedCycle)
    writer.name("1747")
    stringAdapter.toJson(writer, value.steamTurbine)
    writer.name("1748")
    stringAdapter.toJson(writer, value.solarPhotovoltaic)
    writer.name("1749")
    stringAdapter.toJson(writer, value.hydraulics)
    writer.name("1750")
    stringAdapter.toJson(writer, value.coal)
    writer.name("1751")
    stringAdapter.toJson(writer, value.balearicLink)
    writer.name("1752")
    stringAdapter.toJson(writer, value.otherRenewables)
    writer.name("1753")
    stringAdapter.toJson(writer, value.waste)
    writer.name("1754")
    stringAdapter.toJson(writer, value.auxiliaryGeneration)
    writer.name("1755")
    stringAdapter.toJson(writer, value.cogeneration)
    writer.endObject()
  }
}
