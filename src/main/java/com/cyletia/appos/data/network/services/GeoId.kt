/*
 * Supplies the geo_ids[] defaults; the services index value directly, so CANARY must keep six
 * entries.
 */
package com.cyletia.appos.data.network.services

enum class GeoId(vararg val value: Int) {
    BALEARIC(8823),
    CANARY(8800, 8795, 8796, 8797, 8798, 8799),
    CEUTA(12),
    MELILLA(49)
}
