/*
 * Pairs a title with HTML content, and both default to empty when the JSON omits them.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ContentInfoDomain(
    val titulo: String = "",
    val html: String = ""
) : Serializable
