/*
 * Maps the JSON object {"CAP": [...]} to InterconnectionData.CAPDataList and back. The elements go
 * through a Moshi list adapter for CAPData. Keys other than "CAP" are ignored on read.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class InterconnectionData_CAPDataListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InterconnectionData.CAPDataList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("CAP")

  private val listOfCAPDataAdapter: JsonAdapter<List<CAPData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CAPData::class.java), emptySet(),
      "countriesCap")

  /**
   * 53 = 21 + 31 + 1 characters of the label.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("InterconnectionData.CAPDataList").append(')') }

  override fun fromJson(reader: JsonReader): InterconnectionData.CAPDataList {
    var countriesCap: List<CAPData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "CAP": null throws here instead of producing an empty list.
        0 -> countriesCap = listOfCAPDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "countriesCap", "CAP", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Any unknown key is skipped together with its whole value, including nested arrays or
          // objects.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"CAP": []} gives an empty countriesCap, while {} throws a missing-property error naming
    // both countriesCap and CAP.
    return InterconnectionData.CAPDataList(
        countriesCap = countriesCap ?: throw Util.missingProperty("countriesCap", "CAP", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InterconnectionData.CAPDataList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("CAP")
    // The list is written under the "CAP" name, so a value read by fromJson is written back under
    // the same key.
    listOfCAPDataAdapter.toJson(writer, value_.countriesCap)
    writer.endObject()
  }
}
