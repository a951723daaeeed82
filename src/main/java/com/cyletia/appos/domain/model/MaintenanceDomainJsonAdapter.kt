/*
 * Reads and writes MaintenanceDomain as a JSON object, using one string adapter for both date
 * keys. While reading, a bitmask records which keys appeared. When both appear, the constructor is
 * called directly. Otherwise a default-arguments constructor is looked up by reflection, cached,
 * and given the mask, so omitted fields take their empty defaults. An explicit JSON null for
 * either key throws.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MaintenanceDomainJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MaintenanceDomain>() {

    private val options: JsonReader.Options = JsonReader.Options.of("startDateUtc", "endDateUtc")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "startDateUtc")
    @Volatile
    private var constructorRef:
            Constructor<MaintenanceDomain>? = null

    override fun fromJson(reader: JsonReader): MaintenanceDomain {
        var startDateUtc: String? = null
        var endDateUtc: String? = null
        // A set bit marks a property not read, which then takes its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    startDateUtc = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("startDateUtc", "startDateUtc",
                                reader)
                    // Clearing bit 0 marks the start date as read; if only this key is present,
                    // the mask ends as 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    endDateUtc = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("endDateUtc", "endDateUtc", reader)
                    // Clearing bit 1 marks the end date as read; with both keys present, the mask
                    // ends as 0xfffffffc.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the mask with both bits cleared skips reflection; the casts hold because each bit
        // is cleared only after a non-null value is assigned.
        return if (mask0 == 0xfffffffc.toInt()) {
            MaintenanceDomain(
                startDateUtc = startDateUtc as String,
                endDateUtc = endDateUtc as String
            )
        } else {
           // The volatile field lets other threads see the constructor once it is cached, so the
           // reflective lookup is normally done once.
           val localConstructor: Constructor<MaintenanceDomain> = this.constructorRef ?:
                    MaintenanceDomain::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Set mask bits select defaults; for example, mask 0xfffffffd leaves the null
            // endDateUtc to become empty. The trailing null fills the marker parameter.
            localConstructor.newInstance(
                startDateUtc,
                endDateUtc,
                mask0,
                null
            )
        }
    }

    /**
     * Always writes both keys, including empty strings, so a read of this output uses the direct
     * constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: MaintenanceDomain?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startDateUtc")
        stringAdapter.toJson(writer, value_.startDateUtc)
        writer.name("endDateUtc")
        stringAdapter.toJson(writer, value_.endDateUtc)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("MaintenanceDomain")
        append(')')
    }
}
