/*
 * Converts MelillaDomain to and from a JSON object whose keys match its five property names.
 * Reading matches keys against a prebuilt option list and decodes each value with one shared
 * String adapter. It records in a bit mask which properties appeared. When all five appear, the
 * ordinary constructor is used; otherwise a cached Kotlin defaults constructor fills the missing
 * ones with empty strings.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JsonAdapter for MelillaDomain.
 */
internal class MelillaDomainJsonAdapter(moshi: Moshi) : JsonAdapter<MelillaDomain>() {
    /**
     * Position in this list is the index selectName returns, so it must stay in step with the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "dieselEngines",
        "gasTurbines",
        "wind",
        "solarPhotovoltaic",
        "waste",
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "dieselEngines",
    )

    /**
     * Caches the defaults constructor; two threads may each look it up the first time, and either
     * result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<MelillaDomain>? = null

    override fun fromJson(reader: JsonReader): MelillaDomain {
        reader.beginObject()
        var dieselEngines: String? = null
        var gasTurbines: String? = null
        var wind: String? = null
        var solarPhotovoltaic: String? = null
        var waste: String? = null
        // All bits start set, and each key found clears its own bit (dieselEngines is bit 0
        // through waste at bit 4); a bit still set tells the defaults constructor to use that
        // parameter's default.
        var mask = -1

        while (reader.hasNext()) {
            val index = reader.selectName(options)
            // Keys not in options are skipped together with their values rather than failing the
            // read.
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (index) {
                0 -> {
                    // A JSON null throws instead of falling back to the default, and a repeated
                    // key simply overwrites the earlier value.
                    dieselEngines = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dieselEngines", "dieselEngines", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    gasTurbines = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("gasTurbines", "gasTurbines", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    wind = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("wind", "wind", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    solarPhotovoltaic = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("solarPhotovoltaic", "solarPhotovoltaic", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    waste = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("waste", "waste", reader)
                    mask = mask and 16.inv()
                }
            }
        }

        reader.endObject()

        // Clearing the five low bits of -1 gives -32, meaning every key was seen, so the non-null
        // assertions below hold.
        if (mask == -32) { // all fields present
            return MelillaDomain(
                dieselEngines!!,
                gasTurbines!!,
                wind!!,
                solarPhotovoltaic!!,
                waste!!,
            )
        }

        // Some fields are missing: use the synthetic defaults constructor with the presence mask
        val ctor = constructorRef ?: MelillaDomain::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // Example: JSON with only wind gives mask -1 and not 4 = -5, so the other four get empty
        // strings; the trailing null fills the marker parameter.
        return ctor.newInstance(
            dieselEngines,
            gasTurbines,
            wind,
            solarPhotovoltaic,
            waste,
            mask,
            null,
        )
    }

    /**
     * A null value throws, while empty strings are written as they are, so the output always
     * carries all five keys.
     */
    override fun toJson(writer: JsonWriter, value: MelillaDomain?) {
        val v = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("dieselEngines")
        stringAdapter.toJson(writer, v.dieselEngines)
        writer.name("gasTurbines")
        stringAdapter.toJson(writer, v.gasTurbines)
        writer.name("wind")
        stringAdapter.toJson(writer, v.wind)
        writer.name("solarPhotovoltaic")
        stringAdapter.toJson(writer, v.solarPhotovoltaic)
        writer.name("waste")
        stringAdapter.toJson(writer, v.waste)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MelillaDomain)"
}
