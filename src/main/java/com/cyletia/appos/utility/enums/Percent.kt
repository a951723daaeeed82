/*
 * Marks a percent change as up or down; both share one color.
 */
package com.cyletia.appos.utility.enums

import com.cyletia.appos.R

enum class Percent {
    UP,
    DOWN;

    companion object {
        fun getResourceColor() = R.color.energyPercent
    }
}
