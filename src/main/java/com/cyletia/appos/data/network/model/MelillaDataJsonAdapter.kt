package com.cyletia.appos.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MelillaDataJsonAdapter(moshi: Moshi) : JsonAdapter<MelillaData>() {

    /**
     * Each name's position is the index matched in fromJson, so 0 is "1743" and 12 is "1755".
     * Reordering this list without the when branches would put values into the wrong properties.
     */
    private val options = JsonReader.Options.of(
        "1743", "1744", "1745", "1746", "1747", "1748",
        "1749", "1750", "1751", "1752", "1753", "1754", "1755"
    )

    /**
     * A single String adapter reads and writes all thirteen properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "dieselEngines")

    override fun toString(): String = "GeneratedJsonAdapter(MelillaData)"

    /**
     * Every key must appear with a non-null string, or a JsonDataException is thrown. Unknown keys
     * are ignored, and if a key repeats, its last value is kept.
     */
    override fun fromJson(reader: JsonReader): MelillaData {
        var dieselEngines: String? = null
        var gasTurbines: String? = null
        var wind: String? = null
        var x: String? = null
        var xx: String? = null
        var solarPhotovoltaic: String? = null
        var xxx: String? = null
        var xxxx: String? = null
        var xxxxx: String? = null
        var xxxxxx: String? = null
        var waste: String? = null
        var xxxxxxx: String? = null
        var xxxxxxxx: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index in options, or -1 for any other name.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here as unexpectedNull. An absent key fails later as
                // missingProperty, so the two cases report differently.
                0 -> dieselEngines = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dieselEngines", "1743", reader)

                1 -> gasTurbines = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("gasTurbines", "1744", reader)

                2 -> wind = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("wind", "1745", reader)

                3 -> x = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("x", "1746", reader)

                4 -> xx = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("xx", "1747", reader)

                5 -> solarPhotovoltaic = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("solarPhotovoltaic", "1748", reader)

                6 -> xxx = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("xxx", "1749", reader)

                7 -> xxxx = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("xxxx", "1750", reader)

                8 -> xxxxx = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("xxxxx", "1751", reader)

                9 -> xxxxxx = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("xxxxxx", "1752", reader)

                10 -> waste = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("waste", "1753", reader)

                11 -> xxxxxxx = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("xxxxxxx", "1754", reader)

                12 -> xxxxxxxx = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("xxxxxxxx", "1755", reader)

                -1 -> {
                    // Both the name and its value must be consumed, or the next hasNext/selectName
                    // would read from the wrong position.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing keys are detected only after the whole object is consumed, and the first absent
        // one in this order is reported.
        return MelillaData(
            dieselEngines = dieselEngines ?: throw Util.missingProperty("dieselEngines", "1743", reader),
            gasTurbines = gasTurbines ?: throw Util.missingProperty("gasTurbines", "1744", reader),
            wind = wind ?: throw Util.missingProperty("wind", "1745", reader),
            x = x ?: throw Util.missingProperty("x", "1746", reader),
            xx = xx ?: throw Util.missingProperty("xx", "1747", reader),
            solarPhotovoltaic = solarPhotovoltaic ?: throw Util.missingProperty("solarPhotovoltaic", "1748", reader),
            xxx = xxx ?: throw Util.missingProperty("xxx", "1749", reader),
            xxxx = xxxx ?: throw Util.missingProperty("xxxx", "1750", reader),
            xxxxx = xxxxx ?: throw Util.missingProperty("xxxxx", "1751", reader),
            xxxxxx = xxxxxx ?: throw Util.missingProperty("xxxxxx", "1752", reader),
            waste = waste ?: throw Util.missingProperty("waste", "1753", reader),
            xxxxxxx = xxxxxxx ?: throw Util.missingProperty("xxxxxxx", "1754", reader),
            xxxxxxxx = xxxxxxxx ?: throw Util.missingProperty("xxxxxxxx", "1755", reader)
        )
    }

    /**
     * A null value is rejected rather than written as JSON null; nullSafe() gives an adapter that
     * accepts it.
     */
    override fun toJson(writer: JsonWriter, value_: MelillaData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are always written in the fixed order "1743" through "1755", so output is always a
        // complete object.
        writer.beginObject()
        writer.name("1743")
        stringAdapter.toJson(writer, value_.dieselEngines)
        writer.name("1744")
        stringAdapter.toJson(writer, value_.gasTurbines)
        writer.name("1745")
        stringAdapter.toJson(writer, value_.wind)
        writer.name("1746")
        stringAdapter.toJson(writer, value_.x)
        writer.name("1747")
        stringAdapter.toJson(writer, value_.xx)
        writer.name("1748")
        stringAdapter.toJson(writer, value_.solarPhotovoltaic)
        writer.name("1749")
        stringAdapter.toJson(writer, value_.xxx)
        writer.name("1750")
        stringAdapter.toJson(writer, value_.xxxx)
        writer.name("1751")
        stringAdapter.toJson(writer, value_.xxxxx)
        writer.name("1752")
        stringAdapter.toJson(writer, value_.xxxxxx)
        writer.name("1753")
        stringAdapter.toJson(writer, value_.waste)
        writer.name("1754")
        stringAdapter.toJson(writer, value_.xxxxxxx)
        writer.name("1755")
        stringAdapter.toJson(writer, value_.xxxxxxxx)
        writer.endObject()
    }
}
