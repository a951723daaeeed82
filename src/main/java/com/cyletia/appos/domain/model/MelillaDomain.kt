/*
 * Holds five string values, each empty by default, that Moshi can read and write and Java can
 * serialize.
 */
package com.cyletia.appos.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MelillaDomain(
    val dieselEngines: String = "",
    val gasTurbines: String = "",
    val wind: String = "",
    val solarPhotovoltaic: String = "",
    val waste: String = "",
) : Serializable
