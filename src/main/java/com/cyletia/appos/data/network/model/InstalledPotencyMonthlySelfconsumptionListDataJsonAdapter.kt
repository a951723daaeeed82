/*
 * Reads and writes InstalledPotencyMonthlySelfconsumptionListData as a JSON object whose only
 * mapped key is "PotenciaInstaladaNacional". The element list is handled by one list adapter that
 * Moshi supplies when the adapter is constructed. fromJson collects the list while scanning the
 * keys and fails when the key is missing or null. toJson writes the key and the list back in that
 * order.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class InstalledPotencyMonthlySelfconsumptionListDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InstalledPotencyMonthlySelfconsumptionListData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("PotenciaInstaladaNacional")

  /**
   * The list adapter is looked up once, here, and reused on every read and write.
   */
  private val listOfInstalledPotencyMonthlyDataAdapter:
      JsonAdapter<List<InstalledPotencyMonthlyData>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      InstalledPotencyMonthlyData::class.java), emptySet(), "potenciaInstaladaNacional")

  /**
   * 68 = 21 ("GeneratedJsonAdapter(") + 46 (type name) + 1 (")").
   */
  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("InstalledPotencyMonthlySelfconsumptionListData")
      .append(')') }

  override fun fromJson(reader: JsonReader): InstalledPotencyMonthlySelfconsumptionListData {
    var potenciaInstaladaNacional: List<InstalledPotencyMonthlyData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // With one option name, the only results are 0 and -1, so the when needs no else branch.
      when (reader.selectName(options)) {
        0 -> potenciaInstaladaNacional = listOfInstalledPotencyMonthlyDataAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("potenciaInstaladaNacional",
                "PotenciaInstaladaNacional", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and the value are both skipped so that the reader stays aligned on the next
          // key. For example, {"X":1,"PotenciaInstaladaNacional":[]} still yields an empty list.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The result is an empty list for [], and an error for an object without the key.
    return InstalledPotencyMonthlySelfconsumptionListData(
        potenciaInstaladaNacional = potenciaInstaladaNacional ?: throw Util.missingProperty(
            "potenciaInstaladaNacional", "PotenciaInstaladaNacional", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InstalledPotencyMonthlySelfconsumptionListData?) {
    // Null is rejected here. Callers that need to write nulls must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("PotenciaInstaladaNacional")
    listOfInstalledPotencyMonthlyDataAdapter.toJson(writer, value_.potenciaInstaladaNacional)
    writer.endObject()
  }
}
