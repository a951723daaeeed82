/*
 * Maps DateCMHistoricalDataDomain to and from a JSON object with the single string field
 * dateCMHistoricalData. fromJson skips unknown names, throws on a null value and tracks whether
 * the field was present in bit 0 of mask0. toJson writes the field every time and refuses a null
 * object.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DateCMHistoricalDataDomainJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DateCMHistoricalDataDomain>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dateCMHistoricalData")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "dateCMHistoricalData")

    @Volatile
    private var constructorRef: Constructor<DateCMHistoricalDataDomain>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("DateCMHistoricalDataDomain").append(')')
    }

    override fun fromJson(reader: JsonReader): DateCMHistoricalDataDomain {
        var dateCMHistoricalData: String? = null
        // Only bit 0 is used. It stays set until the field is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dateCMHistoricalData = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("dateCMHistoricalData", "dateCMHistoricalData",
                            reader)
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
        // 0xfffffffe means bit 0 was cleared, so the field was read and the direct constructor
        // applies.
        if (mask0 == 0xfffffffe.toInt()) {
            return DateCMHistoricalDataDomain(
                dateCMHistoricalData!!
            )
        } else {
            // This branch runs when the field is absent, for example for an empty object {}. mask0
            // stays -1, and the cached default-arguments constructor supplies the default value.
            // The lookup happens once per adapter instance unless two threads race for it.
            val localConstructor = constructorRef ?:
            DateCMHistoricalDataDomain::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            return localConstructor.newInstance(
                dateCMHistoricalData,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DateCMHistoricalDataDomain?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dateCMHistoricalData")
        stringAdapter.toJson(writer, value_.dateCMHistoricalData)
        writer.endObject()
    }
}
