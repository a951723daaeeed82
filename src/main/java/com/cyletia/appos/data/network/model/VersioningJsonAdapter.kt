/*
 * Converts Versioning to and from a JSON object with two required string keys, minimumVersion and
 * recommendedVersion. One string adapter from Moshi serves both fields. fromJson collects the keys
 * in any order, skips unknown ones and checks that both are present only after endObject. toJson
 * always writes both keys in a fixed order.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * // Warning: This file is generated.
 * ```
 */
class VersioningJsonAdapter(moshi: Moshi) : JsonAdapter<Versioning>() {
  /**
   * The index in this list decides which branch runs in fromJson: 0 is minimum, 1 is recommended,
   * and -1 is anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("minimumVersion",
      "recommendedVersion")

  /**
   * Shared by both properties, even though its error label says "minimum".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "minimum")

  /**
   * Example: {"minimumVersion":"1.2","x":1,"recommendedVersion":"1.5"} gives minimum "1.2" and
   * recommended "1.5", and x is skipped.
   */
  public override fun fromJson(reader: JsonReader): Versioning {
    var minimum: String? = null
    var recommended: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here, while a key that is missing is only caught after the loop.
        0 -> minimum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minimum",
            "minimumVersion", reader)

        1 -> recommended = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recommended",
            "recommendedVersion", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are checked after the object is closed, so a missing key is reported even if
    // unknown keys came after it.
    return Versioning(
        minimum = minimum ?: throw Util.missingProperty("minimum", "minimumVersion", reader),
        recommended = recommended ?: throw Util.missingProperty("recommended", "recommendedVersion",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: Versioning?) {
    // Null is rejected; use nullSafe() to write JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minimumVersion")
    stringAdapter.toJson(writer, value.minimum)
    writer.name("recommendedVersion")
    stringAdapter.toJson(writer, value.recommended)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Versioning").append(')') }
}
