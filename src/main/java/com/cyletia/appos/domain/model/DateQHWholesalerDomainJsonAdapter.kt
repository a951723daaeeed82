/*
 * Serializes DateQHWholesalerDomain as a JSON object with the lone key wholesaleQHChangeDate and
 * parses it back. Parsing tracks whether that key was seen in mask0. When it was seen, the value
 * goes straight to the constructor. Otherwise a reflective constructor, stored in constructorRef
 * after the first lookup, receives the mask so the empty-string default is used. Serializing
 * throws on null and writes the one field.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [DateQHWholesalerDomain].
 */
internal class DateQHWholesalerDomainJsonAdapter(moshi: Moshi) : JsonAdapter<DateQHWholesalerDomain>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("wholesaleQHChangeDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "wholesaleQHChangeDate")

  @Volatile
  private var constructorRef: Constructor<DateQHWholesalerDomain>? = null

  /**
   * 44 is 21 for the prefix, 22 for DateQHWholesalerDomain, and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DateQHWholesalerDomain").append(')')
  }

  override fun fromJson(reader: JsonReader): DateQHWholesalerDomain {
    var wholesaleQHChangeDate: String? = null
    reader.beginObject()
    // The value starts at -1 and becomes -2 once the key is read, because bit 0 is cleared.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws rather than leaving the default in place.
          wholesaleQHChangeDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wholesaleQHChangeDate", "wholesaleQHChangeDate", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0x00000001.inv()) {
      @Suppress("LocalVariableName")
      DateQHWholesalerDomain(
        wholesaleQHChangeDate =
            wholesaleQHChangeDate!!
      )
    } else {
      // newInstance gets a null string and mask -1. Bit 0 being set tells the constructor to
      // substitute the default, and the trailing null fills the marker parameter.
      val localConstructor: Constructor<DateQHWholesalerDomain> = this.constructorRef ?:
          DateQHWholesalerDomain::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          wholesaleQHChangeDate,
          mask0,
          null
      )
    }
  }

  /**
   * The output key matches the one read in fromJson, so a written object parses back to an equal
   * one.
   */
  override fun toJson(writer: JsonWriter, value_: DateQHWholesalerDomain?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("wholesaleQHChangeDate")
    stringAdapter.toJson(writer, value_.wholesaleQHChangeDate)
    writer.endObject()
  }
}
