/*
 * Converts FaqsListDomain to and from a JSON object whose one known key, "faqs", is handed to a
 * Moshi list adapter for its FaqsDomain elements. While reading, a bitmask records whether "faqs"
 * appeared. If it did, the data class is built directly. If not, a reflectively found constructor
 * that takes the mask is used, so the declared empty-list default fills the gap. That constructor
 * is looked up once and cached in a volatile field shared by later calls.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FaqsListDomainJsonAdapter(moshi: Moshi) : JsonAdapter<FaqsListDomain>() {
  private val options: JsonReader.Options = JsonReader.Options.of("faqs")

  private val listOfFaqsDomainAdapter: JsonAdapter<List<FaqsDomain>> =
      moshi.adapter<List<FaqsDomain>>(Types.newParameterizedType(List::class.java,
      FaqsDomain::class.java), emptySet(), "faqs")

  @Volatile
  private var constructorRef: Constructor<FaqsListDomain>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FaqsListDomain").append(')')
    }

  public override fun fromJson(reader: JsonReader): FaqsListDomain {
    var faqs0: List<FaqsDomain>? = null
    // All bits start set; clearing bit 0 marks "faqs" as read, leaving 0xfffffffe after a complete
    // object.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // faqs
          faqs0 = listOfFaqsDomainAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("faqs", "faqs", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      FaqsListDomain(
        faqs = faqs0 as List<FaqsDomain>
      )
    } else {
      // Concurrent first calls may each do the lookup; the result is the same, and the volatile
      // write lets other threads reuse it.
      val localConstructor: Constructor<FaqsListDomain> = this.constructorRef ?:
          FaqsListDomain::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          faqs0,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: FaqsListDomain?) {
    // Null values are rejected; callers wrap the adapter with nullSafe to allow them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("faqs")
    listOfFaqsDomainAdapter.toJson(writer, value_.faqs)
    writer.endObject()
  }
}
