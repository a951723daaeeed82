/*
 * Reads app configuration values from two bundled JSON files and parses each into a domain model.
 * Every method reads the file text through UtilitiesFile.readLocalFileJsonService, decodes it with
 * a Moshi adapter for one data class, maps that to its domain type and wraps it as Right. Several
 * methods decode the same file into different classes, because Moshi skips JSON keys that a target
 * class does not declare. IOException and NumberFormatException become Left GenericFailure, and
 * other exceptions are not caught. Nothing is cached, so each call reads and parses the whole file
 * again.
 */
package com.cyletia.appos.data.datasources.local

import android.content.Context
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.cyletia.appos.data.UtilitiesFile
import com.cyletia.appos.data.network.mapper.toDateCMHistoricalDataDomain
import com.cyletia.appos.data.network.mapper.toDateQHVisionaDomain
import com.cyletia.appos.data.network.mapper.toDateQHWholesalerDomain
import com.cyletia.appos.data.network.mapper.toDateSelfDemandDomain
import com.cyletia.appos.data.network.mapper.toDateSelfEnergyDomain
import com.cyletia.appos.data.network.mapper.toDateSelfPotencyDomain
import com.cyletia.appos.data.network.mapper.toMaintenanceDomain
import com.cyletia.appos.data.network.mapper.toVersioningDomain
import com.cyletia.appos.data.network.model.DateCMHistoricalData
import com.cyletia.appos.data.network.model.DateQHDataVisiona
import com.cyletia.appos.data.network.model.DateQHDataWholesaler
import com.cyletia.appos.data.network.model.DateSelfDemand
import com.cyletia.appos.data.network.model.DateSelfEnergy
import com.cyletia.appos.data.network.model.DateSelfPotency
import com.cyletia.appos.data.network.model.MaintenanceData
import com.cyletia.appos.data.network.model.VersioningData
import com.cyletia.appos.data.parser.MoshiJsonParser
import com.cyletia.appos.domain.error.Failure
import com.cyletia.appos.domain.model.DateCMHistoricalDataDomain
import com.cyletia.appos.domain.model.DateQHVisionaDomain
import com.cyletia.appos.domain.model.DateQHWholesalerDomain
import com.cyletia.appos.domain.model.DateSelfDemandDomain
import com.cyletia.appos.domain.model.DateSelfEnergyDomain
import com.cyletia.appos.domain.model.DateSelfPotencyDomain
import com.cyletia.appos.domain.model.MaintenanceDomain
import com.cyletia.appos.domain.model.VersioningDomain
import java.io.IOException

class ConfigParamLocalDataSourceFile {

    /**
     * This file is read by getQHDataVisiona, getQHDataWholesaler, getDateCMHistoricalData,
     * getMaintenance and getVersion.
     */
    private val config = "configParamsFileMock.json"
    /**
     * This file is read by getSelfDemand, getSelfPotency and getSelfEnergy.
     */
    private val configSelf = "configParamsFileAutoconsumo.json"

    /**
     * Decodes config as DateQHDataVisiona. A top-level JSON null gives Right(null), because
     * right() is applied to the null result of the safe call.
     */
    fun getQHDataVisiona(context: Context): Either<Failure, DateQHVisionaDomain?> {
        return try {
            val jsonString = UtilitiesFile.readLocalFileJsonService(context, config)
            MoshiJsonParser.moshi.adapter(DateQHDataVisiona::class.java).fromJson(jsonString)
                ?.toDateQHVisionaDomain().right()
        } catch (e: IOException) {
            Failure.GenericFailure().left()
        } catch (e: NumberFormatException) {
            Failure.GenericFailure().left()
        }
    }

    /**
     * Reads the same config file as getQHDataVisiona but decodes it as DateQHDataWholesaler, so
     * the two results differ only in which keys their classes declare.
     */
    fun getQHDataWholesaler(context: Context): Either<Failure, DateQHWholesalerDomain?> {
        return try {
            val jsonString = UtilitiesFile.readLocalFileJsonService(context, config)
            MoshiJsonParser.moshi.adapter(DateQHDataWholesaler::class.java).fromJson(jsonString)
                ?.toDateQHWholesalerDomain().right()
        } catch (e: IOException) {
            Failure.GenericFailure().left()
        } catch (e: NumberFormatException) {
            Failure.GenericFailure().left()
        }
    }

    /**
     * Decodes config as DateCMHistoricalData. Malformed JSON surfaces as Moshi's
     * JsonEncodingException, which is an IOException, and so maps to Left.
     */
    fun getDateCMHistoricalData(
        context: Context
    ): Either<Failure, DateCMHistoricalDataDomain?> {
        return try {
            val jsonString = UtilitiesFile.readLocalFileJsonService(context, config)
            MoshiJsonParser.moshi.adapter(DateCMHistoricalData::class.java).fromJson(jsonString)
                ?.toDateCMHistoricalDataDomain().right()
        } catch (e: IOException) {
            Failure.GenericFailure().left()
        } catch (e: NumberFormatException) {
            Failure.GenericFailure().left()
        }
    }

    /**
     * This is the first of three readers of configSelf, so a change to that file name affects
     * getSelfPotency and getSelfEnergy too.
     */
    fun getSelfDemand(context: Context): Either<Failure, DateSelfDemandDomain?> {
        return try {
            val jsonString = UtilitiesFile.readLocalFileJsonService(context, configSelf)
            MoshiJsonParser.moshi.adapter(DateSelfDemand::class.java).fromJson(jsonString)
                ?.toDateSelfDemandDomain().right()
        } catch (e: IOException) {
            Failure.GenericFailure().left()
        } catch (e: NumberFormatException) {
            Failure.GenericFailure().left()
        }
    }

    /**
     * Decodes configSelf as DateSelfPotency. A value of the wrong JSON type raises Moshi's
     * JsonDataException, which is not an IOException and is not caught here.
     */
    fun getSelfPotency(context: Context): Either<Failure, DateSelfPotencyDomain?> {
        return try {
            val jsonString = UtilitiesFile.readLocalFileJsonService(context, configSelf)
            MoshiJsonParser.moshi.adapter(DateSelfPotency::class.java).fromJson(jsonString)
                ?.toDateSelfPotencyDomain().right()
        } catch (e: IOException) {
            Failure.GenericFailure().left()
        } catch (e: NumberFormatException) {
            Failure.GenericFailure().left()
        }
    }

    /**
     * Decodes configSelf as DateSelfEnergy, with the same error mapping as the other readers.
     */
    fun getSelfEnergy(context: Context): Either<Failure, DateSelfEnergyDomain?> {
        return try {
            val jsonString = UtilitiesFile.readLocalFileJsonService(context, configSelf)
            MoshiJsonParser.moshi.adapter(DateSelfEnergy::class.java).fromJson(jsonString)
                ?.toDateSelfEnergyDomain().right()
        } catch (e: IOException) {
            Failure.GenericFailure().left()
        } catch (e: NumberFormatException) {
            Failure.GenericFailure().left()
        }
    }

    /**
     * Decodes the maintenance fields of config. A missing file raises IOException and returns Left
     * GenericFailure.
     */
    fun getMaintenance(context: Context): Either<Failure, MaintenanceDomain?> {
        return try {
            val jsonString = UtilitiesFile.readLocalFileJsonService(context, config)
            MoshiJsonParser.moshi.adapter(MaintenanceData::class.java).fromJson(jsonString)
                ?.toMaintenanceDomain().right()
        } catch (e: IOException) {
            Failure.GenericFailure().left()
        } catch (e: NumberFormatException) {
            Failure.GenericFailure().left()
        }
    }

    /**
     * Decodes the versioning fields of config through VersioningData. As with every method here, a
     * Right may hold null.
     */
    fun getVersion(context: Context): Either<Failure, VersioningDomain?> {
        return try {
            val jsonString = UtilitiesFile.readLocalFileJsonService(context, config)
            MoshiJsonParser.moshi.adapter(VersioningData::class.java).fromJson(jsonString)
                ?.toVersioningDomain().right()
        } catch (e: IOException) {
            Failure.GenericFailure().left()
        } catch (e: NumberFormatException) {
            Failure.GenericFailure().left()
        }
    }

}
