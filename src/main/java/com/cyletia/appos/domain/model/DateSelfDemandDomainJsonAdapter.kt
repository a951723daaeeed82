/*
 * Turns a JSON object holding a selfDemandChangeDate string into DateSelfDemandDomain and back.
 * fromJson tracks in a bit mask whether the field arrived. It then uses the plain constructor, or,
 * if the field was missing, a cached reflective defaults constructor that applies the empty
 * default.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DateSelfDemandDomainJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DateSelfDemandDomain>() {
    private val options: JsonReader.Options = JsonReader.Options.of("selfDemandChangeDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "selfDemandChangeDate")

    /**
     * The defaults constructor is found on first need and cached; volatile makes the stored value
     * visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<DateSelfDemandDomain>? = null

    /**
     * Capacity 42 is the exact length: 21 prefix characters, 20 for the class name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("DateSelfDemandDomain").append(')')
    }

    override fun fromJson(reader: JsonReader): DateSelfDemandDomain {
        var selfDemandChangeDate: String? = null
        // Bit 0 stays set while the field is absent; -1 starts with every bit on.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    selfDemandChangeDate = stringAdapter.fromJson(reader)
                    // A JSON null is rejected because the property is non-null.
                    if (selfDemandChangeDate == null) {
                        throw Util.unexpectedNull("selfDemandChangeDate", "selfDemandChangeDate",
                                reader)
                    }
                    // Clearing bit 0 leaves -2; a repeated key overwrites the value and keeps that
                    // mask.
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
        // Example: {} keeps mask0 at -1, so the reflective path runs and the result holds an empty
        // string.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return DateSelfDemandDomain(
                selfDemandChangeDate = selfDemandChangeDate as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<DateSelfDemandDomain> = this.constructorRef ?:
                    DateSelfDemandDomain::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            return localConstructor.newInstance(
                selfDemandChangeDate,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DateSelfDemandDomain?) {
        // Null input throws instead of writing a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selfDemandChangeDate")
        stringAdapter.toJson(writer, value_.selfDemandChangeDate)
        writer.endObject()
    }
}
