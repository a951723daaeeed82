/*
 * Declares Retrofit requests to /indicators/{id} that return IndicatorData. They mirror the demand
 * queries but add an optional widget parameter. Callers give the id, the dates, an alert flag and
 * a widget value. Defaults supply locale and the geo_ids[] values from GeoId, and add geo_agg=sum
 * where several ids are sent. Each Call stays unsent until it is executed or enqueued.
 */
package com.cyletia.appos.data.network.services

import com.cyletia.appos.data.network.model.IndicatorData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface GenerationServices {

    /**
     * Both alerta and widget are nullable, and Retrofit drops a query parameter whose value is
     * null. Passing null for both therefore sends only start_date, end_date and locale.
     */
    @GET("/indicators/{id}")
    fun getPeninsulaIndicators(
        @Path("id") id: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("alerta") isAlert: Boolean?,
        @Query("widget") widgetInfo: String?,
        @Query("locale") locale: String = Locale.ES.value
    ): Call<IndicatorData>

    @GET("/indicators/{id}")
    fun getBalearIslandsIndicators(
        @Path("id") id: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("alerta") isAlert: Boolean?,
        @Query("widget") widgetInfo: String?,
        @Query("geo_ids[]") geoId: Int = GeoId.BALEARIC.value[0],
        @Query("locale") locale: String = Locale.ES.value
    ): Call<IndicatorData>

    /**
     * The six geo_ids[] parameters repeat the same key in declaration order, one for each entry of
     * GeoId.CANARY, and geo_agg=sum is added. All six indexes must exist in that enum entry, or
     * evaluating the defaults throws.
     */
    @GET("/indicators/{id}")
    fun getCanaryIslandsIndicators(
        @Path("id") id: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("alerta") isAlert: Boolean?,
        @Query("widget") widgetInfo: String?,
        @Query("geo_ids[]") geoId0: Int = GeoId.CANARY.value[0],
        @Query("geo_ids[]") geoId1: Int = GeoId.CANARY.value[1],
        @Query("geo_ids[]") geoId2: Int = GeoId.CANARY.value[2],
        @Query("geo_ids[]") geoId3: Int = GeoId.CANARY.value[3],
        @Query("geo_ids[]") geoId4: Int = GeoId.CANARY.value[4],
        @Query("geo_ids[]") geoId5: Int = GeoId.CANARY.value[5],
        @Query("geo_agg") geoAgg: String = GeoAgg.SUM.value,
        @Query("locale") locale: String = Locale.ES.value
    ): Call<IndicatorData>

    /**
     * Sends the single GeoId.CEUTA id; getMelillaIslandsIndicators below differs only in using
     * GeoId.MELILLA.
     */
    @GET("/indicators/{id}")
    fun getCeutaIslandsIndicators(
        @Path("id") id: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("alerta") isAlert: Boolean?,
        @Query("widget") widgetInfo: String?,
        @Query("geo_ids[]") geoId: Int = GeoId.CEUTA.value[0],
        @Query("locale") locale: String = Locale.ES.value
    ): Call<IndicatorData>

    @GET("/indicators/{id}")
    fun getMelillaIslandsIndicators(
        @Path("id") id: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("alerta") isAlert: Boolean?,
        @Query("widget") widgetInfo: String?,
        @Query("geo_ids[]") geoId: Int = GeoId.MELILLA.value[0],
        @Query("locale") locale: String = Locale.ES.value
    ): Call<IndicatorData>

}
