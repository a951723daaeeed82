/*
 * Declares one Retrofit call that returns FaqsListData from an archive's download_json path, using
 * archive 172 by default.
 */
package com.cyletia.appos.data.network.services

import com.cyletia.appos.data.network.model.FaqsListData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface FaqServices {

    @GET("/archives/{id}/download_json")
    fun getFaqs(
        @Path("id") id: Int = 172
    ): Call<FaqsListData>

}
