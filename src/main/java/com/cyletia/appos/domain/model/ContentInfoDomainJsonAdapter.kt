/*
 * Reads and writes ContentInfoDomain as a JSON object with the string fields titulo and html.
 * fromJson clears bit 0 or bit 1 of mask0 as each field arrives, skips unknown names and throws on
 * a null value. The final mask selects the direct constructor or a cached reflective one that
 * applies defaults. toJson always writes both names.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentInfoDomainJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentInfoDomain>() {
    private val options: JsonReader.Options = JsonReader.Options.of("titulo", "html")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "titulo")

    @Volatile
    private var constructorRef: Constructor<ContentInfoDomain>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ContentInfoDomain").append(')')
    }

    override fun fromJson(reader: JsonReader): ContentInfoDomain {
        var titulo: String? = null
        var html: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    titulo = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("titulo", "titulo", reader)
                    // A repeated titulo overwrites the earlier one, and the bit stays cleared.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    html = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("html", "html", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 were both cleared, so both fields were read.
        if (mask0 == 0xfffffffc.toInt()) {
            return ContentInfoDomain(
                titulo!!,
                html!!
            )
        } else {
            // Example: JSON with only html leaves mask0 at 0xfffffffe with bit 0 set, so this
            // constructor substitutes the default for titulo. The trailing null fills the marker
            // parameter.
            val localConstructor = constructorRef ?:
            ContentInfoDomain::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(
                titulo,
                html,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContentInfoDomain?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("titulo")
        stringAdapter.toJson(writer, value_.titulo)
        writer.name("html")
        stringAdapter.toJson(writer, value_.html)
        writer.endObject()
    }
}
