/*
 * Pairs a content value with a language string; serializable and mapped to JSON through Moshi.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LanguageInfoDomain(
    val contenido: ContentInfoDomain,
    val idioma: String
) : Serializable
