/*
 * Converts between JSON objects that hold a single "PotenciaInstaladaNacional" array and
 * InstalledPotencyMonthlyListData, passing the array itself to a list adapter obtained from Moshi.
 * Reading walks the object's keys, keeps the list for the one known key and skips the others, then
 * builds the value. Writing emits that same key followed by the list.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class InstalledPotencyMonthlyListDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InstalledPotencyMonthlyListData>() {
  /**
   * selectName checks each key against this set and returns 0 for "PotenciaInstaladaNacional" or
   * -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("PotenciaInstaladaNacional")

  private val listOfInstalledPotencyMonthlyDataAdapter:
      JsonAdapter<List<InstalledPotencyMonthlyData>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      InstalledPotencyMonthlyData::class.java), emptySet(), "potenciaInstaladaNacional")

  /**
   * The capacity of 53 is the exact label length: 21 + 31 + 1 characters.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("InstalledPotencyMonthlyListData").append(')') }

  override fun fromJson(reader: JsonReader): InstalledPotencyMonthlyListData {
    var potenciaInstaladaNacional: List<InstalledPotencyMonthlyData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null under this key throws at once, and a repeated key overwrites the earlier
        // list.
        0 -> potenciaInstaladaNacional = listOfInstalledPotencyMonthlyDataAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("potenciaInstaladaNacional",
                "PotenciaInstaladaNacional", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, the variable is still null at this point, so construction throws
    // a missing-property error.
    return InstalledPotencyMonthlyListData(
        potenciaInstaladaNacional = potenciaInstaladaNacional ?: throw Util.missingProperty(
            "potenciaInstaladaNacional", "PotenciaInstaladaNacional", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InstalledPotencyMonthlyListData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("PotenciaInstaladaNacional")
    listOfInstalledPotencyMonthlyDataAdapter.toJson(writer, value_.potenciaInstaladaNacional)
    writer.endObject()
  }
}
