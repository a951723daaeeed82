/*
 * Converts ArchivesResponseErrorData to and from a JSON object whose one known key is "message".
 * Reading walks the object's names against prebuilt options, reads the message through a nullable
 * String adapter, and skips anything else. The object is built only after the closing brace.
 * Writing emits that single key.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ArchivesResponseErrorDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<ArchivesResponseErrorData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("ArchivesResponseErrorData").append(')') }

    override fun fromJson(reader: JsonReader): ArchivesResponseErrorData {
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index in options, so 0 means "message" and -1 means a name that
            // is not listed.
            when (reader.selectName(options)) {
                // If the key never appears, message keeps its initial null.
                0 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ArchivesResponseErrorData(
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value_: ArchivesResponseErrorData?) {
        // A null value is rejected here rather than written; the message tells callers to wrap
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
