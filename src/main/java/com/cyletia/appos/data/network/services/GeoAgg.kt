/*
 * Holds the geo_agg query value that the Canary requests send alongside their several geo_ids[].
 */
package com.cyletia.appos.data.network.services

enum class GeoAgg(val value: String) {

    SUM("sum")

}
