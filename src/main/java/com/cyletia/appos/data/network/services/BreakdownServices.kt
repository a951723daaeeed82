/*
 * Retrofit endpoints that download one archive as JSON for a given date. The two methods share one
 * path and differ only in their default archive id and in the response model Moshi parses.
 */
package com.cyletia.appos.data.network.services

import com.cyletia.appos.data.network.model.BreakdownListData
import com.cyletia.appos.data.network.model.BreakdownTerritoryListData

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface BreakdownServices {
    /**
     * Sends GET /archives/{id}/download_json?date=…, with id defaulting to 66. date is required
     * and has no default.
     */
    @GET("/archives/{id}/download_json")
    fun getBreakdown(@Path("id")id: Int = 66, @Query("date")date:String): Call<BreakdownListData>

    /**
     * Same request shape as getBreakdown, but with default id 174 and a territory list model.
     */
    @GET("/archives/{id}/download_json")
    fun getBreakdownTerritory(@Path("id")id: Int = 174, @Query("date")date:String): Call<BreakdownTerritoryListData>
}
