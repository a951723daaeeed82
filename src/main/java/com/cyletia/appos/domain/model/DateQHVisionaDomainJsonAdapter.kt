/*
 * Maps DateQHVisionaDomain to a JSON object keyed by visionaChangeDate and back. Reading fills one
 * local and a one-bit presence mask, then chooses a constructor from that mask. A missing key lets
 * the class default apply, a null value raises an error, and other keys are ignored. Writing
 * rejects a null object and otherwise emits exactly one name and value.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [DateQHVisionaDomain].
 */
internal class DateQHVisionaDomainJsonAdapter(moshi: Moshi) : JsonAdapter<DateQHVisionaDomain>() {
  private val options: JsonReader.Options = JsonReader.Options.of("visionaChangeDate")

  /**
   * This is a plain String adapter that can return null, which fromJson turns into an error naming
   * visionaChangeDate.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "visionaChangeDate")

  @Volatile
  private var constructorRef: Constructor<DateQHVisionaDomain>? = null

  /**
   * 41 is 21 prefix characters, plus 19 for DateQHVisionaDomain, plus 1 closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DateQHVisionaDomain").append(')')
  }

  override fun fromJson(reader: JsonReader): DateQHVisionaDomain {
    var visionaChangeDate: String? = null
    reader.beginObject()
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated key overwrites the earlier value. Its mask bit is already clear, so the
          // result matches a single occurrence.
          visionaChangeDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visionaChangeDate", "visionaChangeDate", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Both the name and value of an unmatched key are consumed so the loop lands on the next
          // name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0x00000001.inv()) {
      @Suppress("LocalVariableName")
      DateQHVisionaDomain(
        visionaChangeDate =
            visionaChangeDate!!
      )
    } else {
      val localConstructor: Constructor<DateQHVisionaDomain> = this.constructorRef ?:
          DateQHVisionaDomain::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          visionaChangeDate,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DateQHVisionaDomain?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("visionaChangeDate")
    stringAdapter.toJson(writer, value_.visionaChangeDate)
    writer.endObject()
  }
}
