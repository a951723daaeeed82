/*
 * Parcelable pair of country and energy data, both defaulting to new instances, so it can be
 * passed between Android components.
 */
package com.cyletia.appos.model.wholesaler.replacementreserve

import android.os.Parcelable

import com.cyletia.appos.model.CountryData
import com.cyletia.appos.model.EnergyData

import kotlinx.parcelize.Parcelize

@Parcelize
data class ReplacementReserveData(
    var countryData: CountryData = CountryData(),
    var energyData: EnergyData = EnergyData()
) : Parcelable
