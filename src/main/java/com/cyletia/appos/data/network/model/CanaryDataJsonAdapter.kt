/*
 * Converts JSON objects to and from CanaryData, mapping each numeric string key from "1743" to
 * "1755" onto one String property. fromJson walks the object once and matches each name against a
 * prebuilt options table, whose index order drives the when branches. It collects the values into
 * nullable locals and builds the data class only after the closing brace, failing if any key was
 * absent. toJson writes all thirteen keys in one fixed order, and a single String adapter from the
 * Moshi instance serves every field.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CanaryDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CanaryData>() {
  /**
   * Each option's index is its position in this list, so the when branches 0 to 12 depend on this
   * order; inserting a key in the middle would shift every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("1743",
      "1744", "1745", "1746", "1747", "1748", "1749", "1750", "1751", "1752", "1753", "1754",
      "1755")

  /**
   * Shared by all thirteen properties, since each one is a non-null String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dieselEngines")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("CanaryData").append(')') }

  /**
   * Reads exactly one JSON object; input that is not an object fails at beginObject.
   */
  override fun fromJson(reader: JsonReader): CanaryData {
    // Each local stays null until its key is seen, which lets the final build tell a missing key
    // from a present one; a repeated key simply overwrites the earlier value.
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
      // selectName returns the matching option index, or -1 when the name is not in options.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here, reporting both the Kotlin name and the JSON key,
          // instead of surfacing later as a missing property.
          dieselEngines = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dieselEngines",
              "1743", reader)
        }
        1 -> {
          gasTurbines = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gasTurbines",
              "1744", reader)
        }
        2 -> {
          wind = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wind", "1745",
              reader)
        }
        3 -> {
          combinedCycle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("combinedCycle",
              "1746", reader)
        }
        4 -> {
          steamTurbine = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("steamTurbine",
              "1747", reader)
        }
        5 -> {
          solarPhotovoltaic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("solarPhotovoltaic",
              "1748", reader)
        }
        6 -> {
          hydraulics = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hydraulics",
              "1749", reader)
        }
        7 -> {
          coal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coal", "1750", reader)
        }
        8 -> {
          balearicLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balearicLink", "1751", reader)
        }
        9 -> {
          otherRenewables = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otherRenewables", "1752", reader)
        }
        10 -> {
          waste = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("waste", "1753", reader)
        }
        11 -> {
          auxiliaryGeneration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("auxiliaryGeneration", "1754",
              reader)
        }
        12 -> {
          cogeneration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cogeneration", "1755",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader at the next name, so an extra key such as
          // "1756" is ignored without error.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so that a caller reading an enclosing array or object can
    // continue from the right place.
    reader.endObject()
    // Every property is required: if "1750" never appeared, coal is still null and missingProperty
    // throws naming coal and 1750, so no partly filled object is ever returned.
    return CanaryData(
        dieselEngines = dieselEngines ?: throw Util.missingProperty("dieselEngines", "1743",
            reader),
        gasTurbines = gasTurbines ?: throw Util.missingProperty("gasTurbines", "1744", reader),
        wind = wind ?: throw Util.missingProperty("wind", "1745", reader),
        combinedCycle = combinedCycle ?: throw Util.missingProperty("combinedCycle", "1746",
            reader),
        steamTurbine = steamTurbine ?: throw Util.missingProperty("steamTurbine", "1747", reader),
        solarPhotovoltaic = solarPhotovoltaic ?: throw Util.missingProperty("solarPhotovoltaic",
            "1748", reader),
        hydraulics = hydraulics ?: throw Util.missingProperty("hydraulics", "1749", reader),
        coal = coal ?: throw Util.missingProperty("coal", "1750", reader),
        balearicLink = balearicLink ?: throw Util.missingProperty("balearicLink", "1751", reader),
        otherRenewables = otherRenewables ?: throw Util.missingProperty("otherRenewables", "1752", reader),
        waste = waste ?: throw Util.missingProperty("waste", "1753", reader),
        auxiliaryGeneration = auxiliaryGeneration ?: throw Util.missingProperty("auxiliaryGeneration", "1754", reader),
        cogeneration = cogeneration ?: throw Util.missingProperty("cogeneration", "1755", reader)
    )
  }

  /**
   * Null values are rejected outright; callers that need to write null must wrap this adapter with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: CanaryData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in ascending order, whatever order they were read in, so a
    // read-then-write round trip may reorder keys but keeps every value.
    writer.beginObject()
    writer.name("1743")
    stringAdapter.toJson(writer, value_.dieselEngines)
    writer.name("1744")
    stringAdapter.toJson(writer, value_.gasTurbines)
    writer.name("1745")
    stringAdapter.toJson(writer, value_.wind)
    writer.name("1746")
    stringAdapter.toJson(writer, value_.combinedCycle)
    writer.name("1747")
    stringAdapter.toJson(writer, value_.steamTurbine)
    writer.name("1748")
    stringAdapter.toJson(writer, value_.solarPhotovoltaic)
    writer.name("1749")
    stringAdapter.toJson(writer, value_.hydraulics)
    writer.name("1750")
    stringAdapter.toJson(writer, value_.coal)
    writer.name("1751")
    stringAdapter.toJson(writer, value_.balearicLink)
    writer.name("1752")
    stringAdapter.toJson(writer, value_.otherRenewables)
    writer.name("1753")
    stringAdapter.toJson(writer, value_.waste)
    writer.name("1754")
    stringAdapter.toJson(writer, value_.auxiliaryGeneration)
    writer.name("1755")
    stringAdapter.toJson(writer, value_.cogeneration)
    writer.endObject()
  }
}
