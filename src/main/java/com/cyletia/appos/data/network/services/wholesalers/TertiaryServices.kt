/*
 * Declares one Retrofit call on /indicators/{id} with no default id, so every caller picks the
 * indicator. The returned Call runs only when executed or enqueued.
 */
package com.cyletia.appos.data.network.services.wholesalers

import com.cyletia.appos.data.network.model.IndicatorData
import com.cyletia.appos.data.network.services.Locale
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TertiaryServices {

    /**
     * A null isAlert drops the alerta parameter from the query.
     */
    @GET("/indicators/{id}")
    fun getTertiaryIndicator(
        @Path("id") id: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("alerta") isAlert: Boolean?,
        @Query("locale") locale: String = Locale.ES.value
    ): Call<IndicatorData>
}
