/*
 * Pairs a numeric geo id with its name in a serializable value.
 */
package com.cyletia.appos.domain.model

import java.io.Serializable

data class GeosDomain(
    val geoId: Int,
    val geoName: String
) : Serializable
