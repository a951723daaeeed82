package com.cyletia.appos.model.maxmin

import android.os.Parcelable
import com.cyletia.appos.domain.model.IndicatorDomain
import kotlinx.parcelize.Parcelize

/**
 * The plain copy() shares the mutable map; use makeCopy for an independent instance.
 */
@Parcelize
data class MaxMinItem(
    val list: MutableMap<Int, IndicatorDomain?>,
    val keyOrdinal: Int,
    val keyHistorical: Int,
    val isFromMax: Boolean,
    val percent: Double
) : Parcelable
