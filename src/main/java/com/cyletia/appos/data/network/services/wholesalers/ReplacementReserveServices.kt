/*
 * Declares three Retrofit calls on /indicators/{id} that differ only in their default id: 1782,
 * 1783 or 1784. Each sends start_date, end_date and locale, with locale defaulting to
 * Locale.ES.value, and returns an unexecuted Call<IndicatorData>.
 */
package com.cyletia.appos.data.network.services.wholesalers

import com.cyletia.appos.data.network.model.IndicatorData
import com.cyletia.appos.data.network.services.Locale
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ReplacementReserveServices {

    /**
     * The leading slash makes the path absolute, so it resolves against the base URL's host root.
     * Passing an explicit id overrides the default.
     */
    @GET("/indicators/{id}")
    fun getReplacementReservePrice(
        @Path("id") id: Int = 1782,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("locale") locale: String = Locale.ES.value
    ): Call<IndicatorData>

    @GET("/indicators/{id}")
    fun getReplacementReserveEnergyUp(
        @Path("id") id: Int = 1783,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("locale") locale: String = Locale.ES.value
    ): Call<IndicatorData>

    @GET("/indicators/{id}")
    fun getReplacementReserveEnergyDown(
        @Path("id") id: Int = 1784,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("locale") locale: String = Locale.ES.value
    ): Call<IndicatorData>
}
