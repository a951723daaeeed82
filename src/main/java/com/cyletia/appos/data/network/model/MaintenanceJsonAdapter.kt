/*
 * Converts Maintenance to and from a JSON object with two required string keys, "startDate_utc"
 * and "endDate_utc". One string adapter from Moshi serves both fields, and this adapter does not
 * parse the date strings.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MaintenanceJsonAdapter(moshi: Moshi) : JsonAdapter<Maintenance>() {
    /**
     * Index 0 maps to startDateUtc and index 1 to endDateUtc in fromJson; reordering this list
     * without the when branches would swap the dates.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startDate_utc", "endDate_utc")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "startDateUtc")

    public override fun toString(): String {
        // 33 is the exact length: 21 for the prefix, 11 for the type name and 1 for the
        // parenthesis.
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("Maintenance").append(')')
        }
    }

    public override fun fromJson(reader: JsonReader): Maintenance {
        var startDateUtc: String? = null
        var endDateUtc: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> startDateUtc = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("startDateUtc", "startDate_utc", reader)
                1 -> endDateUtc = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("endDateUtc", "endDate_utc", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both values are checked only after endObject, so an object lacking either key fails
        // here, with startDate_utc checked first when both are absent.
        return Maintenance(
            startDateUtc = startDateUtc ?: throw Util.missingProperty("startDateUtc",
                    "startDate_utc", reader),
            endDateUtc = endDateUtc ?: throw Util.missingProperty("endDateUtc", "endDate_utc",
                    reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Maintenance?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startDate_utc")
        this.stringAdapter.toJson(writer, value_.startDateUtc)
        writer.name("endDate_utc")
        this.stringAdapter.toJson(writer, value_.endDateUtc)
        writer.endObject()
    }
}
