/*
 * Serializable model wrapping a required list of LanguageInfoDomain under the key idiomas.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FaqsDomain(
    val idiomas: List<LanguageInfoDomain>
) : Serializable
