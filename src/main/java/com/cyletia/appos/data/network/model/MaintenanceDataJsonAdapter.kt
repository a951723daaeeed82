/*
 * Reads and writes MaintenanceData as a JSON object whose single key "maintenance" holds a nested
 * object, which is handled by the Maintenance adapter obtained from Moshi. Other keys are skipped
 * when reading.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MaintenanceDataJsonAdapter(moshi: Moshi) : JsonAdapter<MaintenanceData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("maintenance")

    private val maintenanceAdapter: JsonAdapter<Maintenance> = moshi.adapter(Maintenance::class.java,
            emptySet(), "maintenance")

    public override fun toString(): String {
        // 37 is the exact result length: 21 prefix characters, 15 for the type name and 1 for the
        // parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("MaintenanceData").append(')')
        }
    }

    public override fun fromJson(reader: JsonReader): MaintenanceData {
        var maintenance: Maintenance? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null here throws at once, while an absent key is only caught after the
                // loop; if the key repeats, the last value wins.
                0 -> maintenance = this.maintenanceAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("maintenance", "maintenance", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MaintenanceData(
            maintenance = maintenance ?: throw Util.missingProperty("maintenance", "maintenance",
                    reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: MaintenanceData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("maintenance")
        // The nested object is written by the same Maintenance adapter used for reading, so both
        // directions share its key names.
        this.maintenanceAdapter.toJson(writer, value_.maintenance)
        writer.endObject()
    }
}
