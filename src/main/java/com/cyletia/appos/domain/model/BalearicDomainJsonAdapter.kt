/*
 * Converts BalearicDomain to and from a JSON object of eleven string properties using Moshi.
 * fromJson walks the object once, matches each name against options, reads values through the
 * shared String adapter and clears one bit of mask0 for each property found. When every property
 * arrives it calls the constructor directly. Otherwise it passes the partial values and the mask
 * to a default-argument constructor found by reflection, looked up once and kept in
 * constructorRef. toJson needs no mask and writes every property in a fixed order.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("ClassName")
public class BalearicDomainJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BalearicDomain>() {
    /**
     * Names are matched by index: a name's position in this list is the value selectName returns,
     * so each branch number in fromJson must stay in step with this order. Reordering or inserting
     * a name shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dieselEngines",
        "gasTurbines", "wind", "combinedCycle", "solarPhotovoltaic", "coal", "balearicLink",
        "otherRenewables", "waste", "auxiliaryGeneration", "cogeneration")

    /**
     * One String adapter is shared by all eleven properties, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "dieselEngines")

    /**
     * Caches the reflective constructor. It is volatile so that a lookup done by one thread is
     * seen by others, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BalearicDomain>? = null

    /**
     * The capacity of 36 is exactly the length of the text that is built.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BalearicDomain").append(')')
    }

    override fun fromJson(reader: JsonReader): BalearicDomain {
        var dieselEngines: String? = null
        var gasTurbines: String? = null
        var wind: String? = null
        var combinedCycle: String? = null
        var solarPhotovoltaic: String? = null
        var coal: String? = null
        var balearicLink: String? = null
        var otherRenewables: String? = null
        var waste: String? = null
        var auxiliaryGeneration: String? = null
        var cogeneration: String? = null
        // Bits 0 to 10 each stand for one property, and a bit stays set while its property is
        // still missing. Starting at -1 marks all of them as missing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the name is not in options, so its value is skipped and extra
            // keys are tolerated.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any property throws instead of being stored. A present value
                    // clears its own bit, which is bit 0 here.
                    dieselEngines = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dieselEngines",
		                "dieselEngines", reader)
		    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    gasTurbines = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gasTurbines",
		                "gasTurbines", reader)
		    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    wind = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wind", "wind",
                    reader)
		    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    combinedCycle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("combinedCycle",
		                "combinedCycle", reader)
		    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    solarPhotovoltaic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("solarPhotovoltaic",
		                "solarPhotovoltaic", reader)
		    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    coal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coal", "coal",
                    reader)
		    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    balearicLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balearicLink",
		                "balearicLink", reader)
		    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    otherRenewables = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otherRenewables",
		                "otherRenewables", reader)
		    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    waste = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("waste", "waste",
                    reader)
		    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    auxiliaryGeneration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("auxiliaryGeneration",
		                "auxiliaryGeneration", reader)
		    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    cogeneration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cogeneration",
		                "cogeneration", reader)
		    mask0 = mask0 and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()
        // Worked case: reading all eleven properties clears bits 0 to 10 and leaves 0xfffff800. If
        // only wind is missing, bit 2 stays set, giving 0xfffff804, and the reflective path runs
        // instead.
        if (mask0 == 0xfffff800.toInt()) {
            // All parameters are present
            @Suppress("UNCHECKED_CAST")
            return BalearicDomain(
                dieselEngines!!,
                gasTurbines!!,
                wind!!,
                combinedCycle!!,
                solarPhotovoltaic!!,
                coal!!,
                balearicLink!!,
                otherRenewables!!,
                waste!!,
                auxiliaryGeneration!!,
                cogeneration!!
            )
        } else {
            // The lookup asks for eleven Strings, the int mask and the marker type, which is the
            // signature of Kotlin's synthetic default-argument constructor. Set bits in the mask
            // tell it which parameters to take from their defaults, and the trailing null fills
            // the marker slot.
            val localConstructor: Constructor<BalearicDomain> = this.constructorRef ?:
	            BalearicDomain::class.java.getDeclaredConstructor(String::class.java, String::class.java,
		            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
		            String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
		            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(
                dieselEngines,
                gasTurbines,
                wind,
                combinedCycle,
                solarPhotovoltaic,
                coal,
                balearicLink,
                otherRenewables,
                waste,
                auxiliaryGeneration,
                cogeneration,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all eleven properties in the same order as options. A null value throws, so callers
     * that need to write null must wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: BalearicDomain?) {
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
        writer.name("solarPhotovoltaic")
        stringAdapter.toJson(writer, value_.solarPhotovoltaic)
        writer.name("coal")
        stringAdapter.toJson(writer, value_.coal)
        writer.name("balearicLink")
        stringAdapter.toJson(writer, value_.balearicLink)
        writer.name("otherRenewables")
        stringAdapter.toJson(writer, value_.otherRenewables)
        writer.name("waste")
        stringAdapter.toJson(writer, value_.waste)
        writer.name("auxiliaryGeneration")
        stringAdapter.toJson(writer, value_.auxiliaryGeneration)
        writer.name("cogeneration")
        stringAdapter.toJson(writer, value_.cogeneration)
        writer.endObject()
    }
}
