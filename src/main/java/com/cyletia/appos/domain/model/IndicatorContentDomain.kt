/*
 * Serializable indicator record holding names, id, flags, stepType, the magnitude, time and geos
 * lists, and values, the only property declared var, so it can be replaced.
 */
package com.cyletia.appos.domain.model

import java.io.Serializable

data class IndicatorContentDomain (
    val name: String,
    val shortName: String,
    val id: Int,
    val composited: Boolean,
    val stepType: String,
    val disaggregated: Boolean,
    val magnitude: List<MagnitudeDomain>,
    val time: List<TimeDomain>,
    val geos: List<GeosDomain>,
    val valuesUpdatedAt:String,
    var values: List<ValuesDomain>
) : Serializable
