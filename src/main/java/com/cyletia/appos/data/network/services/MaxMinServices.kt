/*
 * Declares Retrofit requests for the maximum or minimum of an indicator over a date range, all
 * against the same indicator endpoint. The methods differ only in their default time_trunc (day,
 * month, year or all_time) and time_agg (max or min). When geoId is null, geo_agg defaults to
 * GeoAgg.SUM, so values from all areas are combined. When geoId is set, geo_agg is null and
 * Retrofit leaves it out of the query. Each method returns a Call that the caller must execute or
 * enqueue.
 */
package com.cyletia.appos.data.network.services

import com.cyletia.appos.data.network.model.IndicatorData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * All eight methods take id, startDate, endDate and geoId in the same order, so a caller can
 * switch from one to another without reordering arguments.
 */
interface MaxMinServices {
    // Max and min services

    @GET(INDICATORS)
    fun getDailyMaxIndicators(
        @Path("id") id: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("geo_ids[]") geoId: Int?,
        @Query("geo_agg") geoAgg: String? = if (geoId == null) GeoAgg.SUM.value else null,
        @Query("time_trunc") timeTrunc: String = TimeTrunc.DAY.value,
        @Query("time_agg") timeAgg: String = TimeAgg.MAX.value
    ): Call<IndicatorData?>

    /**
     * Daily minimum counterpart of getDailyMaxIndicators; with geoId = 42, geo_ids[]=42 is sent
     * and geo_agg is dropped.
     */
    @GET(INDICATORS)
    fun getDailyMinIndicators(
        @Path("id") id: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("geo_ids[]") geoId: Int?,
        @Query("geo_agg") geoAgg: String? = if (geoId == null) GeoAgg.SUM.value else null,
        @Query("time_trunc") timeTrunc: String = TimeTrunc.DAY.value,
        @Query("time_agg") timeAgg: String = TimeAgg.MIN.value
    ): Call<IndicatorData?>

    /**
     * With time_trunc set to all_time, the whole start-to-end range is requested as one period
     * instead of one per day.
     */
    @GET(INDICATORS)
    fun getHistoricalMaxIndicators(
        @Path("id") id: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("geo_ids[]") geoId: Int?,
        @Query("geo_agg") geoAgg: String? = if (geoId == null) GeoAgg.SUM.value else null,
        @Query("time_trunc") timeTrunc: String = TimeTrunc.ALL_TIME.value,
        @Query("time_agg") timeAgg: String = TimeAgg.MAX.value
    ): Call<IndicatorData?>

    /**
     * Same all_time truncation as the historical maximum, but aggregated with min.
     */
    @GET(INDICATORS)
    fun getHistoricalMinIndicators(
        @Path("id") id: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("geo_ids[]") geoId: Int?,
        @Query("geo_agg") geoAgg: String? = if (geoId == null) GeoAgg.SUM.value else null,
        @Query("time_trunc") timeTrunc: String = TimeTrunc.ALL_TIME.value,
        @Query("time_agg") timeAgg: String = TimeAgg.MIN.value
    ): Call<IndicatorData?>

    /**
     * Asks for one maximum per month, so a January to March range spans three periods.
     */
    @GET(INDICATORS)
    fun getMonthlyMaxIndicators(
        @Path("id") id: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("geo_ids[]") geoId: Int?,
        @Query("geo_agg") geoAgg: String? = if (geoId == null) GeoAgg.SUM.value else null,
        @Query("time_trunc") timeTrunc: String = TimeTrunc.MONTH.value,
        @Query("time_agg") timeAgg: String = TimeAgg.MAX.value
    ): Call<IndicatorData?>

    /**
     * Passing geoAgg explicitly overrides the default that is derived from geoId.
     */
    @GET(INDICATORS)
    fun getMonthlyMinIndicators(
        @Path("id") id: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("geo_ids[]") geoId: Int?,
        @Query("geo_agg") geoAgg: String? = if (geoId == null) GeoAgg.SUM.value else null,
        @Query("time_trunc") timeTrunc: String = TimeTrunc.MONTH.value,
        @Query("time_agg") timeAgg: String = TimeAgg.MIN.value
    ): Call<IndicatorData?>

    /**
     * Defaults are evaluated on each call, so geoAgg follows the geoId passed in that call.
     */
    @GET(INDICATORS)
    fun getYearlyMaxIndicators(
        @Path("id") id: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("geo_ids[]") geoId: Int?,
        @Query("geo_agg") geoAgg: String? = if (geoId == null) GeoAgg.SUM.value else null,
        @Query("time_trunc") timeTrunc: String = TimeTrunc.YEAR.value,
        @Query("time_agg") timeAgg: String = TimeAgg.MAX.value
    ): Call<IndicatorData?>

    /**
     * Yearly minimum; with this method, each of the four truncations is paired with both max and
     * min.
     */
    @GET(INDICATORS)
    fun getYearlyMinIndicators(
        @Path("id") id: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("geo_ids[]") geoId: Int?,
        @Query("geo_agg") geoAgg: String? = if (geoId == null) GeoAgg.SUM.value else null,
        @Query("time_trunc") timeTrunc: String = TimeTrunc.YEAR.value,
        @Query("time_agg") timeAgg: String = TimeAgg.MIN.value
    ): Call<IndicatorData?>
}
