/*
 * Reads and writes EmissionsDomain as a JSON object with five keys, handing each nested value to
 * the adapter Moshi resolves for its type. fromJson clears one bit of mask0 per key found: bit 0
 * for peninsula through bit 4 for melilla. This order matches options and the constructor
 * parameters. When all five keys are found it calls the constructor directly. Otherwise it passes
 * the mask to the Kotlin defaults constructor, cached in constructorRef, so missing regions take
 * their declared defaults. toJson always writes all five keys in a fixed order.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmissionsDomainJsonAdapter(moshi: Moshi) : JsonAdapter<EmissionsDomain>() {
    /**
     * Each name's position is the selectName result handled in fromJson, and the bit cleared for
     * that branch is 1 shl its position; changing one means changing the other.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("peninsula", "balearic", "canary", "ceuta", "melilla")

    private val peninsulaDomainAdapter: JsonAdapter<PeninsulaDomain> =
        moshi.adapter(PeninsulaDomain::class.java, emptySet(), "peninsula")

    private val balearicDomainAdapter: JsonAdapter<BalearicDomain> =
        moshi.adapter(BalearicDomain::class.java, emptySet(), "balearic")

    private val canaryDomainAdapter: JsonAdapter<CanaryDomain> =
        moshi.adapter(CanaryDomain::class.java, emptySet(), "canary")

    private val ceutaDomainAdapter: JsonAdapter<CeutaDomain> =
        moshi.adapter(CeutaDomain::class.java, emptySet(), "ceuta")

    private val melillaDomainAdapter: JsonAdapter<MelillaDomain> =
        moshi.adapter(MelillaDomain::class.java, emptySet(), "melilla")

    /**
     * Filled on the first read with a missing key; concurrent first reads may each perform the
     * lookup, and volatile publishes the reference to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<EmissionsDomain>? = null

    override fun toString(): String =
        buildString(37) { append("GeneratedJsonAdapter(EmissionsDomain)") }

    override fun fromJson(reader: JsonReader): EmissionsDomain {
        // Null here only means not yet read; mask0, not these nulls, decides which parameters get
        // defaults.
        var peninsula: PeninsulaDomain? = null
        var balearic: BalearicDomain? = null
        var canary: CanaryDomain? = null
        var ceuta: CeutaDomain? = null
        var melilla: MelillaDomain? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    peninsula = peninsulaDomainAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("peninsula", "peninsula", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    balearic = balearicDomainAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("balearic", "balearic", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    canary = canaryDomainAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("canary", "canary", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    ceuta = ceutaDomainAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ceuta", "ceuta", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    melilla = melillaDomainAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("melilla", "melilla", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with its five low bits cleared is -32, so this is true only when every key was
        // present.
        if (mask0 == -32) {
            return EmissionsDomain(
                peninsula = peninsula as PeninsulaDomain,
                balearic = balearic as BalearicDomain,
                canary = canary as CanaryDomain,
                ceuta = ceuta as CeutaDomain,
                melilla = melilla as MelillaDomain
            )
        }

        // Some properties are missing: use the synthetic constructor that applies defaults
        val localConstructor: Constructor<EmissionsDomain> = this.constructorRef
            ?: EmissionsDomain::class.java.getDeclaredConstructor(
                PeninsulaDomain::class.java,
                BalearicDomain::class.java,
                CanaryDomain::class.java,
                CeutaDomain::class.java,
                MelillaDomain::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: JSON holding only peninsula and canary leaves -1 & ~1 & ~4 = -6; bits 1, 3 and
        // 4 stay set, so balearic, ceuta and melilla get defaults and the nulls passed for them
        // are ignored.
        return localConstructor.newInstance(peninsula, balearic, canary, ceuta, melilla, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: EmissionsDomain?) {
        // Null is refused; callers holding nullable values must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("peninsula")
        peninsulaDomainAdapter.toJson(writer, value_.peninsula)
        writer.name("balearic")
        balearicDomainAdapter.toJson(writer, value_.balearic)
        writer.name("canary")
        canaryDomainAdapter.toJson(writer, value_.canary)
        writer.name("ceuta")
        ceutaDomainAdapter.toJson(writer, value_.ceuta)
        writer.name("melilla")
        melillaDomainAdapter.toJson(writer, value_.melilla)
        writer.endObject()
    }
}
