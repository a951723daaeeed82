/*
 * Declares Retrofit requests that download archive JSON for installed power and the energy mix,
 * each using the archives endpoint with one date query. The default id selects the archive, so
 * each method's response model must match that archive's JSON. Callers execute or enqueue the
 * returned Call.
 */
package com.cyletia.appos.data.network.services

import com.cyletia.appos.data.network.model.InstalledPotencyMonthlyListData
import com.cyletia.appos.data.network.model.InstalledPotencyMonthlySelfconsumptionListData
import com.cyletia.appos.data.network.model.MixEnergyMonthlyListData
import com.cyletia.appos.data.network.model.MixEnergyMonthlySelfconsumptionListData
import com.cyletia.appos.data.network.model.MixEnergyYearlyListData
import com.cyletia.appos.data.network.model.MixEnergyYearlySelfconsumptionListData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PotencyEnergyServices {
    // Archives
    // 167 - Potencia instalada
    // 168 - Mix Energético (mensual)
    // 169 - Mix Energético (anual)
    // 183 - Self-consumption - Mix Energético (anual)
    // 184 - Self-consumption - Mix Energético (mensual)

    @GET(ARCHIVES)
    fun getInstalledPotencyMonthly(
        @Path("id") id: Int = 167,
        @Query("date") startDate: String
    ): Call<InstalledPotencyMonthlyListData?>

    /**
     * Uses the same default archive id, 167, as getInstalledPotencyMonthly and differs only in the
     * model the JSON is parsed into.
     */
    @GET(ARCHIVES)
    fun getInstalledPotencyMonthlySelfconsumption(
        @Path("id") id: Int = 167,
        @Query("date") startDate: String
    ): Call<InstalledPotencyMonthlySelfconsumptionListData?>

    /**
     * The startDate argument is sent under the query key date, not start_date as in the indicator
     * services.
     */
    @GET(ARCHIVES)
    fun getMixEnergyMonthly(
        @Path("id") id: Int = 168,
        @Query("date") startDate: String
    ): Call<MixEnergyMonthlyListData?>

    @GET(ARCHIVES)
    fun getMixEnergyMonthlySelfconsumption(
        @Path("id") id: Int = 184,
        @Query("date") startDate: String
    ): Call<MixEnergyMonthlySelfconsumptionListData?>

    @GET(ARCHIVES)
    fun getMixEnergyYearly(
        @Path("id") id: Int = 169,
        @Query("date") startDate: String
    ): Call<MixEnergyYearlyListData?>

    @GET(ARCHIVES)
    fun getMixEnergyYearlySelfconsumption(
        @Path("id") id: Int = 183,
        @Query("date") startDate: String
    ): Call<MixEnergyYearlySelfconsumptionListData?>
}
