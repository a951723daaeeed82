/*
 * Serializable minimum and recommended strings, both empty by default; Moshi generates the JSON
 * adapter for it.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class VersioningDomain(
    val minimum: String = "",
    val recommended: String = ""
) : Serializable
