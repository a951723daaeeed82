/*
 * Converts VersioningData to and from a JSON object whose only recognised key,
 * "versioningAndroid", holds a nested Versioning object. Every other key is skipped during
 * reading. A null or absent entry throws. Writing produces just that one key.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VersioningDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VersioningData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("versioningAndroid")

  /**
   * The nested object is decoded by whatever adapter Moshi supplies for Versioning.
   */
  private val versioningAdapter: JsonAdapter<Versioning> =
      moshi.adapter(Versioning::class.java, emptySet(), "versioningAndroid")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("VersioningData").append(')')
  }

  override fun fromJson(reader: JsonReader): VersioningData {
    var versioningAndroid: Versioning? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Applies the same null rejection as the nested field, so an explicit
        // {"versioningAndroid": null} fails here.
        0 -> versioningAndroid = versioningAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("versioningAndroid", "versioningAndroid", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key error is raised only after the whole object has been consumed.
    return VersioningData(
        versioningAndroid = versioningAndroid ?: throw Util.missingProperty("versioningAndroid",
            "versioningAndroid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VersioningData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("versioningAndroid")
    // Only the constructor property is written, so no other keys appear in the output.
    versioningAdapter.toJson(writer, value_.versioningAndroid)
    writer.endObject()
  }
}
