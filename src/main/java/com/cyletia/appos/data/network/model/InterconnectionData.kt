/*
 * Groups five response shapes, each holding one list under the key PR, NH, ND, CAP or CAPT, as
 * subclasses of one sealed type. Each subclass has its own Moshi adapter, and code that branches
 * on the parent type can cover every case exhaustively.
 */
package com.cyletia.appos.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All subclasses are declared here, so none can be added elsewhere.
 */
sealed class InterconnectionData {
    @JsonClass(generateAdapter = true)
    data class PRDataList(
        @Json(name = "PR")
        val prices: List<PRData>
    ): InterconnectionData()

    @JsonClass(generateAdapter = true)
    data class NHDataList(
        @Json(name = "NH")
        val balanceByHour: List<NHData>
    ): InterconnectionData()

    @JsonClass(generateAdapter = true)
    data class NDDataList(
        @Json(name = "ND")
        val balanceByDay: List<NDData>
    ): InterconnectionData()

    @JsonClass(generateAdapter = true)
    data class CAPDataList(
        @Json(name = "CAP")
        val countriesCap: List<CAPData>
    ): InterconnectionData()

    @JsonClass(generateAdapter = true)
    data class CAPTDataList(
        @Json(name = "CAPT")
        val totalCap: List<CAPTData>
    ): InterconnectionData()
}
