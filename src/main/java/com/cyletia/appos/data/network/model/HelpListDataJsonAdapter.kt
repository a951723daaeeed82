/*
 * Converts between HelpListData and a JSON object whose one recognised key is "ayuda", handing the
 * list contents to a HelpData list adapter taken from Moshi. Reading skips every other key. If
 * "ayuda" is absent, HelpListData is still built, with help left null. Writing always emits the
 * single "ayuda" key.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HelpListDataJsonAdapter(moshi: Moshi) : JsonAdapter<HelpListData>() {
  /**
   * Index 0 returned by selectName stands for "ayuda", which maps to the Kotlin property help.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ayuda")

  private val nullableListOfHelpDataAdapter: JsonAdapter<List<HelpData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HelpData::class.java),
      emptySet(), "help")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("HelpListData").append(')') }

  override fun fromJson(reader: JsonReader): HelpListData {
    var help: List<HelpData>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both a JSON null and a missing key leave help null, because no check follows this read.
        0 -> help = nullableListOfHelpDataAdapter.fromJson(reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return HelpListData(
        help = help
    )
  }

  /**
   * A null HelpListData is rejected, but a null help list is still passed to the list adapter
   * under "ayuda".
   */
  override fun toJson(writer: JsonWriter, value_: HelpListData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ayuda")
    nullableListOfHelpDataAdapter.toJson(writer, value_.help)
    writer.endObject()
  }
}
