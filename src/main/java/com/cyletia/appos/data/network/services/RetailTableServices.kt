/*
 * Declares Retrofit requests for hourly indicator series, national or for one territory, matching
 * the daily methods of RetailPriceServices. As there, end_date is listed before start_date. Null
 * alerta or widget flags are left out of the query.
 */
package com.cyletia.appos.data.network.services

import com.cyletia.appos.data.network.model.IndicatorData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface RetailTableServices {
    @GET(INDICATORS)
    fun getDailyIndicators(
        @Path("id") id: Int,
        @Query("end_date") endData: String,
        @Query("start_date") startDate: String,
        @Query("alerta") isAlert: Boolean?,
        @Query("widget") isWidget: Boolean?,
        @Query("time_trunc") timeTrunc: String = TimeTrunc.HOUR.value,
        @Query("locale") locale: String = Locale.ES.value
    ): Call<IndicatorData?>

    /**
     * geoId is non-null, so geo_ids[] is always sent with the territory request.
     */
    @GET(INDICATORS)
    fun getDailyTerritoryIndicators(
        @Path("id") id: Int,
        @Query("end_date") endData: String,
        @Query("start_date") startDate: String,
        @Query("geo_ids[]") geoId: Int,
        @Query("alerta") isAlert: Boolean?,
        @Query("widget") isWidget: Boolean?,
        @Query("time_trunc") timeTrunc: String = TimeTrunc.HOUR.value,
        @Query("locale") locale: String = Locale.ES.value
    ): Call<IndicatorData?>
}
