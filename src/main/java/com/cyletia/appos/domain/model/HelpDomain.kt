/*
 * Serializable help entry that pairs a numeric id with its list of per-language content.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class HelpDomain(
    val idiomas: List<LanguageInfoDomain>,
    val id: Int
) : Serializable
