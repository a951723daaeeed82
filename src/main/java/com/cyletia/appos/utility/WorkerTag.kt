/*
 * Lists each periodic alert worker with its WorkManager tag, which also serves as the unique work
 * name, and its repeat interval in minutes.
 */
package com.cyletia.appos.utility

enum class WorkerTag(val value: String, val intervalMinutes: Long) {

    ALERT_DEMAND(value = "ID_DEMAND_TAG", intervalMinutes = 15L),
    ALERT_GENERATION(value = "ID_GENERATION_TAG", intervalMinutes = 15L),
    ALERT_EMISSIONS(value = "ID_EMISSIONS_TAG", intervalMinutes = 15L),
    ALERT_WHOLESALER(value = "ID_WHOLESALER_TAG", intervalMinutes = 60L),
    ALERT_RETAIL(value = "ID_RETAIL_TAG", intervalMinutes = 60L),

}
