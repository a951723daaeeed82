/*
 * Moshi adapter that reads and writes VersioningDomain as an object with the keys minimum and
 * recommended. fromJson keeps each key's string and clears that key's bit in a mask, and fails on
 * a null string. When both keys are present it calls the data-class constructor directly.
 * Otherwise it looks up the synthetic defaults constructor by reflection, caches it, and passes
 * the mask so that absent fields take their defaults. toJson writes both fields in order.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VersioningDomainJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VersioningDomain>() {
    /**
     * selectName returns the index in this list, so 0 is minimum and 1 is recommended; reordering
     * the list breaks the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("minimum", "recommended")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "minimum"
    )
    /**
     * Volatile so that a constructor cached by one thread is visible to the others; a race between
     * threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<VersioningDomain>? = null

    override fun toString(): String = "GeneratedJsonAdapter(VersioningDomain)"

    override fun fromJson(reader: JsonReader): VersioningDomain {
        var minimum: String? = null
        var recommended: String? = null
        // Every bit starts set; clearing bit 0 marks minimum as read and clearing bit 1 marks
        // recommended, so reading both gives -1 & ~1 & ~2 = 0xFFFFFFFC.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    minimum = stringAdapter.fromJson(reader)
                    if (minimum == null) {
                        throw Util.unexpectedNull("minimum", "minimum", reader)
                    }
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    recommended = stringAdapter.fromJson(reader)
                    if (recommended == null) {
                        throw Util.unexpectedNull("recommended", "recommended",
                            reader)
                    }
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask == 0xFFFFFFFC.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            VersioningDomain(
                minimum = minimum!!,
                recommended = recommended!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<VersioningDomain> = this.constructorRef ?:
                VersioningDomain::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Set bits tell the synthetic constructor which parameters take their defaults; for
            // example, reading only minimum leaves 0xFFFFFFFE, so recommended becomes empty.
            localConstructor.newInstance(
                minimum,
                recommended,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VersioningDomain?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minimum")
        stringAdapter.toJson(writer, value_.minimum)
        writer.name("recommended")
        stringAdapter.toJson(writer, value_.recommended)
        writer.endObject()
    }
}
