/*
 * Serializable Moshi JSON model holding one date string that defaults to empty.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DateSelfDemandDomain(
    val selfDemandChangeDate: String = "",
) : Serializable
