/*
 * Serializable wrapper for help entries, defaulting to an empty list when none are given.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class HelpListDomain(
    val help: List<HelpDomain> = listOf()
) : Serializable
