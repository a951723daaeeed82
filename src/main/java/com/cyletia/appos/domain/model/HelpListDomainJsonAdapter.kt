/*
 * Converts HelpListDomain to and from JSON, delegating each entry to the list adapter from the
 * supplied Moshi. When the help key is present, the plain constructor is used. When it is absent,
 * the Kotlin default-argument constructor is found by reflection and cached in constructorRef,
 * which lets the declared empty-list default apply.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HelpListDomainJsonAdapter(moshi: Moshi) : JsonAdapter<HelpListDomain>() {
    private val options: JsonReader.Options = JsonReader.Options.of("help")

    private val listOfHelpDomainAdapter: JsonAdapter<List<HelpDomain>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HelpDomain::class.java),
            emptySet(), "help")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("HelpListDomain").append(')')
    }

    override fun fromJson(reader: JsonReader): HelpListDomain {
        var help: List<HelpDomain>? = null
        // Bit 0 is cleared once "help" has been read; a set bit makes the default constructor fill it in.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A literal null for help throws here instead of falling back to the default.
                    help = listOfHelpDomainAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("help", "help", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With one defaultable parameter, 0xfffffffe means only bit 0 was cleared, so help was
        // read and is non-null; for an input of {} the mask stays -1 and the else branch runs.
        return if (mask0 == 0xfffffffe.toInt()) {
            HelpListDomain(
                help = help!!
            )
        } else {
            val localConstructor: Constructor<HelpListDomain> = this.constructorRef ?:
                    HelpListDomain::class.java.getDeclaredConstructor(List::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                                this.constructorRef = it }
            // The synthetic constructor takes the field values, the mask of parameters to default
            // and a null marker; help is null here, but it is ignored because bit 0 is set.
            localConstructor.newInstance(
                help,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: HelpListDomain?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("help")
        listOfHelpDomainAdapter.toJson(writer, value_.help)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<HelpListDomain>? = null
}
