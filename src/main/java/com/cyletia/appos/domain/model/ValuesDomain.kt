/*
 * Serializable reading tagged with timestamps, geographic ids and a name, where only value can be
 * changed.
 */
package com.cyletia.appos.domain.model

import java.io.Serializable

data class ValuesDomain(
    var value: Double,
    val datetime: String,
    val datetimeUtc: String,
    val tzTime: String,
    val geoId: Int,
    val geoName: String,
    val geoIds: List<Int>
) : Serializable
