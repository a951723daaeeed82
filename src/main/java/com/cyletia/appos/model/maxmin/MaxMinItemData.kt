/*
 * Parcelable record that pairs one technology and direction with its Value.
 */
package com.cyletia.appos.model.maxmin

import android.os.Parcelable
import com.cyletia.appos.model.Value
import kotlinx.parcelize.Parcelize

@Parcelize
data class MaxMinItemData(
    val technology: TechnologyMaxMin,
    val maxMin: MaxMin,
    val value: Value
) : Parcelable
