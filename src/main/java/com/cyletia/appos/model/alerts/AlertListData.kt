/*
 * Parcelable holder for a mutable list of alerts, empty by default.
 */
package com.cyletia.appos.model.alerts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AlertListData(
    val items: MutableList<AlertData> = mutableListOf<AlertData>()
) : Parcelable
