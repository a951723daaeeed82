/*
 * Gives each push kind a string channel value; entry names match PushChannelName and PushId one to
 * one.
 */
package com.cyletia.appos.model.push

enum class PushChannel(val value: String) {
    GENERATION("id_gen"),
    RETAIL_PRICE_MAX("id_retail_max"),
    RETAIL_PRICE_MIN("id_retail_min"),
    WHOLESALER("id_whole"),
    EMISSIONS_MAX("id_emiss_max"),
    EMISSIONS_MIN("id_emiss_min"),
    DEMAND_MAX("id_demand_max"),
    DEMAND_MIN("id_demand_min"),
    DEMAND_RENEWABLE("id_demand_renewable"),
    DEMAND_EMISSIONS("id_demand_emissions"),

    /**
     * The only entry whose value lacks the id_ prefix.
     */
    NOTIFICATION("notifications"),
}
