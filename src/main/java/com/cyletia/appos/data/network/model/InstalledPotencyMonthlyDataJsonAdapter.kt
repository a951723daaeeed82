/*
 * Converts InstalledPotencyMonthlyData to and from a JSON object keyed Mes, CCAA, COM, POT and
 * AUT. fromJson collects each field into a nullable local, rejects explicit nulls, and records in
 * a bitmask whether the defaulted AUT field was seen. When AUT was seen, the primary constructor
 * is called directly. Otherwise a constructor that applies Kotlin default values is found by
 * reflection, cached in constructorRef, and invoked with the mask. toJson always writes all five
 * keys in declaration order.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InstalledPotencyMonthlyDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InstalledPotencyMonthlyData>() {

    /**
     * selectName returns the position in this list, 0 for Mes through 4 for AUT, or -1 for any
     * other name.
     */
    @Suppress("SpellCheckingInspection")
    private val options: JsonReader.Options = JsonReader.Options.of("Mes", "CCAA", "COM", "POT", "AUT")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "month")
    /**
     * One string adapter is shared by all four string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "ccaa")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("InstalledPotencyMonthlyData").append(')')
    }

    override fun fromJson(reader: JsonReader): InstalledPotencyMonthlyData {
        // Mask of parameters that still need their default value. The value -1 sets every bit.
        // Reading AUT clears bit 4 (value 16), which is the bit for the fifth constructor
        // parameter.
        var constructedValue = -1
        var constructedValueMonth: Int? = null
        var constructedValueCcaa: String? = null
        var constructedValueCom: String? = null
        var constructedValuePot: String? = null
        var constructedValueAut: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> constructedValueMonth = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "month",
                        "Mes",
                        reader,
                    )
                1 -> constructedValueCcaa = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "ccaa",
                        "CCAA",
                        reader,
                    )
                2 -> constructedValueCom = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "com",
                        "COM",
                        reader,
                    )
                3 -> constructedValuePot = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "pot",
                        "POT",
                        reader,
                    )
                4 -> {
                    constructedValueAut = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "aut",
                            "AUT",
                            reader,
                        )
                    // Worked example: -1 and 0xffffffef gives 0xffffffef, the exact value compared
                    // after the loop. A repeated AUT key leaves the mask unchanged.
                    constructedValue = constructedValue and 0xffffffef.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality holds only when AUT was read, so constructedValueAut is non-null and the cast
        // below cannot fail. The other four fields still throw if they are absent.
        return if (constructedValue == 0xffffffef.toInt()) {
            InstalledPotencyMonthlyData(
                month = constructedValueMonth ?: throw Util.missingProperty("month", "Mes", reader),
                ccaa = constructedValueCcaa ?: throw Util.missingProperty("ccaa", "CCAA", reader),
                com = constructedValueCom ?: throw Util.missingProperty("com", "COM", reader),
                pot = constructedValuePot ?: throw Util.missingProperty("pot", "POT", reader),
                aut = constructedValueAut as String,
            )
        } else {
            // AUT was absent, so constructedValueAut is null and the mask keeps bit 4 set, which
            // makes the defaults constructor substitute the empty string.
            @Suppress("UNCHECKED_CAST")
            (this.constructorRef ?: run {
                // These parameter types match the defaults constructor: the five fields, the Int
                // mask, and the marker type, whose slot is filled by the trailing null argument.
                val cstr = InstalledPotencyMonthlyData::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                // The constructor is cached after the first lookup. Because the field is volatile,
                // concurrent calls at worst repeat the same reflective lookup.
                this.constructorRef = cstr
                cstr
            }).newInstance(
                constructedValueMonth ?: throw Util.missingProperty("month", "Mes", reader),
                constructedValueCcaa ?: throw Util.missingProperty("ccaa", "CCAA", reader),
                constructedValueCom ?: throw Util.missingProperty("com", "COM", reader),
                constructedValuePot ?: throw Util.missingProperty("pot", "POT", reader),
                constructedValueAut,
                constructedValue,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: InstalledPotencyMonthlyData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Mes")
        intAdapter.toJson(writer, value_.month)

        writer.name("CCAA")
        stringAdapter.toJson(writer, value_.ccaa)

        writer.name("COM")
        stringAdapter.toJson(writer, value_.com)

        writer.name("POT")
        stringAdapter.toJson(writer, value_.pot)

        writer.name("AUT")
        // aut is written even when it is empty, so the output always carries all five keys.
        stringAdapter.toJson(writer, value_.aut)
        writer.endObject()
    }

    /**
     * Holds the reflected defaults constructor from the first time an object without AUT is read,
     * and stays null until then.
     */
    @Volatile
    private var constructorRef: Constructor<InstalledPotencyMonthlyData>? = null
}
