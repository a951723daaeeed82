/*
 * Implements JsonParser on top of one Moshi instance held in the companion object, so every parser
 * instance shares the same configured adapters.
 */
package com.cyletia.appos.data.parser

import com.cyletia.appos.data.network.adapters.InterconnectionsAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException

class MoshiJsonParser : JsonParser {
    companion object {
        /**
         * InterconnectionsAdapter is added before KotlinJsonAdapterFactory, so it takes precedence
         * for the types it handles; the reflective factory covers other Kotlin classes.
         */
        val moshi = Moshi.Builder()
            .add(InterconnectionsAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    @Throws(IOException::class)
    override fun <T> fromJson(json: String, type: Class<T>): T? {
        // lenient() relaxes strict JSON syntax. A JSON literal null yields a null result.
        val jsonAdapter: JsonAdapter<T> = moshi.adapter(type).lenient()
        return jsonAdapter.fromJson(json)
    }

    override fun <T : Any> toJson(value: T): String {
        // The adapter is looked up from the value's runtime class, so generic type arguments are
        // not available to it.
        val jsonAdapter: JsonAdapter<T> = moshi.adapter(value.javaClass)
        return jsonAdapter.toJson(value)
    }
}
