/*
 * Declares one Retrofit call that downloads an archive's JSON as EmissionsData, using archive 170
 * unless another id is passed.
 */
package com.cyletia.appos.data.network.services

import com.cyletia.appos.data.network.model.EmissionsData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface EmissionsServices {

    @GET("/archives/{id}/download_json")
    fun getEmissions(
        @Path("id") id: Int = 170
    ): Call<EmissionsData>

}
