/*
 * Converts VersioningDataTest to and from JSON with Moshi, handing the nested object to whatever
 * adapter Moshi supplies for Versioning. fromJson reads each key of the object once, keeps
 * test_versioningAndroid and skips all other keys, and builds the model only after endObject.
 * toJson writes that single key back.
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
class VersioningDataTestJsonAdapter(moshi: Moshi) :
    JsonAdapter<VersioningDataTest>() {
  /**
   * selectName returns 0 for this key and -1 for any other name.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("test_versioningAndroid")

  /**
   * Looked up once at construction; the third argument only labels the property in Moshi's error
   * messages.
   */
  private val versioningAdapter: JsonAdapter<Versioning> =
      moshi.adapter(Versioning::class.java, emptySet(), "versioningAndroid")

  public override fun fromJson(reader: JsonReader): VersioningDataTest {
    var versioningAndroid: Versioning? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once. If the key repeats, the later value overwrites the
        // earlier one.
        0 -> versioningAndroid = versioningAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "versioningAndroid", "test_versioningAndroid", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader on the next key, so extra server
          // fields don't break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, the local is still null and this throws a missing-property error,
    // so a returned model always holds a Versioning.
    return VersioningDataTest(
        versioningAndroid = versioningAndroid ?: throw Util.missingProperty("versioningAndroid",
            "test_versioningAndroid", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: VersioningDataTest?) {
    // Null is rejected instead of being written as JSON null; wrap the adapter with nullSafe() to
    // allow it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("test_versioningAndroid")
    versioningAdapter.toJson(writer, value.versioningAndroid)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("VersioningDataTest").append(')') }
}
