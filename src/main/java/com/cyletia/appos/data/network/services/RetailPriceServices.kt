/*
 * Declares Retrofit requests for retail price indicator series, either national or for one
 * territory given by geo_ids[]. Daily methods truncate to the hour, and the average methods
 * truncate to the day with average aggregation. Monthly methods truncate to the month with average
 * aggregation, and every method defaults locale to Locale.ES. Null alerta and widget flags are
 * left out of the query, because Retrofit skips null query values.
 */
package com.cyletia.appos.data.network.services

import com.cyletia.appos.data.network.model.IndicatorData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Parameters list the end date before the start date, so positional callers must pass the end
 * first; named arguments avoid swapping the two.
 */
interface RetailPriceServices {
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
     * Territory variant; geoId is a non-null Int, so geo_ids[] is always sent.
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

    /**
     * Asks for daily buckets with average aggregation instead of the hourly series of
     * getDailyIndicators.
     */
    @GET(INDICATORS)
    fun getAverageMonthlyDailyIndicators(
        @Path("id") id: Int,
        @Query("end_date") endData: String,
        @Query("start_date") startDate: String,
        @Query("alerta") isAlert: Boolean?,
        @Query("widget") isWidget: Boolean?,
        @Query("time_trunc") timeTrunc: String = TimeTrunc.DAY.value,
        @Query("time_agg") timeAgg: String = TimeAgg.AVERAGE.value,
        @Query("locale") locale: String = Locale.ES.value
    ): Call<IndicatorData?>

    @GET(INDICATORS)
    fun getAverageMonthlyDailyTerritoryIndicators(
        @Path("id") id: Int,
        @Query("end_date") endData: String,
        @Query("start_date") startDate: String,
        @Query("geo_ids[]") geoId: Int,
        @Query("alerta") isAlert: Boolean?,
        @Query("widget") isWidget: Boolean?,
        @Query("time_trunc") timeTrunc: String = TimeTrunc.DAY.value,
        @Query("time_agg") timeAgg: String = TimeAgg.AVERAGE.value,
        @Query("locale") locale: String = Locale.ES.value
    ): Call<IndicatorData?>

    /**
     * The monthly methods take no alerta or widget flags, so those keys never appear in these
     * requests.
     */
    @GET(INDICATORS)
    fun getMonthlyIndicators(
        @Path("id") id: Int,
        @Query("end_date") endData: String,
        @Query("start_date") startDate: String,
        @Query("time_trunc") timeTrunc: String = TimeTrunc.MONTH.value,
        @Query("time_agg") timeAgg: String = TimeAgg.AVERAGE.value,
        @Query("locale") locale: String = Locale.ES.value
    ): Call<IndicatorData?>

    /**
     * Like getMonthlyIndicators, but always sends geo_ids[] because geoId is non-null.
     */
    @GET(INDICATORS)
    fun getMonthlyTerritoryIndicators(
        @Path("id") id: Int,
        @Query("end_date") endData: String,
        @Query("start_date") startDate: String,
        @Query("geo_ids[]") geoId: Int,
        @Query("time_trunc") timeTrunc: String = TimeTrunc.MONTH.value,
        @Query("time_agg") timeAgg: String = TimeAgg.AVERAGE.value,
        @Query("locale") locale: String = Locale.ES.value
    ): Call<IndicatorData?>
}
