/*
 * Maps a JSON object with one selfPotencyChangeDate string onto DateSelfPotencyDomain in both
 * directions. fromJson clears a mask bit when the name appears. It then builds the object either
 * directly or through a reflective defaults constructor, looked up once and cached, that
 * substitutes the empty default when the field was absent.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DateSelfPotencyDomainJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DateSelfPotencyDomain>() {
    private val options: JsonReader.Options = JsonReader.Options.of("selfPotencyChangeDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "selfPotencyChangeDate")

    /**
     * Cached after the first reflective lookup; volatile lets other threads see the stored
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DateSelfPotencyDomain>? = null

    /**
     * 43 characters: 21 for the prefix, 21 for DateSelfPotencyDomain and one for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DateSelfPotencyDomain").append(')')
    }

    override fun fromJson(reader: JsonReader): DateSelfPotencyDomain {
        var selfPotencyChangeDate: String? = null
        // Starts at -1; a set bit 0 means the field has not been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns 0 for the only known name and -1 for anything else.
            when (reader.selectName(options)) {
                0 -> {
                    selfPotencyChangeDate = stringAdapter.fromJson(reader)
                    // A JSON null fails here instead of reaching the non-null property.
                    if (selfPotencyChangeDate == null) {
                        throw Util.unexpectedNull("selfPotencyChangeDate", "selfPotencyChangeDate",
                                reader)
                    }
                    // Leaves -2, the value checked after the loop; repeating the key keeps the
                    // last string.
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
        // Example: an object with only unknown names keeps -1, so the defaults constructor yields
        // an empty string.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return DateSelfPotencyDomain(
                selfPotencyChangeDate = selfPotencyChangeDate as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<DateSelfPotencyDomain> = this.constructorRef ?:
                    DateSelfPotencyDomain::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // The set bit 0 in mask0 makes the constructor ignore the null string and use its
            // default.
            return localConstructor.newInstance(
                selfPotencyChangeDate,
                mask0,
                null
            )
        }
    }

    /**
     * Null input throws; otherwise the single field is always emitted.
     */
    override fun toJson(writer: JsonWriter, value_: DateSelfPotencyDomain?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selfPotencyChangeDate")
        stringAdapter.toJson(writer, value_.selfPotencyChangeDate)
        writer.endObject()
    }
}
