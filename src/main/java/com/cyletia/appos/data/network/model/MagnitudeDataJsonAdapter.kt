/*
 * Converts MagnitudeData to and from a JSON object with a string "name" and an integer "id", using
 * adapters obtained from Moshi for each field. fromJson accepts the keys in any order, and toJson
 * always writes them in a fixed order.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MagnitudeDataJsonAdapter(moshi: Moshi) : JsonAdapter<MagnitudeData>() {
    /**
     * selectName returns the index of the matching key in this list, 0 for "name" and 1 for "id",
     * or -1 for any other key, so this order must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "id")

    public override fun toString(): String {
        // The capacity 35 is the exact length of the result: 21 characters for the prefix, 13 for
        // the type name and 1 for the closing parenthesis.
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("MagnitudeData").append(')')
        }
    }

    public override fun fromJson(reader: JsonReader): MagnitudeData {
        var name: String? = null
        var id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                // A repeated key overwrites the earlier value, and a JSON null for id throws at
                // once instead of being stored.
                1 -> id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MagnitudeData(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: MagnitudeData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
