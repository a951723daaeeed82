/*
 * Turns a JSON object with five required nested objects into EmissionsData and back. Construction
 * fetches one Moshi adapter per nested type. fromJson walks the object's keys once, sends each
 * known key by its index in options to the matching adapter, and stores the result in a local
 * variable. Only after the object closes does it check that all five were seen. toJson emits the
 * same five keys in a fixed order through the same adapters.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EmissionsDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EmissionsData>() {
  /**
   * The order of these names sets the indexes 0 to 4 used in fromJson, so any reordering here must
   * be matched in the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Peninsula", "Baleares",
      "Canarias", "Ceuta", "Melilla")

  private val peninsulaDataAdapter: JsonAdapter<PeninsulaData> =
      moshi.adapter(PeninsulaData::class.java, emptySet(), "peninsula")

  private val balearicDataAdapter: JsonAdapter<BalearicData> =
      moshi.adapter(BalearicData::class.java, emptySet(), "balearic")

  private val canaryDataAdapter: JsonAdapter<CanaryData> =
      moshi.adapter(CanaryData::class.java, emptySet(), "canary")

  private val ceutaDataAdapter: JsonAdapter<CeutaData> =
      moshi.adapter(CeutaData::class.java, emptySet(), "ceuta")

  private val melillaDataAdapter: JsonAdapter<MelillaData> =
      moshi.adapter(MelillaData::class.java, emptySet(), "melilla")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("EmissionsData").append(')') }

  public override fun fromJson(reader: JsonReader): EmissionsData {
    var peninsula: PeninsulaData? = null
    var balearic: BalearicData? = null
    var canary: CanaryData? = null
    var ceuta: CeutaData? = null
    var melilla: MelillaData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order. Each known key fills its own variable, and a repeated key
      // replaces the earlier value. A null value for a known key fails at once with an
      // unexpected-null error.
      when (reader.selectName(options)) {
        0 -> peninsula = peninsulaDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "peninsula", "Peninsula", reader)
        1 -> balearic = balearicDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "balearic", "Baleares", reader)
        2 -> canary = canaryDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canary",
            "Canarias", reader)
        3 -> ceuta = ceutaDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ceuta", "Ceuta",
            reader)
        4 -> melilla = melillaDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("melilla",
            "Melilla", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If, say, Ceuta never appeared, the first three checks pass and the ceuta check throws a
    // missing-property error naming both ceuta and Ceuta.
    return EmissionsData(
        peninsula = peninsula ?: throw Util.missingProperty("peninsula", "Peninsula", reader),
        balearic = balearic ?: throw Util.missingProperty("balearic", "Baleares", reader),
        canary = canary ?: throw Util.missingProperty("canary", "Canarias", reader),
        ceuta = ceuta ?: throw Util.missingProperty("ceuta", "Ceuta", reader),
        melilla = melilla ?: throw Util.missingProperty("melilla", "Melilla", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EmissionsData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Peninsula")
    peninsulaDataAdapter.toJson(writer, value_.peninsula)
    writer.name("Baleares")
    balearicDataAdapter.toJson(writer, value_.balearic)
    writer.name("Canarias")
    canaryDataAdapter.toJson(writer, value_.canary)
    writer.name("Ceuta")
    ceutaDataAdapter.toJson(writer, value_.ceuta)
    writer.name("Melilla")
    melillaDataAdapter.toJson(writer, value_.melilla)
    writer.endObject()
  }
}
