/*
 * Maps MaintenanceDataTest to a JSON object with one key, "test_maintenance", whose value is
 * passed to Moshi's Maintenance adapter. The Kotlin property is called maintenance, so the two
 * names differ and both appear in error messages.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MaintenanceDataTestJsonAdapter(moshi: Moshi) :
        JsonAdapter<MaintenanceDataTest>() {
    /**
     * Only "test_maintenance" matches index 0; a plain "maintenance" key gets -1 and is skipped,
     * which then ends in a missing-property error.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("test_maintenance")

    private val maintenanceAdapter: JsonAdapter<Maintenance> = moshi.adapter(Maintenance::class.java,
            emptySet(), "maintenance")

    public override fun toString(): String {
        // 41 equals 21 prefix characters plus 19 for the type name plus 1 for the parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("MaintenanceDataTest").append(')')
        }
    }

    public override fun fromJson(reader: JsonReader): MaintenanceDataTest {
        var maintenance: Maintenance? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> maintenance = this.maintenanceAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("maintenance", "test_maintenance", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MaintenanceDataTest(
            maintenance = maintenance ?: throw Util.missingProperty("maintenance",
                    "test_maintenance", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: MaintenanceDataTest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writing uses the same JSON key as reading, so output from toJson can be read back by
        // fromJson.
        writer.name("test_maintenance")
        this.maintenanceAdapter.toJson(writer, value_.maintenance)
        writer.endObject()
    }
}
