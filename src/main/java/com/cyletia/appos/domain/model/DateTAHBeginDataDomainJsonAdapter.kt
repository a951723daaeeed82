/*
 * Converts between JSON objects and DateTAHBeginDataDomain, reading and writing the single key
 * dateTAHBeginData through a String adapter from the given Moshi. fromJson records in a bit mask
 * whether the key was seen. If it was, fromJson calls the primary constructor; otherwise it uses a
 * reflective defaults constructor, cached in constructorRef. toJson always writes the key.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DateTAHBeginDataDomainJsonAdapter(moshi: Moshi) : JsonAdapter<DateTAHBeginDataDomain>() {
    /**
     * The index 0 of this name is the branch 0 in fromJson, so reordering names means changing the
     * branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dateTAHBeginData")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "dateTAHBeginData")

    /**
     * Looked up lazily on the first read that lacks the key; a race only repeats the lookup, and
     * volatile makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<DateTAHBeginDataDomain>? = null

    override fun toString(): String =
        buildString(44) { append("GeneratedJsonAdapter(DateTAHBeginDataDomain)") }

    override fun fromJson(reader: JsonReader): DateTAHBeginDataDomain {
        var dateTAHBeginData: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected rather than replaced by a default; a
                    // repeated key just overwrites the earlier value.
                    dateTAHBeginData = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dateTAHBeginData", "dateTAHBeginData", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with bit 0 cleared is -2, so this holds only when the key was read.
        if (mask0 == -2) {
            return DateTAHBeginDataDomain(dateTAHBeginData as String)
        }

        // Some properties are missing: use the synthetic constructor that applies defaults
        val localConstructor: Constructor<DateTAHBeginDataDomain> = this.constructorRef
            ?: DateTAHBeginDataDomain::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // With the key absent, mask0 is still -1, so the constructor applies the property's
        // declared default instead of the null passed here.
        return localConstructor.newInstance(dateTAHBeginData, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: DateTAHBeginDataDomain?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dateTAHBeginData")
        stringAdapter.toJson(writer, value_.dateTAHBeginData)
        writer.endObject()
    }
}
