package com.cyletia.appos.model.wholesaler.tertiarysecdev

import android.os.Parcelable
import com.cyletia.appos.model.EnergyData
import com.cyletia.appos.model.PercentData
import com.cyletia.appos.model.PriceData
import kotlinx.parcelize.Parcelize

/**
 * This bean represent the data breakDown of the Tertiary secondary development total
 */
@Parcelize
data class TertiatySecDevData(var priceData: PriceData = PriceData(), var energyData: EnergyData = EnergyData(), var percentData: PercentData = PercentData()) :
    Parcelable
