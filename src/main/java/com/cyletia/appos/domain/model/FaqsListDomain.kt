/*
 * Wraps a serializable list of FaqsDomain entries that defaults to empty.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FaqsListDomain(
    val faqs: List<FaqsDomain> = emptyList()
): Serializable
