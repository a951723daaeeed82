/*
 * Gives each push kind a string channel-name value, in the same order as PushChannel and PushId.
 */
package com.cyletia.appos.model.push

enum class PushChannelName(val value: String) {
    GENERATION("name_gen"),
    RETAIL_PRICE_MAX("name_retail_max"),
    RETAIL_PRICE_MIN("name_retail_min"),
    WHOLESALER("name_whole"),
    EMISSIONS_MAX("name_emiss_max"),
    EMISSIONS_MIN("name_emiss_min"),
    DEMAND_MAX("name_demand_max"),
    DEMAND_MIN("name_demand_min"),
    DEMAND_RENEWABLE("name_demand_renewable"),
    DEMAND_EMISSIONS("name_demand_emissions"),

    /**
     * Shares its value string with PushChannel.NOTIFICATION, unlike the name_ prefixed entries.
     */
    NOTIFICATION("notifications"),
}
