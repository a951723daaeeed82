/*
 * Assigns each push kind an integer id, numbered 100 to 110 in the same order as PushChannel.
 */
package com.cyletia.appos.model.push

enum class PushId(var value: Int) {
    GENERATION(100),
    RETAIL_PRICE_MAX(101),
    RETAIL_PRICE_MIN(102),
    WHOLESALER(103),
    EMISSIONS_MAX(104),
    EMISSIONS_MIN(105),
    DEMAND_MAX(106),
    DEMAND_MIN(107),
    DEMAND_RENEWABLE(108),
    DEMAND_EMISSIONS(109),

    NOTIFICATION(110)
}
