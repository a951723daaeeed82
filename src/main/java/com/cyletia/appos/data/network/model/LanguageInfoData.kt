package com.cyletia.appos.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Content in one language, together with its language code.
 */
@JsonClass(generateAdapter = true)
data class LanguageInfoData(
    @Json(name = "contenido") val contenido: ContentInfoData?,
    @Json(name = "idioma") val idioma: String?
)
