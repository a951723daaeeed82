/*
 * Converts DatePVPC2TDDomain to and from a JSON object with one key. Unknown keys are skipped, and
 * a JSON null for datePVPC2TD fails the read. An absent key falls back to the class default of an
 * empty string through a reflectively found constructor, cached after first use. Writing always
 * emits the single key.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [DatePVPC2TDDomain].
 */
internal class DatePVPC2TDDomainJsonAdapter(moshi: Moshi) : JsonAdapter<DatePVPC2TDDomain>() {
  private val options: JsonReader.Options = JsonReader.Options.of("datePVPC2TD")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "datePVPC2TD")

  /**
   * The constructor is looked up on the first read that lacks the key and reused afterwards. It is
   * volatile so a reference stored by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<DatePVPC2TDDomain>? = null

  /**
   * The capacity 39 is 21 characters of prefix, 17 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DatePVPC2TDDomain").append(')')
  }

  override fun fromJson(reader: JsonReader): DatePVPC2TDDomain {
    var datePVPC2TD: String? = null
    reader.beginObject()
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          datePVPC2TD = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("datePVPC2TD", "datePVPC2TD", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {} leaves mask0 at -1, so this test fails and the else branch builds the object
    // with datePVPC2TD defaulted to "".
    return if (mask0 == 0x00000001.inv()) {
      @Suppress("LocalVariableName")
      DatePVPC2TDDomain(
        datePVPC2TD =
            datePVPC2TD!!
      )
    } else {
      val localConstructor: Constructor<DatePVPC2TDDomain> = this.constructorRef ?:
          DatePVPC2TDDomain::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          datePVPC2TD,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: DatePVPC2TDDomain?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("datePVPC2TD")
    stringAdapter.toJson(writer, value_.datePVPC2TD)
    writer.endObject()
  }
}
