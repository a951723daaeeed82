/*
 * Reads and writes a DateMAJLimitDataDomain as a JSON object with one string field,
 * dateMAJLimitData. fromJson walks the object's names, fills a local through the string adapter
 * and records in a bit mask whether the key appeared. That mask picks between the plain
 * constructor and a cached reflective one that lets the class apply its own default. toJson writes
 * the field back under the same key.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [DateMAJLimitDataDomain].
 */
internal class DateMAJLimitDataDomainJsonAdapter(moshi: Moshi) : JsonAdapter<DateMAJLimitDataDomain>() {
  /**
   * selectName returns 0 when this name matches and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dateMAJLimitData")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "dateMAJLimitData")

  @Volatile
  private var constructorRef: Constructor<DateMAJLimitDataDomain>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DateMAJLimitDataDomain").append(')')
  }

  override fun fromJson(reader: JsonReader): DateMAJLimitDataDomain {
    var dateMAJLimitData: String? = null
    reader.beginObject()
    // All bits set means every parameter still takes its default. Reading the key clears bit 0, so
    // {"dateMAJLimitData":"x"} leaves -2.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          dateMAJLimitData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateMAJLimitData", "dateMAJLimitData", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The direct constructor is used only when the key was read. An absent key passes mask -1 and
    // a null string to the (String, Int, marker) constructor.
    return if (mask0 == 0x00000001.inv()) {
      @Suppress("LocalVariableName")
      DateMAJLimitDataDomain(
        dateMAJLimitData =
            dateMAJLimitData!!
      )
    } else {
      val localConstructor: Constructor<DateMAJLimitDataDomain> = this.constructorRef ?:
          DateMAJLimitDataDomain::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          dateMAJLimitData,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DateMAJLimitDataDomain?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dateMAJLimitData")
    stringAdapter.toJson(writer, value_.dateMAJLimitData)
    writer.endObject()
  }
}
