/*
 * Converts CeutaDomain to and from a JSON object with five string fields, using one String adapter
 * for all of them. fromJson stores each recognised value in a local and clears one bit of mask0
 * per field seen. When the object closes, the mask selects either the plain constructor or a
 * reflective default-arguments constructor, which is cached in constructorRef. toJson writes the
 * same five names in a fixed order.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CeutaDomainJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CeutaDomain>() {
    /**
     * The order of these names fixes the index that selectName returns, and index n clears bit n
     * of mask0 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dieselEngines",
            "gasTurbines", "wind", "solarPhotovoltaic", "waste")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "dieselEngines")

    /**
     * The constructor is looked up on the first read that lacks a field. It is volatile so other
     * threads see the cached value, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CeutaDomain>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CeutaDomain").append(')')
    }

    override fun fromJson(reader: JsonReader): CeutaDomain {
        var dieselEngines: String? = null
        var gasTurbines: String? = null
        var wind: String? = null
        var solarPhotovoltaic: String? = null
        var waste: String? = null
        // All bits start set, and reading a field clears its bit, so any of the low five bits
        // still set marks an absent field.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws instead of being stored. A repeated name overwrites the
                    // earlier value and clears the same bit again.
                    dieselEngines = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("dieselEngines", "dieselEngines", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    gasTurbines = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("gasTurbines", "gasTurbines", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    wind = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("wind", "wind", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    solarPhotovoltaic = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("solarPhotovoltaic", "solarPhotovoltaic", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    waste = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("waste", "waste", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with bits 0 to 4 cleared, so all five fields were read and the !!
        // unwraps cannot fail.
        if (mask0 == 0xffffffe0.toInt()) {
            return CeutaDomain(
                dieselEngines!!,
                gasTurbines!!,
                wind!!,
                solarPhotovoltaic!!,
                waste!!
            )
        } else {
            // Example: if wind is missing, mask0 ends as 0xffffffe4 with bit 2 still set. This
            // default-arguments constructor then supplies wind's default and keeps the four values
            // that were read, and the trailing null fills the marker parameter.
            val localConstructor = constructorRef ?:
            CeutaDomain::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            return localConstructor.newInstance(
                dieselEngines,
                gasTurbines,
                wind,
                solarPhotovoltaic,
                waste,
                mask0,
                null
            )
        }
    }

    /**
     * Every field is written, even one equal to its default, so the output always has all five
     * names.
     */
    override fun toJson(writer: JsonWriter, value_: CeutaDomain?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dieselEngines")
        stringAdapter.toJson(writer, value_.dieselEngines)
        writer.name("gasTurbines")
        stringAdapter.toJson(writer, value_.gasTurbines)
        writer.name("wind")
        stringAdapter.toJson(writer, value_.wind)
        writer.name("solarPhotovoltaic")
        stringAdapter.toJson(writer, value_.solarPhotovoltaic)
        writer.name("waste")
        stringAdapter.toJson(writer, value_.waste)
        writer.endObject()
    }
}
