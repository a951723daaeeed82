/*
 * Abstracts converting JSON text into typed objects and back.
 */
package com.cyletia.appos.data.parser

import java.io.IOException

interface JsonParser {
    @Throws(IOException::class)
    fun <T> fromJson(json: String, type: Class<T>): T?

    fun <T : Any> toJson(value: T): String
}
