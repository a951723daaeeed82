/*
 * Converts HelpData to and from a JSON object with the keys "idiomas", "id" and "nombre", none of
 * them required. fromJson stores each value as it reads it and skips unknown keys. It builds
 * HelpData even from an empty object, leaving absent fields null. toJson writes all three keys in
 * a fixed order.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HelpDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HelpData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("idiomas", "id", "nombre")

  /**
   * Parsing of each list element is handed to the adapter that moshi supplies for
   * LanguageInfoData; its errors propagate out of fromJson.
   */
  private val nullableListOfLanguageInfoDataAdapter: JsonAdapter<List<LanguageInfoData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      LanguageInfoData::class.java), emptySet(), "idiomas")

  /**
   * javaObjectType asks for the boxed Integer adapter, which accepts a JSON null for id.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nombre")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("HelpData").append(')')
    }

  override fun fromJson(reader: JsonReader): HelpData {
    var idiomas: List<LanguageInfoData>? = null
    var id: Int? = null
    var nombre: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent key and an explicit null both leave the field null.
        0 -> idiomas = nullableListOfLanguageInfoDataAdapter.fromJson(reader)
        1 -> id = nullableIntAdapter.fromJson(reader)
        2 -> nombre = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // There are no missingProperty checks, so {} yields HelpData(idiomas = null, id = null, nombre
    // = null).
    return HelpData(
        idiomas = idiomas,
        id = id,
        nombre = nombre
    )
  }

  override fun toJson(writer: JsonWriter, value_: HelpData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("idiomas")
    nullableListOfLanguageInfoDataAdapter.toJson(writer, value_.idiomas)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("nombre")
    nullableStringAdapter.toJson(writer, value_.nombre)
    writer.endObject()
  }
}
