/*
 * Declares two Retrofit calls. getInternational downloads an archive's JSON for a single date,
 * defaulting to archive 63. getNational reads an indicator over a start and end date with locale
 * es, and sends neither alerta nor geo_ids[].
 */
package com.cyletia.appos.data.network.services

import com.cyletia.appos.data.network.model.IndicatorData
import com.cyletia.appos.data.network.model.InterconnectionsData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ExchangesServices {

    @GET("/archives/{id}/download_json")
    fun getInternational(
        @Path("id") id: Int = 63,
        @Query("date") starDate: String
    ): Call<InterconnectionsData>

    @GET("/indicators/{id}")
    fun getNational(
        @Path("id") id: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("locale") locale: String = Locale.ES.value
    ): Call<IndicatorData>

}
