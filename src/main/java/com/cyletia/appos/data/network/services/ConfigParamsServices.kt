/*
 * Retrofit endpoints that each download the archive at /archives/{id}/download_json and parse it
 * into a different config model. Every method has the same path and the same default id, 173, so
 * without an override they all fetch the same document. They differ only in the declared response
 * type, which decides the JSON keys the converter reads. Most models come in pairs of a plain type
 * and a Test type. No query parameters are sent, unlike BreakdownServices. Each returned Call does
 * nothing until execute or enqueue is called, and it can be run only once.
 */
package com.cyletia.appos.data.network.services

import com.cyletia.appos.data.network.model.DateCMHistoricalData
import com.cyletia.appos.data.network.model.DateCMHistoricalDataTest
import com.cyletia.appos.data.network.model.DateMAJLimitData
import com.cyletia.appos.data.network.model.DateMAJLimitDataTest
import com.cyletia.appos.data.network.model.DatePVPC2TDData
import com.cyletia.appos.data.network.model.DatePVPC2TDDataTest
import com.cyletia.appos.data.network.model.DateQHDataVisiona
import com.cyletia.appos.data.network.model.DateQHDataVisionaTest
import com.cyletia.appos.data.network.model.DateQHDataWholesaler
import com.cyletia.appos.data.network.model.DateQHDataWholesalerTest
import com.cyletia.appos.data.network.model.DateSelfDemand
import com.cyletia.appos.data.network.model.DateSelfDemandTest
import com.cyletia.appos.data.network.model.DateSelfEnergy
import com.cyletia.appos.data.network.model.DateSelfEnergyTest
import com.cyletia.appos.data.network.model.DateSelfPotency
import com.cyletia.appos.data.network.model.DateSelfPotencyTest
import com.cyletia.appos.data.network.model.DateTAHBeginData
import com.cyletia.appos.data.network.model.DateTAHBeginDataTest
import com.cyletia.appos.data.network.model.MaintenanceData
import com.cyletia.appos.data.network.model.MaintenanceDataTest
import com.cyletia.appos.data.network.model.VersioningData
import com.cyletia.appos.data.network.model.VersioningDataTest

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface ConfigParamsServices {
    /**
     * A caller can pass another id to read a different archive. Because the default id is repeated
     * on each method, changing the source for all of them means editing every default.
     */
    @GET("/archives/{id}/download_json")
    fun getDateSelfPotency(@Path("id")id: Int = 173): Call<DateSelfPotency>

    /**
     * The Test variant fetches the same URL as the method above it. Only the model that parses the
     * response differs.
     */
    @GET("/archives/{id}/download_json")
    fun getDateSelfPotencyTest(@Path("id")id: Int = 173): Call<DateSelfPotencyTest>

    @GET("/archives/{id}/download_json")
    fun getDateSelfEnergy(@Path("id")id: Int = 173): Call<DateSelfEnergy>

    @GET("/archives/{id}/download_json")
    fun getDateSelfEnergyTest(@Path("id")id: Int = 173): Call<DateSelfEnergyTest>

    @GET("/archives/{id}/download_json")
    fun getDateSelfDemand(@Path("id")id: Int = 173): Call<DateSelfDemand>

    @GET("/archives/{id}/download_json")
    fun getDateSelfDemandTest(@Path("id")id: Int = 173): Call<DateSelfDemandTest>

    @GET("/archives/{id}/download_json")
    fun getDatePVPC2TD(@Path("id")id: Int = 173): Call<DatePVPC2TDData>

    @GET("/archives/{id}/download_json")
    fun getDatePVPC2TDTest(@Path("id")id: Int = 173): Call<DatePVPC2TDDataTest>

    @GET("/archives/{id}/download_json")
    fun getDateTAHBeginData(@Path("id")id: Int = 173): Call<DateTAHBeginData>

    @GET("/archives/{id}/download_json")
    fun getDateTAHBeginDataTest(@Path("id")id: Int = 173): Call<DateTAHBeginDataTest>

    /**
     * The response body is parsed into VersioningData. Its keys are set by that model, not by this
     * interface.
     */
    @GET("/archives/{id}/download_json")
    fun getVersioning(@Path("id")id: Int = 173): Call<VersioningData>

    /**
     * VersioningDataTest reads only test_versioningAndroid. If the downloaded archive lacks that
     * key, parsing fails with a missing-property error, so this call errors while getVersioning
     * may still succeed on the same response.
     */
    @GET("/archives/{id}/download_json")
    fun getVersioningTest(@Path("id")id: Int = 173): Call<VersioningDataTest>

    /**
     * Maintenance has a plain and a Test model like the date configs, and both come from the same
     * archive id.
     */
    @GET("/archives/{id}/download_json")
    fun getMaintenance(@Path("id")id: Int = 173): Call<MaintenanceData>

    @GET("/archives/{id}/download_json")
    fun getMaintenanceTest(@Path("id")id: Int = 173): Call<MaintenanceDataTest>

    @GET("/archives/{id}/download_json")
    fun getDateMAJLimitData(@Path("id")id: Int = 173): Call<DateMAJLimitData>

    @GET("/archives/{id}/download_json")
    fun getDateMAJLimitDataTest(@Path("id")id: Int = 173): Call<DateMAJLimitDataTest>

    @GET("/archives/{id}/download_json")
    fun getDateCMHistoricalData(@Path("id")id: Int = 173): Call<DateCMHistoricalData>

    @GET("/archives/{id}/download_json")
    fun getDateCMHistoricalDataTest(@Path("id")id: Int = 173): Call<DateCMHistoricalDataTest>

    /**
     * The Visiona and Wholesaler lookups differ only in model type. Both pull archive 173 by
     * default, so the two can be fetched in one request and parsed twice if needed.
     */
    @GET("/archives/{id}/download_json")
    fun getDateQHVisiona(@Path("id")id: Int = 173): Call<DateQHDataVisiona>

    @GET("/archives/{id}/download_json")
    fun getDateQHVisionaTest(@Path("id")id: Int = 173): Call<DateQHDataVisionaTest>

    @GET("/archives/{id}/download_json")
    fun getDateQHWholesaler(@Path("id")id: Int = 173): Call<DateQHDataWholesaler>

    /**
     * Last of the pairs. Adding a new config key here means adding a model type and a method with
     * this same path and default id.
     */
    @GET("/archives/{id}/download_json")
    fun getDateQHWholesalerTest(@Path("id")id: Int = 173): Call<DateQHDataWholesalerTest>
}
