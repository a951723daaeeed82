/*
 * Converts PeninsulaDomain to and from a flat JSON object whose eleven keys match the property
 * names. fromJson reads keys in any order, skips unknown ones, rejects JSON null for a known key,
 * and records in a bitmask which properties were present. When all eleven arrive it calls the
 * ordinary constructor. Otherwise it passes the mask to Kotlin's default-argument constructor,
 * found by reflection and cached in constructorRef, so absent properties become empty strings.
 * toJson always writes all eleven keys in a fixed order.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only to obtain the string adapter when the adapter is built.
 */
class PeninsulaDomainJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PeninsulaDomain>() {
    /**
     * The index order here must match the when branches in fromJson: position 0 is hydraulics and
     * position 10 is cogenerationWaste, so reordering these names without the branches would swap
     * values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hydraulics", "coal", "nuclear",
            "combinedCycle", "wind", "exchanges", "balearicLink", "solarThermal",
            "solarPhotovoltaic", "renewableThermal", "cogenerationWaste")

    /**
     * All eleven properties are String, so this single adapter reads and writes every one of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "hydraulics")

    /**
     * Filled when the first partial object is read and reused afterwards; Volatile lets other
     * threads see the stored constructor, though two simultaneous first calls may both look it up.
     */
    @Volatile
    private var constructorRef: Constructor<PeninsulaDomain>? = null

    /**
     * Builds fixed text naming the model type; 37 is only the initial buffer capacity.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("PeninsulaDomain").append(')') }

    /**
     * Each local stays null until its key is read, so a null after the loop means the key was
     * absent.
     */
    override fun fromJson(reader: JsonReader): PeninsulaDomain {
        var hydraulics: String? = null
        var coal: String? = null
        var nuclear: String? = null
        var combinedCycle: String? = null
        var wind: String? = null
        var exchanges: String? = null
        var balearicLink: String? = null
        var solarThermal: String? = null
        var solarPhotovoltaic: String? = null
        var renewableThermal: String? = null
        var cogenerationWaste: String? = null

        // Starts with every bit set, and bit n is cleared when option n is read, so a set bit
        // means the default is used. For example, JSON containing only wind clears 0x10, leaving
        // 0xFFFFFFEF.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present key with a JSON null value throws here instead of falling back to
                    // the default. A repeated key overwrites the earlier value.
                    hydraulics = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hydraulics", "hydraulics", reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    coal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coal", "coal", reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    nuclear = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nuclear", "nuclear", reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    combinedCycle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("combinedCycle", "combinedCycle", reader)
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    wind = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wind", "wind", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    exchanges = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exchanges", "exchanges", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    balearicLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balearicLink", "balearicLink", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    solarThermal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("solarThermal", "solarThermal", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    solarPhotovoltaic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("solarPhotovoltaic", "solarPhotovoltaic", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    renewableThermal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("renewableThermal", "renewableThermal", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    cogenerationWaste = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cogenerationWaste", "cogenerationWaste", reader)
                    mask0 = mask0 and 0x400.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffff800 is -1 with the low eleven bits cleared. It is reached only when every key was
        // seen, so the non-null assertions below cannot fail.
        if (mask0 == 0xfffff800.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PeninsulaDomain(
                hydraulics = hydraulics!!,
                coal = coal!!,
                nuclear = nuclear!!,
                combinedCycle = combinedCycle!!,
                wind = wind!!,
                exchanges = exchanges!!,
                balearicLink = balearicLink!!,
                solarThermal = solarThermal!!,
                solarPhotovoltaic = solarPhotovoltaic!!,
                renewableThermal = renewableThermal!!,
                cogenerationWaste = cogenerationWaste!!
            )
        } else {
            // Kotlin's default-argument constructor takes the eleven values, the bitmask and a
            // marker; its parameter list must follow the data class's property order.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                PeninsulaDomain::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // Null locals for absent keys are passed through, and the set bits in mask0 make the
            // constructor substitute the empty-string defaults for them.
            return localConstructor.newInstance(
                hydraulics,
                coal,
                nuclear,
                combinedCycle,
                wind,
                exchanges,
                balearicLink,
                solarThermal,
                solarPhotovoltaic,
                renewableThermal,
                cogenerationWaste,
                mask0,
                /*DefaultConstructorMarker*/ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PeninsulaDomain?) {
        // Rejects null instead of writing JSON null, so nullable uses must go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eleven keys are written every time, empty strings included, so reading the output
        // back through fromJson takes the direct-constructor path.
        writer.beginObject()
        writer.name("hydraulics")
        stringAdapter.toJson(writer, value_.hydraulics)
        writer.name("coal")
        stringAdapter.toJson(writer, value_.coal)
        writer.name("nuclear")
        stringAdapter.toJson(writer, value_.nuclear)
        writer.name("combinedCycle")
        stringAdapter.toJson(writer, value_.combinedCycle)
        writer.name("wind")
        stringAdapter.toJson(writer, value_.wind)
        writer.name("exchanges")
        stringAdapter.toJson(writer, value_.exchanges)
        writer.name("balearicLink")
        stringAdapter.toJson(writer, value_.balearicLink)
        writer.name("solarThermal")
        stringAdapter.toJson(writer, value_.solarThermal)
        writer.name("solarPhotovoltaic")
        stringAdapter.toJson(writer, value_.solarPhotovoltaic)
        writer.name("renewableThermal")
        stringAdapter.toJson(writer, value_.renewableThermal)
        writer.name("cogenerationWaste")
        stringAdapter.toJson(writer, value_.cogenerationWaste)
        writer.endObject()
    }
}
