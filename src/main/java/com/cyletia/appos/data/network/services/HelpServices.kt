/*
 * Declares one Retrofit call that returns HelpListData from an archive's download_json path, using
 * archive 171 by default.
 */
package com.cyletia.appos.data.network.services

import com.cyletia.appos.data.network.model.HelpListData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface HelpServices {

    @GET("/archives/{id}/download_json")
    fun getHelp(
        @Path("id") id: Int = 171
    ): Call<HelpListData>

}
