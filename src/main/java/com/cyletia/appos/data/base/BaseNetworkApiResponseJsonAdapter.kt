/*
 * Moshi adapter for BaseNetworkApiResponse. Reading matches the three known keys, skips all
 * others, and records which keys were present in a bit mask. When any key is missing, the mask
 * goes to the Kotlin synthetic default constructor so that those parameters take their declared
 * defaults. Writing emits the three fields in order.
 */
package com.cyletia.appos.data.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BaseNetworkApiResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BaseNetworkApiResponse>() {
  /**
   * The indices 0, 1 and 2 returned by selectName match the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "errorCode",
      "errorMessage")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "success")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "errorCode")

  @Volatile
  private var constructorRef: Constructor<BaseNetworkApiResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(BaseNetworkApiResponse)"

  override fun fromJson(reader: JsonReader): BaseNetworkApiResponse {
    var success: Boolean? = null
    var errorCode: String? = null
    var errorMessage: String? = null
    // Starts with all bits set, and each key read clears its bit. For example, reading only
    // errorCode gives -1 and 2.inv(), which is 0xfffffffd. Bits 0 and 2 stay set, so success
    // defaults to false and errorMessage to null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still clears the bit, so success becomes null rather than the
          // default false.
          success = nullableBooleanAdapter.fromJson(reader)
          mask = mask and (1.inv())
        }
        1 -> {
          errorCode = nullableStringAdapter.fromJson(reader)
          mask = mask and (2.inv())
        }
        2 -> {
          errorMessage = nullableStringAdapter.fromJson(reader)
          mask = mask and (4.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are all cleared, so every field came from the JSON.
    if (mask == 0xfffffff8.toInt()) {
      // Every defaulted parameter was read from the JSON, so call the constructor directly
      return BaseNetworkApiResponse(
          success = success,
          errorCode = errorCode,
          errorMessage = errorMessage
      )
    }
    // The reflective constructor lookup is cached after first use; the field is volatile so other
    // threads see the cached value.
    val localConstructor: Constructor<BaseNetworkApiResponse> = this.constructorRef ?:
        BaseNetworkApiResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
        String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the default-constructor marker parameter.
    return localConstructor.newInstance(
        success,
        errorCode,
        errorMessage,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: BaseNetworkApiResponse?) {
    // A null value throws, so callers needing nulls must wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    nullableBooleanAdapter.toJson(writer, value.success)
    writer.name("errorCode")
    nullableStringAdapter.toJson(writer, value.errorCode)
    writer.name("errorMessage")
    nullableStringAdapter.toJson(writer, value.errorMessage)
    writer.endObject()
  }
}
