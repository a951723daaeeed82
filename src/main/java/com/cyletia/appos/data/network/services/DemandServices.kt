/*
 * Declares Retrofit requests that all fetch IndicatorData from the same /indicators/{id} endpoint
 * and differ only in the fixed query parameters they add. A caller supplies the indicator id, the
 * start and end dates and an optional alert flag. Kotlin defaults then fill in locale, geo_ids[]
 * from GeoId and, where six ids are sent, geo_agg from GeoAgg. Each method returns an unsent Call
 * that the caller must execute or enqueue.
 */
package com.cyletia.appos.data.network.services

import com.cyletia.appos.data.network.model.IndicatorData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DemandServices {

    /**
     * The leading slash makes Retrofit resolve this path from the base URL's host, dropping any
     * path on the base URL. Passing null for isAlert leaves alerta out of the query. Unlike the
     * methods below, this one sends no geo_ids[].
     */
    @GET("/indicators/{id}")
    fun getPeninsulaIndicators(
        @Path("id") id: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("alerta") isAlert: Boolean?,
        @Query("locale") locale: String = Locale.ES.value
    ): Call<IndicatorData>

    /**
     * Builds exactly the same request as getPeninsulaIndicators for the same arguments, so only
     * the id the caller passes decides what comes back.
     */
    @GET("/indicators/{id}")
    fun getPeninsulaTechnologiesIndicators(
        @Path("id") id: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("alerta") isAlert: Boolean?,
        @Query("locale") locale: String = Locale.ES.value
    ): Call<IndicatorData>

    /**
     * Adds one geo_ids[] parameter taken from the first element of GeoId.BALEARIC. A request for
     * id 1 therefore carries start_date, end_date, an optional alerta, geo_ids[]=8823 and
     * locale=es.
     */
    @GET("/indicators/{id}")
    fun getBalearicIndicators(
        @Path("id") id: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("alerta") isAlert: Boolean?,
        @Query("geo_ids[]") geoId: Int = GeoId.BALEARIC.value[0],
        @Query("locale") locale: String = Locale.ES.value
    ): Call<IndicatorData>

    /**
     * Same request shape as getBalearicIndicators; only the caller's id tells them apart.
     */
    @GET("/indicators/{id}")
    fun getBalearicTechnologiesIndicators(
        @Path("id") id: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("alerta") isAlert: Boolean?,
        @Query("geo_ids[]") geoId: Int = GeoId.BALEARIC.value[0],
        @Query("locale") locale: String = Locale.ES.value
    ): Call<IndicatorData>

    /**
     * Retrofit repeats the geo_ids[] key once per annotated parameter, in declaration order. The
     * defaults therefore send six values, 8800 first and 8799 last, followed by geo_agg=sum.
     * Reading GeoId.CANARY.value[5] needs that entry to hold at least six ids; with fewer,
     * evaluating the default throws.
     */
    @GET("/indicators/{id}")
    fun getCanaryIndicators(
        @Path("id") id: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("alerta") isAlert: Boolean?,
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
     * Same parameters and defaults as getCanaryIndicators, so both build identical queries for the
     * same id and dates.
     */
    @GET("/indicators/{id}")
    fun getCanaryTechnologiesIndicators(
        @Path("id") id: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("alerta") isAlert: Boolean?,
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
     * Sends a single geo_ids[] from GeoId.CEUTA; overriding geoId makes the same method query
     * another area.
     */
    @GET("/indicators/{id}")
    fun getCeutaIndicators(
        @Path("id") id: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("alerta") isAlert: Boolean?,
        @Query("geo_ids[]") geoId: Int = GeoId.CEUTA.value[0],
        @Query("locale") locale: String = Locale.ES.value
    ): Call<IndicatorData>

    @GET("/indicators/{id}")
    fun getCeutaTechnologiesIndicators(
        @Path("id") id: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("alerta") isAlert: Boolean?,
        @Query("geo_ids[]") geoId: Int = GeoId.CEUTA.value[0],
        @Query("locale") locale: String = Locale.ES.value
    ): Call<IndicatorData>

    /**
     * Same shape as the Ceuta methods, with geo_ids[] defaulting to the only id in GeoId.MELILLA.
     */
    @GET("/indicators/{id}")
    fun getMelillaIndicators(
        @Path("id") id: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("alerta") isAlert: Boolean?,
        @Query("geo_ids[]") geoId: Int = GeoId.MELILLA.value[0],
        @Query("locale") locale: String = Locale.ES.value
    ): Call<IndicatorData>

    @GET("/indicators/{id}")
    fun getMelillaTechnologiesIndicators(
        @Path("id") id: Int,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("alerta") isAlert: Boolean?,
        @Query("geo_ids[]") geoId: Int = GeoId.MELILLA.value[0],
        @Query("locale") locale: String = Locale.ES.value
    ): Call<IndicatorData>

}
