/*
 * Declares Retrofit endpoints that read daily market indicator data from /indicators/{id}. Each
 * returns an unexecuted Call<IndicatorData> that runs only once the caller executes or enqueues
 * it. Both endpoints default the id to 600 and the locale to Locale.ES.value.
 */
package com.cyletia.appos.data.network.services.wholesalers

import com.cyletia.appos.data.network.model.IndicatorData
import com.cyletia.appos.data.network.services.Locale
import com.cyletia.appos.data.network.services.TimeAgg
import com.cyletia.appos.data.network.services.TimeTrunc
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DailyMarketServices {

    /**
     * Also sends time_agg and time_trunc, which default to the TimeAgg.AVERAGE and TimeTrunc.DAY
     * values. A null isAlert leaves alerta out of the query.
     */
    @GET("/indicators/{id}")
    fun getDailyMarketAverageIndicators(
        @Path("id") id: Int = 600,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("alerta") isAlert: Boolean?,
        @Query("locale") locale: String = Locale.ES.value,
        @Query("time_agg") timeAgg: String = TimeAgg.AVERAGE.value,
        @Query("time_trunc") timeTrunc: String = TimeTrunc.DAY.value
    ): Call<IndicatorData>

    /**
     * Same request without time_agg and time_trunc.
     */
    @GET("/indicators/{id}")
    fun getDailyMarketIndicators(
        @Path("id") id: Int = 600,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("alerta") isAlert: Boolean?,
        @Query("locale") locale: String = Locale.ES.value,
    ): Call<IndicatorData>
}
