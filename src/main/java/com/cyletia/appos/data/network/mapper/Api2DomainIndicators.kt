/*
 * Maps an indicator response into domain models. The outer mapper unwraps its single indicator,
 * and the content mapper converts the magnitude, time, geo and value lists element by element
 * through the small mappers below. Nullable fields on the content and on each value are swapped
 * for fixed fallbacks.
 */
package com.cyletia.appos.data.network.mapper

import com.cyletia.appos.data.network.model.GeosData
import com.cyletia.appos.data.network.model.IndicatorContentData
import com.cyletia.appos.data.network.model.IndicatorData
import com.cyletia.appos.data.network.model.MagnitudeData
import com.cyletia.appos.data.network.model.TimeData
import com.cyletia.appos.data.network.model.ValuesData
import com.cyletia.appos.domain.model.GeosDomain
import com.cyletia.appos.domain.model.IndicatorContentDomain
import com.cyletia.appos.domain.model.IndicatorDomain
import com.cyletia.appos.domain.model.MagnitudeDomain
import com.cyletia.appos.domain.model.TimeDomain
import com.cyletia.appos.domain.model.ValuesDomain

fun IndicatorData.toIndicatorDomain(): IndicatorDomain {
    return IndicatorDomain(
        indicator = indicator.toIndicatorContentDomain()
    )
}

/**
 * valuesUpdatedAt falls back to an empty string. Each list keeps its order, and an empty list
 * stays empty.
 */
fun IndicatorContentData.toIndicatorContentDomain(): IndicatorContentDomain {
    return IndicatorContentDomain(
        name = name,
        shortName = shortName,
        id = id,
        composited = composited,
        stepType = stepType,
        disaggregated = disaggregated,
        magnitude = magnitude.map { it.toMagnitudeDomain() },
        time = time.map { it.toTimeDomain() },
        geos = geos.map { it.toGeosDomain() },
        valuesUpdatedAt = valuesUpdatedAt ?: "",
        values = values.map { it.toValuesDomain() }
    )
}

fun MagnitudeData.toMagnitudeDomain(): MagnitudeDomain {
    return MagnitudeDomain(
        name = name,
        id = id
    )
}

fun GeosData.toGeosDomain(): GeosDomain {
    return GeosDomain(
        geoId = geoId,
        geoName = geoName
    )
}

/**
 * A missing reading becomes 0.0 and a missing geoId becomes 0, so a consumer sees the same number
 * for an absent value as for a real zero. The three time fields are copied unchanged.
 */
fun ValuesData.toValuesDomain(): ValuesDomain {
    return ValuesDomain(
        value = value ?: 0.0,
        datetime = datetime,
        datetimeUtc = datetimeUtc,
        tzTime = tzTime,
        geoId = geoId ?: 0,
        geoName = geoName ?: "",
        geoIds = geoIds ?: emptyList()
    )
}

fun TimeData.toTimeDomain(): TimeDomain {
    return TimeDomain(
        name = name,
        id = id
    )
}
