/*
 * Converts between a JSON object and CanaryDomain, using one string adapter for all seven
 * properties. fromJson matches keys by index against options and records the properties it has
 * seen in the bitmask mask0. It then calls the primary constructor if all seven were read, or a
 * reflected defaults constructor, cached in constructorRef, so that absent keys take their empty
 * defaults.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CanaryDomainJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CanaryDomain>() {
    /**
     * The index order here must match the when branches in fromJson and the bit positions in
     * mask0: the name at index i clears bit i.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dieselEngines", "gasTurbines",
        "wind", "combinedCycle", "steamTurbine", "solarPhotovoltaic", "hydraulics")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "dieselEngines")

    /**
     * Volatile so that a constructor looked up on one thread is visible to the others; if two
     * threads race, both look it up and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<CanaryDomain>? = null

    public override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("CanaryDomain").append(')') }

    public override fun fromJson(reader: JsonReader): CanaryDomain {
        var dieselEngines0: String? = null
        var gasTurbines1: String? = null
        var wind2: String? = null
        var combinedCycle3: String? = null
        var steamTurbine4: String? = null
        var solarPhotovoltaic5: String? = null
        var hydraulics6: String? = null
        // Starts with every bit set; each property read clears its own bit, so any bit still set
        // marks a property left to its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here, while a missing key only leaves its
                    // bit set; a repeated key overwrites the earlier value.
                    dieselEngines0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dieselEngines", "dieselEngines", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    gasTurbines1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gasTurbines",
                        "gasTurbines", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    wind2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wind", "wind",
                        reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    combinedCycle3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("combinedCycle",
                        "combinedCycle", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    steamTurbine4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("steamTurbine",
                        "steamTurbine", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    solarPhotovoltaic5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("solarPhotovoltaic",
                        "solarPhotovoltaic", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    hydraulics6 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hydraulics",
                        "hydraulics", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                -1 -> {
                    // selectName returns -1 for names not in options, so the unknown name and its
                    // whole value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All seven properties were present, so no defaults are needed
        if (mask0 == 0xffffff80.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return CanaryDomain(
                dieselEngines = dieselEngines0 as String,
                gasTurbines = gasTurbines1 as String,
                wind = wind2 as String,
                combinedCycle = combinedCycle3 as String,
                steamTurbine = steamTurbine4 as String,
                solarPhotovoltaic = solarPhotovoltaic5 as String,
                hydraulics = hydraulics6 as String
                )
        }
        // Otherwise the Kotlin defaults constructor takes the seven values, the mask and a marker,
        // and fills in the empty default for each property whose bit is still set. For example,
        // input holding only wind gives mask0 = -1 and not 4 = 0xfffffffb, so six properties
        // become empty strings and wind keeps the value read.
        val localConstructor = constructorRef
        return if (localConstructor == null) {
            val constructorRefLocal = CanaryDomain::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRefLocal
            constructorRefLocal
        } else {
            localConstructor
        }
        .newInstance(
        dieselEngines0,
        gasTurbines1,
        wind2,
        combinedCycle3,
        steamTurbine4,
        solarPhotovoltaic5,
        hydraulics6,
        mask0,
        null
    )
    }

    /**
     * Writes all seven names in a fixed order, whatever the key order of the input; a null value
     * throws instead of writing JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: CanaryDomain?) {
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
        writer.name("combinedCycle")
        stringAdapter.toJson(writer, value_.combinedCycle)
        writer.name("steamTurbine")
        stringAdapter.toJson(writer, value_.steamTurbine)
        writer.name("solarPhotovoltaic")
        stringAdapter.toJson(writer, value_.solarPhotovoltaic)
        writer.name("hydraulics")
        stringAdapter.toJson(writer, value_.hydraulics)
        writer.endObject()
    }
}
